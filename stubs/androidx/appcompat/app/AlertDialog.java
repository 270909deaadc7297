// Stand-in for AndroidX AppCompat's AlertDialog (not served here): a Dialog of a custom title or
// title, a view, a message and up to three buttons, built by the Builder members the app calls.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View customTitle;
        private View view;
        private boolean cancelable = true;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomTitle(View customTitle) {
            this.customTitle = customTitle;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return button(0, context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return button(1, context.getText(textId), listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return button(2, context.getText(textId), listener);
        }

        private Builder button(int slot, CharSequence text, DialogInterface.OnClickListener listener) {
            buttonTexts[slot] = text;
            buttonListeners[slot] = listener;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (customTitle != null) {
                content.addView(customTitle);
            } else if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                content.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                content.addView(messageView);
            }
            if (view != null) {
                content.addView(view);
            }
            LinearLayout buttons = new LinearLayout(context);
            // Slots 0, 1, 2 are the positive, negative and neutral buttons (which = -1, -2, -3).
            for (int slot = 0; slot < 3; slot++) {
                if (buttonTexts[slot] == null) {
                    continue;
                }
                final int which = -1 - slot;
                final DialogInterface.OnClickListener listener = buttonListeners[slot];
                Button button = new Button(context);
                button.setText(buttonTexts[slot]);
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                });
                buttons.addView(button);
            }
            content.addView(buttons);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
