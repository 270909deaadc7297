/*
 * Ensures a directory exists before files are written into it. It throws IOException when the
 * directory is missing and cannot be made.
 */
package com.valdezo.photosuit;

import java.io.File;
import java.io.IOException;

/**
 * Kind 3: creates the creations folder.
 */
public final class CreateFolder implements FallbackRunner.Attempt {
    private final File folder;

    public CreateFolder(File folder, int kind) {
        this.folder = folder;
    }

    @Override
    public void run() throws IOException {
        // An existing directory skips mkdirs entirely.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
    }
}
