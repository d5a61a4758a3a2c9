/*
 * Ensures the app's default directory exists, through a shared instance from getInstance; once the
 * directory is there, further calls do nothing.
 */
package com.daldalin.utils.file;

import com.daldalin.utils.CommonConfig;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * Creates CommonConfig.DEFAULT_DIR (and its parents) if it does not exist yet.
     */
    public void createDefaultDirectory() {
        File dir = new File(CommonConfig.DEFAULT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
