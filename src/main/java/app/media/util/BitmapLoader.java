/*
 * Decodes images from content URIs into bitmaps, with fallbacks for low memory, and can copy a
 * bitmap by way of a temporary file. getScaledBitmap first reads only the image bounds through
 * loadBitmapSafely, picks a power-of-two sample size from them, and then decodes again.
 * loadBitmapSafely retries out-of-memory failures with lighter settings and reopens the stream
 * through reopenStream each time. copyBitmapThroughFile writes the pixels to a mapped file, frees
 * the source bitmap and rebuilds it from the file.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import garsario.text.SpannableTextUtils;

public final class BitmapLoader {
  public static final String TAG = "a";

  // Moves the pixels through a memory-mapped temp file so the source bitmap can be
  // recycled before the copy is allocated.
  public static Bitmap copyBitmapThroughFile(Context context, Bitmap bitmap) {
    File file = null;
    RandomAccessFile randomAccessFile = null;
    try {
      // Always writes to temp.tmp in the app's external files directory; the finally block deletes
      // it whether or not the copy succeeded.
      file = new File(context.getExternalFilesDir(null) + File.separator + "temp.tmp");
      randomAccessFile = new RandomAccessFile(file, "rw");
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      Bitmap.Config config = bitmap.getConfig();
      FileChannel channel = randomAccessFile.getChannel();
      // Maps exactly rowBytes × height bytes, the amount copyPixelsToBuffer fills. For example, a
      // 100×50 ARGB_8888 bitmap has 400 row bytes and maps 20,000.
      MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0L, bitmap.getRowBytes() * height);
      bitmap.copyPixelsToBuffer(buffer);
      // From here on, the bitmap passed in is recycled and callers must use the returned one. An
      // IOException thrown before this line returns the original bitmap unchanged.
      bitmap.recycle();
      System.gc();
      bitmap = Bitmap.createBitmap(width, height, config);
      ((Buffer) buffer).position(0);
      bitmap.copyPixelsFromBuffer(buffer);
      // Only the channel is closed here; the file itself is closed in the finally block.
      channel.close();
    } catch (FileNotFoundException e) {
      ZCrashLogger.logException(e);
    } catch (IOException e) {
      ZCrashLogger.logException(e);
    } finally {
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          ZCrashLogger.logException(e);
        }
      }
      if (file != null)
        file.delete();
    }
    return bitmap;
  }

  /**
   * Returns null when the URI can't be opened or every decode attempt runs out of memory. When the
   * caller's options set inJustDecodeBounds, the first decode only fills the options' out fields
   * and returns null.
   */
  public static Bitmap loadBitmapSafely(Context context, Uri uri, BitmapFactory.Options options) {
    if (uri == null || context == null)
      throw new IllegalArgumentException("bad argument to loadBitmap");
    InputStream inputStream = null;
    try {
      inputStream = context.getContentResolver().openInputStream(uri);
      // Uses the caller's options unchanged, so a bounds-only request allocates no pixel memory.
      return BitmapFactory.decodeStream(inputStream, null, options);
    } catch (FileNotFoundException e) {
      String str = TAG;
      String message = "FileNotFoundException for " + uri + e;
      Objects.requireNonNull(SpannableTextUtils.Companion);
      Intrinsics.checkNotNullParameter(str, "tag");
      return null;
    } catch (OutOfMemoryError e) {
      // Out of memory: retry with RGB_565, then with a downsampled decode.
      try {
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving the pixel
        // memory of this retry.
        BitmapFactory.Options rgbOptions = new BitmapFactory.Options();
        rgbOptions.inJustDecodeBounds = false;
        rgbOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // Each retry reopens the stream, since the failed decode already consumed it.
        inputStream = reopenStream(context, uri, inputStream);
        return BitmapFactory.decodeStream(inputStream, null, rgbOptions);
      } catch (OutOfMemoryError retryError) {
        try {
          BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
          int sampleSize = 1;
          sampleOptions.inJustDecodeBounds = true;
          sampleOptions.inPreferredConfig = Bitmap.Config.RGB_565;
          inputStream = reopenStream(context, uri, inputStream);
          // A bounds-only decode fills outWidth and outHeight without allocating pixels; the
          // options are then switched to a real decode with inSampleSize set.
          BitmapFactory.decodeStream(inputStream, null, sampleOptions);
          int outHeight = sampleOptions.outHeight;
          int outWidth = sampleOptions.outWidth;
          sampleOptions.inJustDecodeBounds = false;
          sampleOptions.inPreferredConfig = Bitmap.Config.RGB_565;
          double height = outHeight;
          double width = outWidth;
          int heightRatio = (int) Math.round(height / height);
          int widthRatio = (int) Math.round(width / width);
          if (heightRatio > 1 || widthRatio > 1) {
            sampleSize = 2;
            if (heightRatio > widthRatio) {
              if (heightRatio >= 2)
                sampleSize = heightRatio;
            } else if (widthRatio >= 2) {
              sampleSize = widthRatio;
            }
          }
          sampleOptions.inSampleSize = sampleSize;
          inputStream = reopenStream(context, uri, inputStream);
          Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, sampleOptions);
          if (bitmap != null)
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
          return bitmap;
        } catch (OutOfMemoryError finalError) {
          // Only this third out-of-memory failure is logged, because the first two are absorbed by
          // the retries.
          ZCrashLogger.logException(finalError);
          return null;
        }
      }
    } finally {
      // Closes whichever stream is current, including ones reopened by the retries, since each
      // reopenStream result is stored back in inputStream.
      IoUtils.closeQuietly(inputStream);
    }
  }

  /**
   * Closes the previous stream before opening a fresh one for the same URI, and returns null if
   * the URI can no longer be opened.
   */
  private static InputStream reopenStream(Context context, Uri uri, InputStream inputStream) {
    IoUtils.closeQuietly(inputStream);
    try {
      return context.getContentResolver().openInputStream(uri);
    } catch (FileNotFoundException e) {
      return null;
    }
  }

  /**
   * Decodes the image with the chosen side reduced by power-of-two sampling toward maxSize. When
   * outRect is given, it receives the full original size. With useShorterSide the limited side is
   * min(width, height); otherwise it is max(width, height).
   */
  public static Bitmap getScaledBitmap(Uri uri, Context context, int maxSize, Rect outRect, boolean useShorterSide) {
    if (maxSize <= 0 || uri == null || context == null)
      throw new IllegalArgumentException("bad argument to getScaledBitmap");
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    loadBitmapSafely(context, uri, options);
    // If the bounds could not be read, the width or height is not positive, and the check below
    // makes the method return null.
    Rect rect = new Rect(0, 0, options.outWidth, options.outHeight);
    if (outRect != null)
      outRect.set(rect);
    int width = rect.width();
    int height = rect.height();
    if (width > 0 && height > 0) {
      int side;
      if (useShorterSide) {
        side = Math.min(width, height);
      } else {
        side = Math.max(width, height);
      }
      // Halve until the chosen side fits, doubling the sample size each time.
      int sampleSize = 1;
      // For example, with side 3000 and maxSize 1000, the loop goes 3000 to 1500 to 750, which
      // gives sampleSize 4.
      while (side > maxSize) {
        side >>>= 1;
        sampleSize <<= 1;
      }
      // Also requires the shorter side to keep at least one pixel after sampling. For example,
      // 4000×3 with sampleSize 4 gives 3/4 = 0, so the method returns null.
      if (sampleSize > 0 && Math.min(width, height) / sampleSize > 0) {
        options = new BitmapFactory.Options();
        // A fresh Options object clears the bounds-only flag from the first pass, and inMutable
        // asks for a bitmap whose pixels can be changed.
        options.inMutable = true;
        options.inSampleSize = sampleSize;
        return loadBitmapSafely(context, uri, options);
      }
    }
    return null;
  }
}
