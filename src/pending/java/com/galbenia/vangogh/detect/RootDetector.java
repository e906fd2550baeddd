/*
 * Gathers root-related signals into a bit mask, which getResult returns as a decimal string.
 * getResult loads a config JSONObject from ConfigManager and returns "empty" if there is none. It
 * then runs local checks in order: a file path (0x01), paths listed in the config (0x02), a
 * non-empty EncodingHelper.resolve result (0x04) and PATH entries (0x08). When the "magisk" option
 * is enabled and either path array is non-empty, it binds RDService and calls it through
 * DetectAidlInterface, mapping the service's bits 1 and 2 to 0x10 and 0x20. The file, path and
 * service checks swallow their own errors, leaving their bits clear.
 */
package com.galbenia.vangogh.detect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galbenia.vangogh.DetectAidlInterface;
import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.config.ConfigManager;
import com.galbenia.vangogh.util.StringUtils;
import com.galbenia.vangogh.util.encoding.EncodingHelper;
import com.galbenia.vangogh.service.RDService;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RootDetector {
    private static RootDetector instance = null;
    private Context context = null;
    private long detectFlags = 0;

    private RootDetector(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("RootDetect initialization error: mContext is null.");
        }
        this.context = context;
        this.detectFlags = 0;
    }

    public static RootDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (RootDetector.class) {
                if (instance == null) {
                    instance = new RootDetector(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets 0x02 as soon as any listed path exists and stops there; any exception ends the scan
     * silently and keeps the bits already set.
     */
    private void checkPaths(JSONArray paths) {
        try {
            for (int i = 0; i < paths.length(); i++) {
                String path = paths.getString(i);
                File f = new File(path + "");
                if (f.exists()) {
                    this.detectFlags |= 0x02;
                    break;
                }
            }
        } catch (Throwable e) {
        }
    }

    private void runRemoteCheck(final JSONArray magisk_hide_paths, final JSONArray magisk_inject_paths) {
        try {
            // A one-element array lets the anonymous ServiceConnection pass the binder back into
            // this method, since captured locals must be effectively final.
            final DetectAidlInterface[] eai = new DetectAidlInterface[1];
            eai[0] = null;
            ServiceConnection sConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // Android delivers this callback on the main thread, so the polling loop
                        // below can only see it when runRemoteCheck runs on another thread.
                        eai[0] = DetectAidlInterface.DetectAidlStub.asInterface(service);
                    } catch (Throwable le) {
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            Intent osIntent = new Intent(context, RDService.class);
            context.bindService(osIntent, sConnection, Context.BIND_AUTO_CREATE);
            // Poll for the service connection, waiting up to about ten seconds
            for (int i = 0; i < 101; i++) {
                Thread.sleep(100);
                if (eai[0] == null) {
                    continue;
                }
                String itemp = null;
                // Missing or empty arrays are passed as null rather than as the JSON text "[]".
                if (magisk_hide_paths != null && magisk_hide_paths.length() > 0) {
                    itemp = magisk_hide_paths.toString();
                }
                String itemp2 = null;
                if (magisk_inject_paths != null && magisk_inject_paths.length() > 0) {
                    itemp2 = magisk_inject_paths.toString();
                }
                // Service bit 1 becomes 0x10 and bit 2 becomes 0x20, so a return of 3 adds 48 to
                // the mask.
                int retval = eai[0].scanEnvironment(itemp, itemp2);
                if ((retval & (0x01)) != 0) {
                    detectFlags |= 0x10;
                }
                if ((retval & (0x02)) != 0) {
                    detectFlags |= 0x20;
                }
                // One successful call ends the polling; if the binder never arrives, all 101 waits
                // pass and no flags are added.
                break;
            }
            context.unbindService(sConnection);
        } catch (Throwable cc) {
        }
    }

    private void checkSuFile() {
        try {
            // The path comes from crypto.convert; any exception from it or from the file check
            // leaves 0x01 clear.
            File sfile = new File(crypto.convert(""));
            if (sfile.exists()) {
                this.detectFlags |= 0x01;
            }
        } catch (Throwable ee) {
        }
    }

    private void checkSuspiciousProperty() {
        // Unlike the other checks, exceptions here are not caught, so they leave this method and
        // getResult.
        String result = EncodingHelper.resolve(crypto.convert(""));
        if (StringUtils.isNotEmpty(result)) {
            this.detectFlags |= 0x04;
        }
    }

    private void checkPathExecutables() {
        try {
            String path = System.getenv("PATH");
            // A missing or empty PATH skips the check and leaves 0x08 clear.
            if (StringUtils.isEmpty(path)) {
                return;
            }

            String[] paths = path.split("");
            List<String> paths_list = Arrays.asList(paths);

            for (int i = 0; i < paths_list.size(); ++i) {
                String p = paths_list.get(i);
                File f = new File(p, "");
                // The first entry that exists and is executable sets 0x08 and ends the check.
                if (f.exists() && f.canExecute()) {
                    this.detectFlags |= 0x08;
                    return;
                }
            }
        } catch (Throwable e) {

        }
    }

    public String getResult() {
        // The config key and both array keys come from crypto.convert. With no config, the method
        // returns before resetting, so the stored flags are left as they were.
        JSONObject response = ConfigManager.getInstance(context).getConfig(crypto.convert(""));
        if (response == null) {
            return "empty";
        }
        // Reset so each call reports only this run's findings.
        this.detectFlags = 0;
        checkSuFile();
        JSONArray magisk_hide_paths = null;
        try {
            // A missing key or a value that is not an array throws here and leaves the array null,
            // which skips checkPaths.
            magisk_hide_paths = response.getJSONArray(crypto.convert(""));
        } catch (Throwable k) {
        }
        if (magisk_hide_paths != null && magisk_hide_paths.length() > 0) {
            checkPaths(magisk_hide_paths);
        }
        checkSuspiciousProperty();
        checkPathExecutables();
        JSONArray magisk_inject_paths = null;
        try {
            magisk_inject_paths = response.getJSONArray(crypto.convert(""));
        } catch (Throwable l) {
        }
        // The remote scan needs the "magisk" option and at least one non-empty array; empty hide
        // paths with non-empty inject paths still trigger it.
        if (ConfigManager.getInstance(context).isEnabled("magisk") && ((magisk_hide_paths != null && magisk_hide_paths.length() > 0) ||
                (magisk_inject_paths != null && magisk_inject_paths.length() > 0))) {
            runRemoteCheck(magisk_hide_paths, magisk_inject_paths);
        }
        // For example, an existing file at the first path plus a remote result of 2 gives 0x01 |
        // 0x20 = 33, returned as "33".
        return String.valueOf(this.detectFlags);
    }
}
