/*
 * Stores a downloaded, gzipped JS bundle in the app's private files directory and records it in
 * preferences. The constructor builds the target path from the files directory and the given
 * bundle name. saveToDisk then streams the decompressed bytes to that file and checks them against
 * bundleVersion, which serves as the expected MD5. On success it stores the callback's version,
 * the absolute path and a cleared update flag, and resets MainThreadExecutor.retryCount. On a
 * checksum mismatch or an I/O error, the callback cast to ErrorCallback gets a failure message and
 * the file is deleted.
 */
package app.ota;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;

import app.chat.MainThreadExecutor;
import app.chat.MainThreadExecutor.ErrorCallback;
import app.util2.CommonHelpers;
import app.utils.Prefs;

public class BundleConfig {
    public Context context;
    public String appName;
    public String bundlePath;
    public String bundleVersion;
    // Receiver of the download result
    public interface BundleCallback {
    }
    public BundleCallback callback;


    public BundleConfig(Context context, String appName, String bundlePath, String bundleVersion, BundleCallback callback) {
        this.context = context;
        this.appName = appName;
        // Dots are stripped from the name before the path is built, and with a null name
        // bundlePath stays null.
        if(bundlePath != null){
            this.bundlePath = CommonHelpers.appendTwoStrings(new StringBuilder().append(context.getFilesDir()).append(File.separator).append(bundlePath.replace(".","")), "_",
                    "android.jsbundle");
        }
        this.bundleVersion = bundleVersion;
        this.callback = callback;
    }

    // Unzips the downloaded bundle, checks its MD5 and records it in the preferences
    public void saveToDisk(InputStream inputStream) {
        File file = new File(bundlePath);
        try (GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream)) {

            // Only the file name is used, so openFileOutput writes into the files directory, which
            // is the same place the constructor's path points to.
            try (FileOutputStream outputStream = context.openFileOutput(file.getName(), Context.MODE_PRIVATE)) {
                byte[] buffer = new byte[4096];
                int n;
                while (-1 != (n = gzipInputStream.read(buffer))) {
                    outputStream.write(buffer, 0, n);
                }
                // Flushed before the file is reopened so that the digest covers every written
                // byte.
                outputStream.flush();
                if (bundleVersion != null) {
                    // Compared ignoring case because computeMd5 returns upper-case hex, so an
                    // expected digest in lower case still matches.
                    String digest = computeMd5(context.openFileInput(file.getName()));
                    if (bundleVersion.equalsIgnoreCase(digest)) {
                       if (callback != null) {
                            String bundlePath = file.getAbsolutePath();
                            Prefs.putString("ota_chat_version", ((ErrorCallback) callback).version);
                            Prefs.putString("ota_chat_bundle_path", bundlePath);
                            Prefs.putBoolean("chat_update_required", false);
                            MainThreadExecutor.retryCount = 0;
                        }
                   } else {
                        if (callback != null) {
                            ((ErrorCallback) callback).onFailure("CheckSum not correct");
                        }
                        if (file.exists())
                            file.delete();
                    }
                } else {
                    // Without an expected digest the file is accepted unchecked, with the same
                    // preference updates as a matching checksum.
                    if (callback != null) {
                        String bundlePath = file.getAbsolutePath();
                        Prefs.putString("ota_chat_version", ((ErrorCallback) callback).version);
                        Prefs.putString("ota_chat_bundle_path", bundlePath);
                        Prefs.putBoolean("chat_update_required", false);
                        MainThreadExecutor.retryCount = 0;
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O failure, including bad gzip data, also removes the partial file.
            if (callback != null) {
                ((ErrorCallback) callback).onFailure(e.getMessage());
            }
            if (file.exists())
                file.delete();
        }
    }

    // Upper-case hex MD5 of the stream; the stream is closed after reading
    public static String computeMd5(FileInputStream inputStream) {
        String md5 = "";
        try {
            int read = 0;
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            MessageDigest md = MessageDigest.getInstance("MD5");
            while (read != -1) {
                read = inputStream.read(buffer);
                if (read > 0) {
                    md.update(buffer, 0, read);
                }
            }
            inputStream.close();
            byte[] aMessageDigest = md.digest();
            StringBuilder aStringBuilder = new StringBuilder();
            for (byte aByte : aMessageDigest) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so a
                // leading zero survives: byte 0x0a gives "10a", then "0a".
                aStringBuilder.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
            md5 = aStringBuilder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return md5.toUpperCase();
    }
}
