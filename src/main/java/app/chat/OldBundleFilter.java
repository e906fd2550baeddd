/*
 * Accepts files whose names end in jsbundle, except the one whose absolute path equals the kept
 * path; ChatManager deletes every file it accepts.
 */
package app.chat;

import java.io.File;
import java.io.FileFilter;

public class OldBundleFilter implements FileFilter {
    public final String keepPath;

    public OldBundleFilter(ChatManager chatManager, String str) {
        this.keepPath = str;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith("jsbundle") && !file.getAbsolutePath().equals(this.keepPath);
    }
}
