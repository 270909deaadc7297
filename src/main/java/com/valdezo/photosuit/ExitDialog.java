/*
 * Builds one AlertDialog at construction, with an inflated custom title and Yes/No buttons. onYes
 * can be set any time before Yes is tapped, and show() reuses the same dialog.
 */
package com.valdezo.photosuit;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The exit dialog: Yes runs onYes, No closes the dialog.
 */
public final class ExitDialog {
    public Runnable onYes;
    private final AlertDialog dialog;

    public ExitDialog(Activity activity) {
        View title = View.inflate(activity, R.layout.alertdialogview, null);
        ((TextView) title.findViewById(R.id.dialogtitle)).setText(R.string.are_you_sure_exit);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCustomTitle(title);
        builder.setPositiveButton(R.string.yes_text, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            // With onYes unset, Yes only closes the dialog, just like No.
            if (onYes != null) {
                onYes.run();
            }
        });
        builder.setNegativeButton(R.string.no_text, (dialogInterface, which) -> dialogInterface.dismiss());
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
