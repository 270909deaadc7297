package l8;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valdezo.photosuit.R;

/**
 * The exit dialog: Yes runs w, No closes the dialog.
 */
public final class c_2 {
    public Runnable w;
    private final AlertDialog dialog;

    public c_2(Activity activity) {
        View title = View.inflate(activity, R.layout.alertdialogview, null);
        ((TextView) title.findViewById(R.id.dialogtitle)).setText(R.string.are_you_sure_exit);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.e(title);
        builder.k(R.string.yes_text, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            if (w != null) {
                w.run();
            }
        });
        builder.i(R.string.no_text, (dialogInterface, which) -> dialogInterface.dismiss());
        dialog = builder.a();
    }

    public void show() {
        dialog.show();
    }
}
