/*
 * Helpers that move images between files, content URIs, bitmaps and the shared MediaStore image
 * collection. copyStream and decodeBitmap wrap a stream copy and a descriptor-based decode.
 * getExifRotation turns an image's EXIF orientation tag into degrees. saveImage publishes either
 * an in-memory bitmap or an existing file as a new gallery image, and uses copyStream in the file
 * case. I/O failures are logged inside each method rather than thrown, and the caller sees a
 * neutral result: nothing written, null, or 0.
 */
package app.gallery.selection;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaStoreUtils {
    /**
     * Copies input to output in 1 KB chunks, then closes both streams, so callers must not use
     * either stream afterwards. Any exception is logged here and not passed on to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop. Each write sends only the
            // bytesRead bytes actually filled, not the whole buffer.
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
            input.close();
            output.flush();
            output.close();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Decodes the image behind a URI through a read-only file descriptor and passes the options
     * straight to BitmapFactory, so callers can ask for subsampling or a bounds-only decode.
     * Returns null when the URI cannot be opened or decoding fails, after logging the exception.
     */
    public static Bitmap decodeBitmap(Context context, Uri filePath, BitmapFactory.Options bitmapFactoryOptions) {
        Bitmap retValue = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(filePath, "r");
            try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                retValue = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bitmapFactoryOptions);
            } finally {
                parcelFileDescriptor.close();
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return retValue;
    }

    /**
     * Reads the EXIF Orientation tag from the URI's stream and returns the clockwise rotation, in
     * degrees, needed to show the image upright: 0, 90, 180 or 270. A missing tag, any other value
     * and an IOException all give 0.
     */
    public static int getExifRotation(Context context, Uri path){
        int rotation = 0;
        try {
            InputStream exifInput = context.getContentResolver().openInputStream(path);

            androidx.exifinterface.media.ExifInterface exif = null;
            if (exifInput != null) {
                exif = new androidx.exifinterface.media.ExifInterface(exifInput);
            }
            if (exif != null) {
                // -1 is the default returned when the tag is absent, and it is treated as no
                // rotation.
                int orientation = exif.getAttributeInt("Orientation", -1);
                if (orientation != -1) {
                    // Standard EXIF codes: 6 maps to 90, 3 to 180 and 8 to 270. Codes such as 1
                    // (normal) and the mirrored variants 2, 4, 5 and 7 fall through and leave
                    // rotation at 0.
                    switch (orientation) {
                        case 6:
                            rotation = 90;
                            break;
                        case 3:
                            rotation = 180;
                            break;
                        case 8:
                            rotation = 270;
                            break;
                    }
                }
            }
            if(exifInput != null) {
                exifInput.close();
            }

        } catch (IOException e) {
            ZCrashLogger.logException(e);
        }
        return rotation;
    }

    /**
     * Publishes an image into a fixed subfolder of the shared Pictures collection and returns the
     * new content URI as a string, or null on failure. A non-null bitmap is written as a JPEG at
     * quality 100 and takes precedence over path. Otherwise the file at path is copied byte for
     * byte. path may be a plain path or a file URI string, and that file is deleted once saving
     * finishes without an IOException.
     */
    public static String saveImage(Context context, Bitmap bitmap, String path, String fileName) {
        if(bitmap == null && path == null)
            return null;
        Uri savedImageURL = null;
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        File destinationFile = null;
        try {
            if (path != null)
                destinationFile = new File(Uri.parse(path).getPath());
            // DATE_ADDED is stored in seconds, so the millisecond clock is divided by 1000; for
            // example, 12,345 ms becomes 12. DATE_TAKEN below stays in milliseconds.
            long currentTime = System.currentTimeMillis() / 1000;
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, currentTime);
            contentValues.put(MediaStore.Images.Media.TITLE, fileName);
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            if(bitmap != null) {
                contentValues.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
                contentValues.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
            } else if(destinationFile != null) {
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // A bounds-only decode reads just the header: decodeFile returns no bitmap but
                // fills outWidth and outHeight, which become the entry's size.
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(destinationFile.getPath(), bmOptions);
                contentValues.put(MediaStore.Images.Media.WIDTH, bmOptions.outWidth);
                contentValues.put(MediaStore.Images.Media.HEIGHT, bmOptions.outHeight);
            }

            // From Android 10 (Q) the entry is created through the resolver first and its bytes
            // are written through its content URI. Older versions write the file directly and
            // register its path afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/Zomato");
                // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are
                // being written. It is reset to 0 once writing ends.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                savedImageURL = contentResolver.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        contentValues);
                // No entry could be created, so there is nothing to write to.
                if (savedImageURL == null)
                    return null;
                OutputStream imageOutStream = contentResolver.openOutputStream(savedImageURL);
                try {
                    if(bitmap != null)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
                    else if(path != null) {
                        FileInputStream in = new FileInputStream(destinationFile);
                        // reference to sd card image
                        copyStream(in, imageOutStream);
                        in.close();

                    }
                } catch (IOException e) {
                    // The unfinished entry would otherwise stay pending.
                    contentResolver.delete(savedImageURL, null, null);
                    // Clearing the URI and rethrowing sends control to the outer catch, which logs
                    // the error and leads to a null result.
                    savedImageURL = null;
                    throw e;
                } finally {
                    // openOutputStream may return null, hence the check before closing.
                    if(imageOutStream != null)
                        imageOutStream.close();
                }
                // Clearing first means the update sends only IS_PENDING instead of every column
                // again.
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                if(savedImageURL != null) {
                    contentResolver.update(savedImageURL, contentValues, null, null);
                }

            } else {

                // Before Q the file goes straight into the public Pictures directory under the
                // same subfolder, and the folder is created when it does not exist yet.
                String picturesDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).toString() + "/Zomato";
                File pictureDirectory = new File(picturesDirectory);

                if (!pictureDirectory.exists())
                    pictureDirectory.mkdirs();
                // Any file already at this name is overwritten, because FileOutputStream truncates
                // an existing file.
                String imagePath = pictureDirectory.getPath() + File.separator + fileName;
                FileOutputStream imageOutStream = new FileOutputStream(imagePath);

                try {
                    if(bitmap != null) {
                        // The bitmap is compressed fully into memory and then written in one call.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        imageOutStream.write(byteArray);
                        byteArrayOutputStream.close();
                    } else if(path != null) {
                        FileInputStream in = new FileInputStream(destinationFile);
                        copyStream(in, imageOutStream);
                        in.close();
                    }
                } finally {
                    imageOutStream.close();
                }
                // The entry records the finished file's absolute path in DATA. If insert returns
                // null, the result stays null even though the file was written.
                contentValues.put(MediaStore.Images.Media.DATA, new File(imagePath).getAbsolutePath());
                savedImageURL = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }

            // Reached only without an IOException, so a failed save keeps the source file. When
            // both a bitmap and a path are given, the path's file is still deleted even though its
            // bytes were not used.
            if(destinationFile != null)
                destinationFile.delete();

        } catch (IOException e) {
            ZCrashLogger.logException(e);
        }
        return savedImageURL != null ? savedImageURL.toString() : null;
    }
}
