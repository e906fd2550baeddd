/*
 * Shows ticket-card type-two data as up to six text lines plus a QR code image built off the main
 * thread. For each non-empty qrCode, bindView starts a QrCodeImageTask on the AsyncTask thread
 * pool. It gives the task a callback that remembers the holder's generation number at that moment.
 * The holder's qrGeneration counter is raised on every bind. A task from an earlier bind that
 * finishes late therefore finds a mismatched number and its bitmap is dropped, and only the latest
 * task reaches qrCallback and the image view.
 */
package app.galvotro.snippets

import android.graphics.Bitmap
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceAccessorImpl
import app.utils.ResourceHelper
import app.galvotro.qr.QrCodeImageTask
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType2
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextData

class TicketCardTypeTwoSnippet :
    BaseScaleRenderer<ZLTicketCardDataType2, TicketCardTypeTwoSnippet.TicketCardTypeTwoHolder>(ZLTicketCardDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): TicketCardTypeTwoHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ticket_card_type_two, parent, false)
        return TicketCardTypeTwoHolder(view)
    }

    override fun bindView(data: ZLTicketCardDataType2, holder: TicketCardTypeTwoHolder?) {
        super.bindView(data, holder)
        if (holder != null) {
            holder.run {
                titleView?.setZTextData(data.title)
                subtitle1View?.setZTextData(data.subtitle1)
                subtitle2View.setZTextData(data.subtitle2)
                subtitle3View.setZTextData(data.subtitle3)
                subtitle4View.setZTextData(data.subtitle4)
                subtitle5View.setZTextData(data.subtitle5)
                // Raised even when there is no QR code, so a pending task from the previous item
                // cannot set its bitmap. Example: bind A sets generation 1 and starts a task, then
                // bind B sets 2. When A's task finishes, 1 does not equal 2 and its bitmap is
                // ignored.
                qrGeneration++
                if (data.qrCode.isNullOrEmpty()) {
                    qrImage?.visibility = View.GONE
                } else {
                    qrImage?.visibility = View.VISIBLE
                    val qrCode1 = data.qrCode
                    val generation = qrGeneration
                    val currentCallback = object : QrCodeImageTask.BitmapCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            if (generation == qrGeneration) qrCallback.onBitmapLoaded(bitmap)
                        }
                    }
                    // The size in pixels comes from the library's qr_large dimension, read through
                    // ResourceHelper rather than the view's context.
                    val qrSize = ResourceHelper.getDimensionPixelSize(LibR.dimen.qr_large)
                    QrCodeImageTask(
                        qrSize, qrCode1, currentCallback, ResourceHelper.getColor(R.color.sushi_red_100)
                    ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }
    }

    class TicketCardTypeTwoHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val titleView: ZTextView? = view.findViewById(R.id.title)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subtitle1)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subtitle2)
        val subtitle3View: ZTextView? = view.findViewById(R.id.subtitle3)
        val subtitle4View: ZTextView? = view.findViewById(R.id.subtitle4)
        val subtitle5View: ZTextView? = view.findViewById(R.id.subtitle5)
        val qrImage: AppCompatImageView? = view.findViewById(R.id.qr_full)
        var qrGeneration = 0
        /**
         * Created once per holder; the latest generation started for this holder sets its bitmap on
         * this holder's image view.
         */
        val qrCallback = object : QrCodeImageTask.BitmapCallback {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                qrImage?.setImageBitmap(bitmap)
            }
        }
    }
}
