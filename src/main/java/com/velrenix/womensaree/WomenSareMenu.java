/*
 * Menu screen that cross-fades a slideshow of bundled suit images behind its buttons. It lets the
 * user pick a photo from the gallery or the camera and hands the resulting Uri to EditorActivity;
 * other buttons open saved creations, rating and sharing, and the exit dialog offers feedback. At
 * start-up it copies Firebase Remote Config values into AppConfig and may then show an update
 * prompt. The exit dialog is built once in onCreate and kept in a field, and onBackPressed only
 * toggles it. Camera results depend on cameraPhotoPath, which openCamera sets before the capture
 * starts and onActivityResult reads back.
 */
package com.velrenix.womensaree;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.AdManager;

import com.appkit.helper.AppConfig;
import com.appkit.helper.OpenUrlTask;
import com.appkit.helper.PermissionHelper;
import com.appkit.helper.PromotionManager;
import com.gallery.activity.ImageSelectAcivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mediatools.files.ImageFileUtils;
import com.valdezo.photosuit.CreationActivity;
import com.valdezo.photosuit.EditorActivity;
import com.valdezo.photosuit.MyApp;
import com.valdezo.photosuit.R;
import com.valdezo.photosuit.providers.FormationFileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import ui.BaseActivity;

public class WomenSareMenu extends BaseActivity {

    public static final String TAG = WomenSareMenu.class.getSimpleName();
    /**
     * Absolute path of the file the camera is told to write; set by openCamera and read when
     * request code 3 returns.
     */
    String cameraPhotoPath = null;
    /**
     * Starts true so no slideshow tick draws until onResume has run; onPause sets it back to true.
     */
    private boolean isPaused = true;
    /**
     * Generation counter for the slideshow: each start increments it, and older tick chains stop
     * once they see a newer value.
     */
    private int slideshowRun;
    private String[] suitPaths;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Exit dialog built in showExitDialog; while it is non-null, onBackPressed toggles it instead
     * of leaving the screen.
     */
    private AlertDialog dialog;

