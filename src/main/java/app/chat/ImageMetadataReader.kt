/*
 * Builds a picker record for a content URI from its MediaStore row, and separately reads latitude
 * and longitude from an image stream's EXIF tags. readImageData starts from a timestamp-named
 * record and fills it in from the first cursor row. Any Exception is logged instead of thrown, so
 * callers get back a record that may be only partly filled. readGpsCoordinates reads four GPS tags
 * and passes each value/ref pair to convertRationalLatLonToDouble, turning that function's
 * IllegalArgumentException into a null result.
 */
package app.chat

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.library.zomato.chat.models.ImagePickerPromiseData
import com.library.zomato.chat.models.ImagePromiseData
import com.zomato.commons.logging.ZCrashLogger
import java.io.IOException
import java.io.InputStream

/** Reads image metadata from content URIs and GPS coordinates from EXIF data. */
class ImageMetadataReader {
    companion object {
        fun readImageData(contentResolver: ContentResolver, uri: Uri): ImagePickerPromiseData {
            // The record starts from "image_" plus the current epoch millis, and keeps only that
            // when the query returns null, returns no rows or fails.
            val imageData =
                ImagePickerPromiseData(
                    "image_${System.currentTimeMillis()}"
                )

            try {
                val cursor =
                    contentResolver.query(uri, null, null, null, null)
                if (cursor != null) cursor.use { if (cursor.moveToFirst()) {
                    // getColumnIndex gives -1 for a missing column, and reading column -1 throws.
                    // That lands in the catch below with any earlier fields already set.
                    val displayNameIndex =
                        cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    cursor.getString(displayNameIndex)?.let {
                        imageData.display_name = it
                    }

                    val creationDateIndex =
                        cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    // DATE_ADDED is in seconds, and the Long 1000L widens before the multiply, so
                    // 1,600,000,000 becomes 1,600,000,000,000 without Int overflow.
                    imageData.created_at = cursor.getInt(creationDateIndex) * 1000L

                    val modificationDateIndex =
                        cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                    imageData.modified_at = cursor.getInt(modificationDateIndex) * 1000L

                    // Arguments go in size, width, height order, each read as Int and widened to
                    // Double.
                    imageData.image =
                        ImagePromiseData(
                            cursor
                                .getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                                .toDouble(),
                            cursor
                                .getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))
                                .toDouble(),
                            cursor
                                .getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))
                                .toDouble()
                        )

                    // Reached only when the cursor has a first row; the enclosing use closes an
                    // empty cursor or one whose read throws.
                    cursor.close()
                } }
            } catch (e: Exception) {
                // Swallowing the exception here is what lets the record be returned after a failed
                // query or column read.
                ZCrashLogger.logException(e)
            }

            return imageData
        }

        @Throws(IOException::class)
        fun readGpsCoordinates(inputStream: InputStream): DoubleArray? {
            // A failure while constructing ExifInterface propagates as IOException, and the stream
            // is read but not closed here.
            val exif = ExifInterface(inputStream)
            val latValue = exif.getAttribute("GPSLatitude")
            val latRef = exif.getAttribute("GPSLatitudeRef")
            val lngValue = exif.getAttribute("GPSLongitude")
            val lngRef = exif.getAttribute("GPSLongitudeRef")

            // If any of the four tags is missing, the function returns null without logging.
            if (latValue != null && latRef != null && lngValue != null && lngRef != null) {
                try {
                    val lat = convertRationalLatLonToDouble(latValue, latRef)
                    val lng = convertRationalLatLonToDouble(lngValue, lngRef)
                    return doubleArrayOf(lat, lng)
                } catch (e: IllegalArgumentException) {
                    // Unparsable values are logged with all four raw strings and then fall through
                    // to the null return.
                    Log.w(
                        "ExifInterface",
                        "Latitude/longitude values are not parsable. " +
                                String.format(
                                    "latValue=%s, latRef=%s, lngValue=%s, lngRef=%s",
                                    latValue,
                                    latRef,
                                    lngValue,
                                    lngRef
                                )
                    )
                }
            }
            return null
        }

        /**
         * Turns an EXIF "degrees/1,minutes/1,seconds/100" rational triple into decimal degrees;
         * a south or west reference gives a negative value. Unparsable values throw
         * IllegalArgumentException.
         */
        private fun convertRationalLatLonToDouble(rationalString: String, ref: String): Double {
            try {
                val parts = rationalString.split(",")
                fun rational(s: String): Double {
                    val pair = s.trim().split("/")
                    // Each part must look like "num/den". A missing slash throws
                    // IndexOutOfBoundsException and a non-number throws NumberFormatException, and
                    // both are rewrapped below. A zero denominator gives infinity or NaN rather
                    // than throwing.
                    return pair[0].trim().toDouble() / pair[1].trim().toDouble()
                }
                // For example, "40/1,26/1,4600/100" gives 40 + 26/60 + 46/3600 ≈ 40.4461. Parts
                // after the third are ignored.
                val result = rational(parts[0]) + rational(parts[1]) / 60.0 + rational(parts[2]) / 3600.0
                // The refs are matched case-sensitively. Any other ref throws here directly,
                // because the catches below only rewrap parsing errors.
                return when (ref) {
                    "S", "W" -> -result
                    "N", "E" -> result
                    else -> throw IllegalArgumentException()
                }
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException(e)
            } catch (e: IndexOutOfBoundsException) {
                throw IllegalArgumentException(e)
            }
        }
    }
}
