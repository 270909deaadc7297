/*
 * Takes its bitmap from ImageHolder, or decodes the intent's data Uri when the holder is empty. A
 * held bitmap is also recorded in CropImageUtil's list. Saving writes a timestamped PNG into the
 * creations folder, creating the folder first. A toast then shows success or the IOException
 * message.
 */
package com.valdezo.photosuit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import holder.ImageHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ui.BaseActivity;

/**
 * Shows the cropped image, or the image at the intent's data, and saves it as a PNG creation.
 */
public class EditorActivity extends BaseActivity {
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ImageHolder holder = ImageHolder.getInstance();
        bitmap = holder.bitmap;
        // Clearing the holder makes the hand-off one-shot, so a later EditorActivity with no new
        // crop falls through to the intent's data.
        holder.bitmap = null;
        Uri data = getIntent().getData();
        if (bitmap != null) {
            CropImageUtil.getInstance().bitmaps.add(bitmap);
        } else if (data != null) {
            try (InputStream in = getContentResolver().openInputStream(data)) {
                // decodeStream returns null for undecodable data. That leaves the view empty and
                // makes save return without writing.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("EditorActivity", "Cannot read " + data, e);
            }
        }
        ((ImageView) findViewById(R.id.editor_image)).setImageBitmap(bitmap);
        findViewById(R.id.save_btn).setOnClickListener(view -> save());
    }

    private void save() {
        if (bitmap == null) {
            return;
        }
        File folder = new File(MyApp.getInstance().getCreationsPath());
        File file = new File(folder, "creation_" + System.currentTimeMillis() + ".png");
        try {
            new CreateFolder(folder, 3).run();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(this, R.string.saved_text, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
