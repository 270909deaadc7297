package y4;

import a5.f6_2;

import java.io.File;
import java.io.IOException;

/**
 * Kind 3: creates the creations folder.
 */
public final class r implements f6_2.Attempt {
    private final File folder;

    public r(File folder, int kind) {
        this.folder = folder;
    }

    @Override
    public void run() throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
    }
}
