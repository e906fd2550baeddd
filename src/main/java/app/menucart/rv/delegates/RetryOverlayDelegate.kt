/*
 * Renders UniversalOverlayData rows in an OverlayViewHolder. When a retryListener is supplied at
 * construction, each holder created gets an OverlayRetryClickListener, so a click on the overlay
 * reaches onRetryClicked. Without a listener, this delegate sets no click interface on the
 * overlay.
 */
package app.menucart.rv.delegates

import android.view.ViewGroup
import app.overlay2.OverlayViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData

class RetryOverlayDelegate(val retryListener: RetryListener? = null) :
    BaseScaleRenderer<UniversalOverlayData, OverlayViewHolder>(UniversalOverlayData::class.java) {

    override fun bindView(item: UniversalOverlayData, holder: OverlayViewHolder?) {
        super.bindView(item, holder)
        // The item is set again on every bind, so a recycled holder shows the current overlay
        // data.
        holder?.overlay?.setItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): OverlayViewHolder {
        val holder = OverlayViewHolder(parent.context, 1)
        if (retryListener != null) {
            // The click interface is attached once, when the holder is created, not on every bind.
            val clickInterface = OverlayRetryClickListener<NitroOverlayData>(this, holder)
            holder.overlay.setOverlayClickInterface(clickInterface)
        }
        return holder
    }

    /**
     * The owner of the list implements this interface to handle a click on the overlay.
     */
    interface RetryListener {
        fun onRetryClicked()
    }
}
