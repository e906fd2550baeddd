/*
 * Carries a Context and listener for cache work and offers recursive helpers that total and delete
 * a file tree.
 */
package app.cache2;

import android.content.Context;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.File;

public class CacheManager {

    public Context context;
    public CacheEventListener listener;

    public CacheManager(Context context, CacheEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Adds file lengths depth-first through subdirectories; a directory whose listing is null
     * counts as 0. A folder with a 10-byte file and a subfolder holding a 5-byte file gives 15.
     */
    public final long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null && file.isDirectory()) {
                    size += this.getDirectorySize(file);
                    continue;
                }

                if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Children go first because a non-empty directory can't be deleted, and the first failing
     * child stops the walk with false. A null argument or null listing throws inside the try, is
     * logged, and returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
                for (String children : fileOrDirectory.list())
                    if(!deleteRecursive(new File(fileOrDirectory, children))) {
                        return false;
                    }
            }
            return fileOrDirectory.delete();
        } catch(Exception e) {
            ZCrashLogger.logException(e);
            return  false;
        }
    }
}
