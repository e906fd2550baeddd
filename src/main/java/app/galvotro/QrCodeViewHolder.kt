/*
 * RecyclerView holder that inflates item_qr_code_view and shows a QR bitmap in its image view once
 * bitmapListener receives it from a QrCodeImageTask.
 */
package app.galvotro

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceAccessor
import app.galvotro.qr.QrCodeImageTask
import com.application.zomato.galvotro.R

class QrCodeViewHolder(viewGroup: ViewGroup, private val resourceManager: ResourceAccessor) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_qr_code_view, viewGroup, false)) {

    private val qrImage: ImageView = itemView.findViewById(R.id.qr_image)
    var qrGeneration = 0

    /**
     * Given to a QrCodeImageTask; each onBitmap call replaces the image shown.
     */
    val bitmapListener: QrCodeImageTask.BitmapListener = object : QrCodeImageTask.BitmapListener {
        override fun onBitmap(bitmap: Bitmap) {
            qrImage.setImageBitmap(bitmap)
        }
    }

}
