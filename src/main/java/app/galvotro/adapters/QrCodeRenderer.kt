/*
 * Binds QR-code rows: bindView sets the title and subtitle directly and starts a background
 * QrCodeImageTask for the image. The holder's qrGeneration counter is shared between the bind and
 * the task callback, so a bitmap reaches the holder's bitmapListener only if no newer bind
 * happened in between.
 */
package app.galvotro.adapters

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceAccessor
import app.galvotro.QrCodeViewHolder
import app.galvotro.qr.QrCodeImageTask
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.QrCodeItemData
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class QrCodeRenderer(private val resourceManager: ResourceAccessor) : BaseScaleRenderer<QrCodeItemData, QrCodeViewHolder>(QrCodeItemData::class.java) {

    override fun bindView(data: QrCodeItemData, c: QrCodeViewHolder?) {
        val d1 = data
        val d2 = c
        super.bindView(d1, d2)
        if (d2 != null) {
            val e1 = resourceManager.getColor(R.dimen.menu_grid_layout_height)
            // A new task starts on every bind, including rebinds of a recycled holder; only the
            // latest task started for the holder hands its result to the holder's bitmapListener.
            val generation = ++d2.qrGeneration
            QrCodeImageTask(e1, d1.imageUrl, object : QrCodeImageTask.BitmapListener {
                override fun onBitmap(bitmap: Bitmap) {
                    if (generation == d2.qrGeneration) d2.bitmapListener.onBitmap(bitmap)
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            val view1 = d2.itemView.findViewById<NitroTextView>(R.id.qr_title)
            view1.text = d1.title
            val view2 = d2.itemView.findViewById<NitroTextView>(R.id.qr_subtitle)
            view2.text = d1.subtitle
        }
    }

    override fun createViewHolder(parent: ViewGroup): QrCodeViewHolder {
        return QrCodeViewHolder(parent, resourceManager)
    }
}
