/*
 * Resolves download folders under the app's private files directory, creating them on demand.
 */
package com.draribex.tvfit.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The folder dir inside appDir in the app's storage, made when missing. */
    public static File getDownloadFile(String dir, String appDir, Context context) {
        File file = new File(new File(context.getFilesDir(), appDir), dir);
        // Returns the folder whether or not creation succeeded.
        file.mkdirs();
        return file;
    }
}
