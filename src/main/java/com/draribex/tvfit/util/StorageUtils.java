/*
 * Process-wide singleton reporting free space for a path.
 */
package com.draribex.tvfit.util;

import java.io.File;

public class StorageUtils {
    private static final StorageUtils instance = new StorageUtils();

    public static StorageUtils getInstance() {
        return instance;
    }

    /** Bytes free for this app on the file system that holds file. */
    public long getAvailableSpace(File file) {
        // Reports 0 when file does not name an existing location.
        return file.getUsableSpace();
    }
}
