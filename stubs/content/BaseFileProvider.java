// Stand-in for AndroidX Core's FileProvider (not served here): content Uris of the form
// content://<authority>/<root>/<path> for files under the app's cache, files, external files and
// external cache folders, opened for reading and writing.
package content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class BaseFileProvider extends ContentProvider {
    private static final String[] ROOT_NAMES = {"cache", "files", "external_files", "external_cache"};

    private static File[] roots(Context context) {
        return new File[]{context.getCacheDir(), context.getFilesDir(), context.getExternalFilesDir(null),
                context.getExternalCacheDir()};
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            File[] roots = roots(context);
            for (int i = 0; i < roots.length; i++) {
                if (roots[i] == null) {
                    continue;
                }
                String root = roots[i].getCanonicalPath() + "/";
                if (path.startsWith(root)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(ROOT_NAMES[i]).appendEncodedPath(Uri.encode(path.substring(root.length()), "/"))
                            .build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2) {
            File[] roots = roots(getContext());
            for (int i = 0; i < ROOT_NAMES.length; i++) {
                if (ROOT_NAMES[i].equals(segments.get(0)) && roots[i] != null) {
                    return new File(roots[i], TextUtils.join("/", segments.subList(1, segments.size())));
                }
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}
