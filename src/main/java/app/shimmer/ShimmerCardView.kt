/*
 * Shows a shimmer loading card whose content is a NitroOverlay inflated from a layout, with a
 * scale state-list animator applied on press. setData forces the overlay data's size type to 3 and
 * hands that data to the overlay. It also installs a click handler that calls the retry listener.
 * The handler reads the listener only at click time, so setInteraction may come before or after
 * setData.
 */
package app.shimmer

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.animation.DataReceiver
import app.ui.callbacks.BaseListener
import app.ui.callbacks.RetryListener

import com.zomato.ui.android.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData

class ShimmerCardView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(ctx, attr, defStyleRes), DataReceiver<ShimmerCardData> {

    private var overlay: NitroOverlay<NitroOverlayData>? = inflate(context, R.layout.layout_shimmer_card, this).run {
        findViewById(R.id.nitroOverlay)
    }

    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    private var shimmerInteraction: RetryListener? = null

    fun setInteraction(shimmerInteraction: BaseListener) {
        // A listener that is not a RetryListener leaves the field null, so overlay clicks then do
        // nothing.
        this.shimmerInteraction = shimmerInteraction as? RetryListener
    }

    override fun setData(data: ShimmerCardData) {
        data?.data?.sizeType = 3
        overlay?.apply {
            setItem(data?.data)
            setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
                override fun onOverlayClick(data: NitroOverlayData) {
                    shimmerInteraction?.onRetryClicked()
                }
            })
        }
    }
}
