package app.galvotro.qr

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a ticket's QR code off the main thread: the content is encoded (ZXing) into a square
 * bitmap of the given size, dark modules in the given colour on white, and handed to the callback
 * on the main thread. Empty content or a size below one gives no bitmap and no callback.
 */
class QrCodeImageTask private constructor(
    private val size: Int,
    private val content: String?,
    private val color: Int,
    private val deliver: (Bitmap) -> Unit
) : AsyncTask<Void, Void, Bitmap?>() {

    constructor(size: Int, content: String?, listener: BitmapListener) :
            this(size, content, Color.BLACK, listener::onBitmap)

    constructor(size: Int, content: String?, callback: BitmapCallback, color: Int) :
            this(size, content, color, callback::onBitmapLoaded)

    constructor(size: Int, content: String?, callback: QrBitmapCallback) :
            this(size, content, Color.BLACK, callback::onBitmapReady)

    interface BitmapListener {
        fun onBitmap(bitmap: Bitmap)
    }

    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap)
    }

    interface QrBitmapCallback {
        fun onBitmapReady(bitmap: Bitmap)
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        if (TextUtils.isEmpty(content) || size < 1) return null
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0))
        } catch (e: WriterException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) color else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    override fun onPostExecute(result: Bitmap?) {
        result?.let(deliver)
    }
}
