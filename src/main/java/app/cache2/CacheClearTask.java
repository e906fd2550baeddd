/*
 * Runs once on a background thread to empty the app cache directory when its total file size
 * passes 100 MB. It uses CacheManager to measure and delete, and a stored flag to skip later runs.
 */
package app.cache2;

import android.os.Looper;

import app.utils.Prefs;

import java.io.File;
import java.util.Objects;

public class CacheClearTask implements Runnable {

    public final CacheManager cacheManager;

    public CacheClearTask(CacheManager caches) {
        this.cacheManager = caches;
    }

    @Override
    public void run() {
        CacheManager tmp = this.cacheManager;
        Objects.requireNonNull(tmp.listener);
        // On the main thread it throws before touching the disk, so callers must run it on a
        // worker thread.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if(mainThread) {
            throw new IllegalStateException();
        }
        else {
            // The flag is written only when the limit was passed, so a smaller cache is measured
            // again on every run.
            boolean clearedCacheV = Prefs.getBoolean("cleared_cache_v13", false);
            if(!clearedCacheV) {
                long size = 0;
                File dir = tmp.context.getCacheDir();
                if (dir != null) {
                    size = tmp.getDirectorySize(dir);
                }

                // 100 MB
                int compareSize = 0x6400000;
                // 0x6400000 is 104,857,600 bytes, so a cache of exactly that size is kept.
                boolean isExtraCache = size > compareSize;
                if(isExtraCache) {
                    boolean success = CacheManager.deleteRecursive(dir);
                    if(success) {
                        Prefs.putBoolean2("cleared_cache_v13", true);
                    }
                    else {
                        Prefs.putBoolean2("cleared_cache_v13", false);
                    }
                }
            }
        }
    }
}
