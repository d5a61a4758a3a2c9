/*
 * DEFAULT_DIR is computed once, on first use of the class, from AppHolder's storage folders. The
 * path of the images subfolder is built here, but the folder itself is not created.
 */
package com.daldalin.utils;

import com.daldalin.AppHolder;

import java.io.File;

/**
 * App-wide settings. DEFAULT_DIR is the app's own folder for generated files (e.g. compressed
 * avatar images): under the app-specific external files folder, or the cache folder when external
 * storage is not available.
 */
public class CommonConfig {
    public static final String DEFAULT_DIR = defaultDir();

    private static String defaultDir() {
        File base = AppHolder.getInstance().getExternalFilesDir(null);
        if (base == null) {
            base = AppHolder.getInstance().getCacheDir();
        }
        return new File(base, "images").getAbsolutePath();
    }
}