    private void showUpdateDialog() {
        // Reads whatever values are currently active, so after a failed fetch it uses earlier
        // activated or default values. The finishing and destroyed checks keep the dialog off an
        // activity that is going away, because the fetch can complete after the user has left.
        if (remoteConfig.getBoolean("isupdateavailable") && !isFinishing()
                && !isDestroyed()) {
            // Display the AlertDialog ...
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("App Update Notification");

            builder.setMessage("Please Update the app for better experience...");
            // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
            builder.setCancelable(false);

            // Perform action on click
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    // Opens the store listing for this app's own package name through OpenUrlTask.
                    new OpenUrlTask(WomenSareMenu.this).execute(url);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void fetchRemoteConfig() {

        // getInstance is called in onCreate before this method runs, so this branch is taken only
        // if that call returned null.
        if (remoteConfig == null) {
            Toast.makeText(WomenSareMenu.this, "Remote is Unavailable Right Now", Toast.LENGTH_SHORT).show();
            return;
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.setDeveloperModeEnabled(false);
                remoteConfig.setConfigSettings(configSettings.build());

                remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();
               // fetch(10L) accepts cached values no older than 10 seconds.
               remoteConfig.fetch(10L)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                       @Override
                                       public void onComplete(Task<Void> task) {
                                           // The complete listener also runs for failed fetches,
                                           // so only activation and the copying into AppConfig are
                                           // guarded. Activation must come before the reads, or
                                           // they would return the previously active values. The
                                           // update check below runs in either case.
                                           if (task.isSuccessful()) {

                                               // Store the fetched values in the app settings
                                               remoteConfig.activateFetched();
                                                AppConfig.getInstance().setInAppVisibleMenu( remoteConfig.getBoolean("wtd_inapp_visibility_menu"));
                                                AppConfig.getInstance().setInAppVisibleShare( remoteConfig.getBoolean("wtd_inapp_visibility_share"));


                                               AppConfig.getInstance().setAppPromotionUrl(remoteConfig.getString("apppromotionurl"));


                                               AppConfig.getInstance().setStickersRemotePath(remoteConfig.getString("stickers_remote_path"));

                                               AppConfig.getInstance().setStickersFilePath(remoteConfig.getString("stickers_file_path"));

                                               AppConfig.getInstance().setSuitRemoteBasePath(remoteConfig.getString("suit_remote_base_path"));

                                               AppConfig.getInstance().setSuitFileName(remoteConfig.getString("suit_file_name"));

                                               AppConfig.getInstance().setBgRemoteBasePath(remoteConfig.getString("bg_remote_base_path"));

                                               AppConfig.getInstance().setBgFilePath(remoteConfig.getString("bg_filepath"));


                                               String restrictedVersionCode = remoteConfig.getString("restrictedversioncode");

                                               try {
                                                   // A value that is not a whole number, such as 12a,
                                                   // leaves the stored restricted version code
                                                   // unchanged and is only logged.
                                                   int versionCode = Integer.parseInt(restrictedVersionCode);
                                                   AppConfig.getInstance().setRestrictedVersionCode(versionCode);
                                               } catch (NumberFormatException num) {
                                                   Log.e(WomenSareMenu.this.getClass().getName(), "RemoteConfig.NumberFormatException:" + num.getMessage());
                                               }
                                           }

                                           showUpdateDialog();
                                       }
                                   }
                        )
                        .addOnFailureListener(new OnFailureListener() {
                                       @Override
                                       public void onFailure(Exception e) {
                                           // On failure this runs alongside the complete listener,
                                           // so the user may see this toast and then the update
                                           // dialog.
                                           Toast.makeText(WomenSareMenu.this, "Exception:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                       }
                                   }
                        );
            }


    // exit


    private void showExitDialog() {


        // Builds the exit dialog but does not show it. onBackPressed shows and hides this stored
        // instance, so the banner loaded below stays attached to this one dialog for the
        // activity's lifetime.
        View inflaterView = View.inflate(WomenSareMenu.this, R.layout.alertdialogview,
                null);
        TextView dialogTitleTextview = inflaterView
                .findViewById(R.id.dialogtitle);

        if (dialogTitleTextview != null) {
            dialogTitleTextview.setText(R.string.are_you_sure_exit);
            dialogTitleTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Creating the AlertDialog...
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCustomTitle(inflaterView);

        builder.setCancelable(true);

        // -------------------------------------------------------
        // Creating a FrameLayout dynamically to hold AdView ...
        final FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        // The banner is loaded into a new FrameLayout that becomes the dialog's body, so the ad is
        // requested at start-up, not when back is pressed.
        AdManager.getInstance().loadBanner(this, layout);// Showing the AdViews....


        // Setting the FrameLayout in the AlertDialog...
        builder.setView(layout);
        builder.setPositiveButton(R.string.yes_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishing leads to onDestroy, which also removes the task unless this is a
                // configuration change.
                finish();
            }
        });
        builder.setNegativeButton(R.string.no_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(R.string.feedback_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sendFeedbackEmail();
            }
        });
        dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
            }
        });
    }


    private void openGallery() {
        // Without storage permission only a toast appears; the permission request itself is made
        // from onCreate. Request code 4 routes the picked image to the gallery branch of
        // onActivityResult.
        if (PermissionHelper.hasStoragePermission(WomenSareMenu.this, 0)) {
            Intent intent = new Intent(WomenSareMenu.this, ImageSelectAcivity.class);
            startActivityForResult(intent, 4);
        } else {
            Toast.makeText(WomenSareMenu.this, "allow storage permissions!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_saree_menu);


        AdManager.getInstance().loadBanner(WomenSareMenu.this, findViewById(R.id.adContainer));

        PromotionManager.init(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Runtime permissions exist only from Android 6, so older versions skip the request and
        // rely on grants made at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.requestPermissions(this, 1);
        }


        // This first run never draws: its first tick finds either isPaused still true or a newer
        // run already started by onResume, and it stops.
        startSuitSlideshow();


        //--------------------------------button start-----------------------------------------
        RelativeLayout btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageSourceDialog();
            }
        });

        //--------------------------------button folder-----------------------------------------
        RelativeLayout btnFolder = findViewById(R.id.btnFolder);
        btnFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // listFiles returns null when the folder does not exist or is not a directory,
                    // and that is treated the same as an empty folder.
                    File[] files = (new File(MyApp.getInstance().getCreationsPath())).listFiles();
                    if (files == null || files.length <= 0) {
                        Toast.makeText(WomenSareMenu.this, "Create a Image!", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(WomenSareMenu.this, CreationActivity.class));
                    }
                } catch (Exception e) {
                    // Any exception while listing is reported to the user as a storage permission
                    // problem.
                    Toast.makeText(WomenSareMenu.this, "allow storage permissions!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //--------------------------------button rate us-----------------------------------------

        RelativeLayout btnRateUs = findViewById(R.id.btnRateUs);
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                new OpenUrlTask(WomenSareMenu.this).execute(url);
            }
        });

        //--------------------------------button share app btn-----------------------------------------

        RelativeLayout btnShareApp = findViewById(R.id.btnShareApp);
        btnShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name));
                // The message names the app and links to its store listing by package name.
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Hey!\nTry this awesome app '"
                                + getResources().getString(R.string.app_name)
                                + "' at\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });

        // remoteConfig is assigned above before this reads it. showExitDialog runs last, so the
        // dialog field, and with it the back-button toggle, is set only once the rest of the
        // screen is wired.
        fetchRemoteConfig();
        onNewIntent(getIntent());
        showExitDialog();
    }

    private void startSuitSlideshow() {
        // Capturing the incremented counter in run gives this chain its own generation, so a later
        // call to this method ends this chain at its next tick.
        final int run = ++slideshowRun;

        try {
            final RelativeLayout remainArea = findViewById(R.id.remainArea);
            String[] backGroundImages = getAssets().list("suits");

            // At least two images are needed because each tick fades from one index to a different
            // one; with zero or one asset nothing is scheduled.
            if (backGroundImages != null && backGroundImages.length > 1) {
                suitPaths = new String[backGroundImages.length];

                for (int i = 0; i < backGroundImages.length; i++)
                    suitPaths[i] = "suits" + "/" + backGroundImages[i];

                // One-element arrays let the anonymous runnables change the indexes, because
                // captured locals must be final.
                final int[] beforeCount = {0};
                final int[] nextCount = {1};

                // The Handler is created on the main thread from onCreate or onResume, so posted
                // ticks already run on the UI thread, and runOnUiThread runs its runnable at once.
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Returning here without reposting ends the chain; onResume later
                                // starts a new chain rather than reviving this one.
                                if (isPaused || run != slideshowRun) {
                                    return;
                                }
                                try {

                                    Drawable firstImage = loadAssetDrawable(suitPaths[beforeCount[0]]);
                                    Drawable secondImage = loadAssetDrawable(suitPaths[nextCount[0]]);


                                    // If either asset fails to load, the background stays as it
                                    // was, but the indexes below still advance.
                                    if (firstImage != null && secondImage != null) {
                                        TransitionDrawable transition =
                                                new TransitionDrawable(new Drawable[]{firstImage, secondImage,});

                                        transition.setCrossFadeEnabled(true);

                                        remainArea.setBackground(transition);

                                        // The 2000 ms cross-fade finishes well inside the 4000 ms
                                        // gap before the next tick.
                                        transition.startTransition(2000);
                                    }


                                    beforeCount[0]++;
                                    nextCount[0]++;


                                    // Both indexes wrap on their own, e.g. with 3 images the pairs
                                    // go 0 to 1, 1 to 2, 2 to 0, then 0 to 1 again.
                                    if (nextCount[0] == suitPaths.length) {
                                        nextCount[0] = 0;

                                    }
                                    if (beforeCount[0] == suitPaths.length) {
                                        beforeCount[0] = 0;

                                    }


                                    // Reposts this inner runnable directly, so from the second
                                    // tick on the outer runnable and runOnUiThread are skipped. An
                                    // exception thrown before this line ends the chain.
                                    handler.postDelayed(this, 4 * 1000);
                                } catch (Exception ex) {
                                }
                            }
                        });

                    }

                };

                // A delay of 0 still queues the first tick behind the current main-thread work
                // instead of running it inline.
                handler.postDelayed(runnable, 0);
            }
        } catch (Exception ex) {
        }


    }

    private void showImageSourceDialog() {

        // A new untitled Dialog is built on every Start tap, with a transparent window background
        // so only the layout's own background shows.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.galler_camera_dailog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();


        RelativeLayout galleryButton = dialog.findViewById(R.id.gallery_gallery_camera_dialog);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice dismisses the dialog first, so it is not left open behind the
                // activity that starts next.
                dialog.dismiss();
                openGallery();
            }
        });

        RelativeLayout cameraButton = dialog.findViewById(R.id.camera_gallery_camera_dialog);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamera();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the camera capture and 4 the gallery pick. Other request
        // codes and cancelled picks are ignored silently.
        if (requestCode != 3) {
            // Gallery results carry the picked image as the intent's data Uri, which is passed
            // unchanged to EditorActivity.
            if (requestCode == 4 && resultCode == RESULT_OK) {


                if (data != null && data.getData() != null) {
                    Uri selectedImageUri = data.getData();
                    Intent intent = new Intent(WomenSareMenu.this, EditorActivity.class);
                    intent.setData(selectedImageUri);
                    startActivity(intent);

                }
            }
        } else if (resultCode == RESULT_OK && this.cameraPhotoPath != null) {
            try {

                // The camera wrote to cameraPhotoPath, so the editor gets a plain file Uri of that
                // path rather than the provider Uri that was handed to the camera.
                final Uri imageUri = Uri.fromFile(new File(this.cameraPhotoPath));
                Intent intent = new Intent(WomenSareMenu.this, EditorActivity.class);
                intent.setData(imageUri);
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            // Reached for a camera result that is not OK, such as a cancelled capture, or when
            // this instance has no cameraPhotoPath set.
            Toast.makeText(this, "RESULT_!=OKK", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Once onCreate has built the exit dialog, back shows it, and a second back while it is up
        // closes it; leaving the screen goes through its Yes button.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // finishAndRemoveTask needs Android 5. It is skipped on configuration changes so rotation
        // does not close the app; on a real finish it also removes the task from recents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isChangingConfigurations()) {
            finishAndRemoveTask();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // onCreate calls this with the launch intent, so a view intent that started the activity
        // is handled the same way as one delivered later.
        String action = intent.getAction();
        String scheme = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && scheme != null) {
            // Takes the text after the last slash of the data string, e.g. a string ending in
            // /items/42 gives 42, and appends it as a single path segment.
            String recipeId = scheme.substring(scheme.lastIndexOf("/") + 1);
            Uri uri =
                    Uri.parse("content://com.recipe_app/recipe/")
                            .buildUpon()
                            .appendPath(recipeId)
                            .build();
        }

    }

    @Override
    protected void onPause() {
        // Any tick that runs after this point returns without drawing or reposting, so the
        // slideshow stops while the screen is hidden.
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause and resume shorter than the 4-second gap would otherwise leave the old chain
        // running alongside the new one; the new run stops the old chain at its next tick.
        isPaused = false;
        startSuitSlideshow();
    }

    public Drawable loadAssetDrawable(String path) {
        InputStream inputStream = null;


        try {
            // Returns null instead of throwing when the asset is missing or unreadable, and the
            // slideshow checks for null before building a transition.
            inputStream = getAssets().open(path);


            // createFromStream returns null when the data cannot be decoded, which callers handle
            // the same way as a missing asset.
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;


        } catch (IOException e) {
            Log.d("LoadingImage", "Error reading the image");
        }
        return null;
    }

    public void openCamera() {
        // The capture starts only with camera permission, and request code 3 routes its result to
        // the camera branch of onActivityResult.
        if (PermissionHelper.hasCameraPermission(WomenSareMenu.this, 0)) {
            try {
                // MEDIA_MOUNTED is the external storage state that means it is readable and writable.
                // Otherwise the photo goes to the external cache dir, named after the current time
                // in millis with a .jpg suffix.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The path is stored before launching, because a camera result given
                    // EXTRA_OUTPUT does not report where the file was written.
                    this.cameraPhotoPath = ImageFileUtils.createImageFile().getAbsolutePath();
                    // The file is passed through the app's provider, whose authority is the
                    // package name plus .provider, so the camera app receives a content Uri
                    // instead of a file path.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FormationFileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.cameraPhotoPath)));
                    startActivityForResult(cameraIntent, 3);
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                    this.cameraPhotoPath = file.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FormationFileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.cameraPhotoPath)));
                    startActivityForResult(cameraIntent, 3);
                }
            } catch (Exception e) {
                // A failure here, such as the image file not being creatable, is only logged, and
                // no camera activity starts.
                Log.d(TAG, "openCamera: " + e.getMessage());
            }
        } else {
            Toast.makeText(this, "allow camera permissions!", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendFeedbackEmail() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // EXTRA_EMAIL must be a String array, even for a single recipient.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "" + getResources().getString(R.string.email_msg));
        // Wrapped in a chooser so the user picks the mail app each time.
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.chooser_text)));
    }
}
