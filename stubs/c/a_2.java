// Stand-in for AndroidX's result contracts (not served here): kind 0 is GetContent (a mime type
// in, the picked Uri or null out), kind 2 is TakePicture (an output Uri in, whether it was saved out).
package c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

public final class a_2 extends ActivityResultContract<Object, Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 2) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 2) {
            return resultCode == Activity.RESULT_OK;
        }
        return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
    }
}
