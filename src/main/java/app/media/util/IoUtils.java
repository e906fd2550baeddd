/*
 * Closes streams without throwing, and fills a 256-entry lookup table for a byte-wise CRC once,
 * when the class loads.
 */
package app.media.util;

import android.os.Build;

import java.io.Closeable;
import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import garsario.text.SpannableTextUtils;

public class IoUtils {
  public static final String TAG = "b";

  public static long[] CRC_TABLE;

  /**
   * Does nothing for null and swallows an IOException from close, so it can run in finally blocks
   * without replacing an exception already in flight.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null)
      return;
    try {
      closeable.close();
      return;
    } catch (IOException exception) {
      String str = TAG;
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("close fail ");
      stringBuilder.append(exception);
      Objects.requireNonNull(SpannableTextUtils.Companion);
      Intrinsics.checkNotNullParameter(str, "tag");
      return;
    }
  }

  static {
    String type = Build.TYPE;
    if (!type.equals("eng")) {
      type.equals("userdebug");
    }
    // Table for a byte-wise CRC-64
    CRC_TABLE = new long[256];
    // For each byte value, the entry is built by shifting right eight times, XORing the fixed
    // constant whenever the bit about to be shifted out is 1.
    for (int i = 0; i < 256; i++) {
      long l = i;
      for (int j = 0; j < 8; l = l >> 1L ^ ((((int)l & 0x1) != 0) ? -7661587058870466123L : 0L), j++);
      CRC_TABLE[i] = l;
    }
  }
}
