/*
 * Shows a ticket card. setData fills a title and five subtitle texts and builds the mini QR bitmap
 * in a background task. A qrGeneration counter, bumped on every setData, ties each task to the
 * binding that started it, so a reused card drops bitmaps from earlier bindings. Clicks forward
 * whatever ticketData holds at click time to the optional listener. qrCallback is the one place
 * that writes the QR image view.
 */
package app.galvotro.ticket.view

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.utils.ResourceAccessorImpl
import app.utils.ResourceHelper
import app.galvotro.qr.QrCodeImageTask
import app.galvotro.qr.QrCodeImageTask.QrBitmapCallback
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketCardDataType1
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.view.View
import android.widget.ImageView
import com.zomato.ui.lib.atom.ZTextView

class TicketCardView @JvmOverloads constructor(context: Context, ticketClickListener: OnTicketClickListener? = null) : FrameLayout(context), DataReceiver<ZLTicketCardDataType1> {

    interface OnTicketClickListener {
        fun onTicketClicked(data: ZLTicketCardDataType1)
    }

    private var ticketData: ZLTicketCardDataType1 = ZLTicketCardDataType1()
    /**
     * Counts setData calls. For example, binding ticket A takes generation 1, and binding B before
     * A's task ends takes 2. A's late bitmap then sees 1 != 2 and is dropped.
     */
    private var qrGeneration = 0

    init {
        inflate(context, R.layout.layout_ticket_card_type_one, this)
        // Press feedback comes from the scale_animator state list.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            ticketClickListener?.onTicketClicked(ticketData)
        }
        // The left container, if present in the layout, gets a grey_100 stroke with the base
        // corner radius.
        findViewById<View>(R.id.leftContainer)?.let {
            setStrokedBackgroundDefault(it, ContextCompat.getColor(context, R.color.sushi_grey_100), it.context.resources.getDimension(R.dimen.corner_radius_base), 0, 0)
        }
    }

    override fun setData(data: ZLTicketCardDataType1) {
        data?.run {
            ticketData = data
            findViewById<ZTextView>(R.id.tv_title).setZTextDataDefault(ticketTitle)
            findViewById<ZTextView>(R.id.tv_subtitle1).setZTextDataDefault(ticketSubtitle1)
            findViewById<ZTextView>(R.id.tv_subtitle2).setZTextDataDefault(ticketSubtitle2)
            findViewById<ZTextView>(R.id.tv_subtitle3).setZTextDataDefault(ticketSubtitle3)
            findViewById<ZTextView>(R.id.tv_subtitle4).setZTextDataDefault(ticketSubtitle4)
            findViewById<ZTextView>(R.id.tv_subtitle5).setZTextDataDefault(ticketSubtitle5)

            ResourceAccessorImpl()
            // The qr_mini dimension in pixels becomes the receiver here and is the first argument
            // to QrCodeImageTask.
            ResourceHelper.getDimensionPixelOffset(R.dimen.qr_mini).run {
                // No QR task starts when qrCodeData is null, and the mini QR image is cleared, so a
                // rebound card shows no earlier ticket's code.
                val generation = ++qrGeneration
                // The counter rises even when qrCodeData is null, which also voids any task still
                // running from the previous binding.
                qrCodeData?.apply {
                    // Runs on the shared thread pool so several cards can build their QR bitmaps
                    // in parallel; only the task started by the latest setData sets its bitmap.
                    QrCodeImageTask(this@run, this, object : QrBitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap) {
                            // generation is fixed per setData call, while qrGeneration is read
                            // when the bitmap arrives; comparing the two is what lets the newest
                            // binding win.
                            if (generation == qrGeneration) qrCallback.onBitmapReady(bitmap)
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } ?: findViewById<ImageView>(R.id.ticket_mini_qr).setImageDrawable(null)
            }
        }
    }

    private val qrCallback: QrBitmapCallback = object : QrBitmapCallback {
        override fun onBitmapReady(bitmap: Bitmap) {
            findViewById<ImageView>(R.id.ticket_mini_qr).setImageBitmap(bitmap)
        }
    }
}
