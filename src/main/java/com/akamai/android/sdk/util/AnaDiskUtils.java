package com.akamai.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;

/**
 * Utility class dedicated for disk related purposes
 *
 */
public class AnaDiskUtils {

	/**
	 * Cached total of bytes in the media folder, in bytes; zero means not yet computed, so
	 * usedMemory recomputes while it stays at zero.
	 */
	private static float sUsedMemory = 0;

	private static final int BUFFER_SIZE = 4096;  // 4k

	public static final String LOG_TAG = "AnaDiskUtils";

	/**
	 * Add value to the sUsedMemory
	 * @param usedMemory
	 */
	public static synchronized void addToUsedMemory(float usedMemory) {
		sUsedMemory += usedMemory;
	}

	/**
	 * Forces recalculation of used memory size from files system
	 * @param context
	 */
	public static synchronized void forceRecalculateMemorySize(Context context) {
		try {
			// Reset before rescanning so that a failed or missing folder leaves the total at zero
			// rather than a stale value.
			sUsedMemory = 0;
			String folderPath = VocUtils.getMediaPath(context);
			updateUsedMem(folderPath);
		} catch (Exception e) {
		}
	}

	/**
	 * Gets free memory for a specific file path
	 * @param filePath
	 * @return
	 */
	public static float freeMemory(String filePath) {
			float memory = 0.0F;
			
			// A null path reports zero free bytes instead of throwing.
			if (null == filePath) {
				return memory;
			}

			boolean fileExists = false;
		try {
			File f = new File(filePath);
		    fileExists = f.exists();
		    if (fileExists) {
				StatFs fs = new StatFs(filePath);
				long freeBlocks = fs.getAvailableBlocks();
				// Cast to float before multiplying so large block counts cannot overflow a long
				// product; e.g. 1000 blocks of 4096 bytes give 4096000.
				memory = freeBlocks * (float)fs.getBlockSize();
			}
		} catch (Exception e) {
		}
		return memory;
	}

