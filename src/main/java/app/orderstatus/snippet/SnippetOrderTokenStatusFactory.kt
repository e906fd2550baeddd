/*
 * Builds the holder for the token status snippet row. It inflates the tile unattached, gives it a
 * fresh view model, sets the receipt-strip animated vector on the icon and starts it.
 * DrawableAnimationCallback links the animation's end to that view model. Each holder gets its own
 * view model, so every row tracks its own animationFinished flag.
 */
package app.orderstatus.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.orderrating.ui.TileSnippetBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetordertokenstatus.SnippetOrderTokenStatusData
import ui.rv.snap.BaseViewHolder

class SnippetOrderTokenStatusFactory : DataBindingRenderer<SnippetOrderTokenStatusData>(
    SnippetOrderTokenStatusData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TileSnippetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewModel = SnippetOrderTokenStatusViewModel()
        // Without a root context, or when the vector cannot be created, the icon stays empty and
        // no animation or callback runs.
        binding.root?.context?.let {
            val vector = AnimatedVectorDrawableCompat.create(it, R.drawable.bg_order_token_receipt_strip)
            binding.iconView?.setImageDrawable(vector)
            vector?.registerAnimationCallback(DrawableAnimationCallback(viewModel))
            vector?.start()
        }
        binding.setItem(viewModel)
        return BaseViewHolder<SnippetOrderTokenStatusData, SnippetOrderTokenStatusViewModel>(binding, viewModel)
    }

}
