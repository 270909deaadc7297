// Stand-in for AndroidX AppCompat's AlertDialog: the platform's AlertDialog, built by the Builder
// members the app calls.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCustomTitle(View customTitle) {
            dialog.setCustomTitle(customTitle);
            return this;
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getText(textId), listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEUTRAL, dialog.getContext().getText(textId), listener);
            return this;
        }

        /**
         * create() returns the one dialog this Builder made in its constructor, so every call
         * gives the same object with all setters already applied; AppCompat's Builder stores the
         * settings and builds a new dialog on each create().
         */
        public AlertDialog create() {
            return dialog;
        }
    }
}