	/**
	 * Resolve external storage mount paths from the output of the "mount" command
	 * @return
	 */
	private static HashSet<String> getExternalMounts() {
		final HashSet<String> out = new HashSet<String>();
		String reg = "(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*";
		String s = "";

		try {
			final Process process = new ProcessBuilder().command("mount")
					.redirectErrorStream(true).start();
			// The process is waited on before reading, so the whole output is read afterwards.
			process.waitFor();

			final InputStream is = process.getInputStream();
			try {
				final byte[] buffer = new byte[BUFFER_SIZE];
				while (is.read(buffer) != -1) {
					// The whole buffer is appended on each read, including bytes left from earlier
					// reads beyond the count read.
					s = s + new String(buffer);
				}
			} finally {
				is.close();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// parse output
		final String[] lines = s.split("\n");
		for (String line : lines) {
			// Lines mentioning asec are skipped even when they match the filesystem pattern.
			if (!line.toLowerCase(Locale.US).contains("asec")) {
				if (line.matches(reg)) {
					String[] parts = line.split(" ");
					for (final String part : parts) {
						// Only absolute path tokens are kept, excluding the vold device path
						// itself.
						if (part.startsWith("/"))
							if (!part.toLowerCase(Locale.US).contains("vold"))
								out.add(part);
					}
				}
			}
		}
		return out;
	}

	/**
	 * Gets the internal storage path
	 * @param context
	 * @return
	 */
	public static String getInternalStoragePath(Context context) {
		return getInternalStoragePath(context,false);
	}

	/**
	 * Gets removable media storage path (SD card ...)
	 * @param context
	 * @param getFullPath - Get whole path if true,or just the path without the application package name
	 * @return
	 */
	public static String getRemovableStoragePath(Context context, boolean getFullPath) {
		SharedPreferences prefsSdkInternal = AnaUtils.getSDKSharedPreferences(context);
		String sdAvailableStr = prefsSdkInternal.getString("sdcardAvailable", "");

		final String[] externalDirApi21 = new String[1];
		File primary = Environment.getExternalStorageDirectory();
		final String appFilesSubPath = "/Android/data/" + context.getPackageName() + "/files";
		final String physicalDirApi21 = primary.getAbsolutePath() + appFilesSubPath;
		File[] dirs = context.getExternalFilesDirs(null);
		for (File folder : dirs) {
			boolean isRemovable = false;
			// Any non-null directory other than the primary app files directory counts as
			// removable; the first one found is used.
			if (folder != null && !folder.equals(new File(physicalDirApi21))) {
				isRemovable = true;
			}
			if (isRemovable) {
				externalDirApi21[0] = folder.getAbsolutePath();
				if (!externalDirApi21[0].endsWith("/")) {
					externalDirApi21[0] = externalDirApi21[0] + "/";
				}
				// The detected path is stored with a trailing slash and only written when it
				// differs from the stored value.
				if (!externalDirApi21[0].equals(sdAvailableStr)) {
					SharedPreferences.Editor editor = prefsSdkInternal.edit();
					editor.putString("sdcardAvailable", externalDirApi21[0]).apply();
				}
				String storagePath;
				if (getFullPath) {
					storagePath = folder.getAbsolutePath();
				} else {
					storagePath = folder.getAbsolutePath().replace(appFilesSubPath, "");
				}
				// The path is returned only when it lacked a trailing slash; otherwise the loop
				// continues and may end with null.
				if (!storagePath.endsWith("/")) {
					storagePath += "/";
					return storagePath;
				}
			}
		}
		return null;
	}

	/**
	 * Check if there's a enough space on disk for a specified file
	 * @param size - size of file
	 * @param internalDiskPath - disk path to check for free space
	 * @return
	 */
	public static boolean isCacheStorageAvailable(long size, String internalDiskPath, Context context) {

		SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(context);

		final String internalStorageDir = getInternalStoragePath(context);

		// Called for its side effect of refreshing the stored sdcardAvailable preference.
		getRemovableStoragePath(context, true);

		float internalUsedSpace = 0;
		if (!TextUtils.isEmpty(internalStorageDir)) {
			internalUsedSpace = usedMemory(internalStorageDir, true);
		} else {
			internalUsedSpace = 0;
		}


		float internalFreeSpace = freeMemory(internalDiskPath);
		// Stored as "path,free,used", with floats as produced by String.valueOf.
		sharedPreferences.edit().putString("internalPathFreeSpace", internalDiskPath + "," + String.valueOf(internalFreeSpace) + "," + String.valueOf(internalUsedSpace)).apply();

		boolean available = true;

		float maxCacheConfigured = 0;

		// limit is configured in megabytes
		maxCacheConfigured = Float.parseFloat(sharedPreferences.getString("prefetch_storage_limit", Integer.toString(3)));
		// Megabytes to bytes: 3 * 1048576 = 3145728.
		maxCacheConfigured *= 1.048576E06F;

		// Zero free bytes also covers a missing or null path, since freeMemory returns zero then.
		if (internalFreeSpace < 1.0F) {
			available = false;
		}

		if (size > freeMemory(internalDiskPath)) {  // no space left on disk
			available = false;
		}

		if ((size + internalUsedSpace) > maxCacheConfigured) { // limit exceeded
			available = false;
		}

		return available;
	}

	/**
	 * Gets total memory size for a specific file path
	 * @param filePath
	 * @return
	 */
	public static float totalMemory(String filePath) {
		float memory = 0.0F;

		boolean fileExists = false;
		try {
			File f = new File(filePath);
		    fileExists = f.exists();
		    if (fileExists) {
				StatFs fs = new StatFs(filePath);
				long blocks = fs.getBlockCount();
				memory = blocks * (float)fs.getBlockSize();
			}
		} catch (Exception e) {
		}
		return memory;
	}

	/**
	 * Gets used memory size for a specific file path
	 * @param folderPath path to folder on file system
	 * @return disk usage size in bytes
	 */
	private static float updateUsedMem(String folderPath) {
		float memory = 0.0F;
		try {
			File folder = new File(folderPath);
			if (folder.exists() && folder.isDirectory()) {
				File[] files = folder.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Only direct children are summed; File.length of a subdirectory does not
						// include its contents.
						memory += files[i].length();
					}
					// The cache is replaced only when the folder could be listed.
					sUsedMemory = memory;
				}
			}
		} catch (Exception e) {}

		return memory;
	}

	/**
	 * return used memory size, no force update
	 * @param path : if sUsedMemory not set, need path
	 * @return disk usage size in bytes
	 */
	public static float usedMemory(String path) {
		return usedMemory(path, false);

	}

	/**
	 * Gets the internal storage path
	 * @param context
	 * @return
	 */
	public static String getInternalStoragePath(Context context, Boolean forceExternalCache)
	{
		final SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(context);
		final Boolean encryptData =  sharedPreferences.getBoolean("encryption_enabled", true);
                final String APP_PRIVATE_STORAGE_PATH = "Android/data/%1$s/files/";
		String internalPath;
		// Encryption defaults to enabled, so the external app-specific path is used unless
		// encryption is off and external cache is not forced.
		if (!encryptData && !forceExternalCache) {
			internalPath = context.getFilesDir().getAbsolutePath();
			if (!internalPath.endsWith("/")) {
				internalPath += "/";
			}
		} else {
			final String packageName = context.getPackageName();
			internalPath = Environment.getExternalStorageDirectory() + "/" + String.format(APP_PRIVATE_STORAGE_PATH, packageName);
		}
		return internalPath;
	}

	/**
	 *
	 * @param path : sdcard path
	 * @param update : users need update now
	 * @return
	 */
	public static float usedMemory(String path, boolean update) {
		// A cached nonzero total is returned regardless of path; callers pass update true to
		// rescan the given path.
		if (sUsedMemory > 0.0F && !update) {
			return sUsedMemory;
		}
		float memory = 0.0F;
		try {
			memory = updateUsedMem(path);
		} catch (Exception e) {
		}

		return memory;
	}

}
