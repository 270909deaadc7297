package files;

import android.content.Context;
import android.net.Uri;

import com.valdezo.photosuit.CreateFolder;
import com.valdezo.photosuit.providers.FormationFileProvider;

import java.io.File;
import java.io.IOException;

public final class FileHelper {
    /**
     * A new, empty image file in the app's cache, as a content Uri of the app's file provider.
     */
    public static Uri createImageUri(Context context) throws IOException {
        File folder = new File(context.getCacheDir(), "camera");
        File image = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        new CreateFolder(folder, 3).run();
        if (!image.createNewFile()) {
            throw new IOException("Cannot create " + image);
        }
        return FormationFileProvider.getUriForFile(context, context.getPackageName() + ".provider", image);
    }
}
