/*
 * Supplies the holder for ThankYouRvData rows. It inflates the empty binding without attaching it
 * to the parent, since RecyclerView attaches rows itself. BaseViewHolder then gets a null view
 * model, so this factory binds nothing to the layout.
 */
package app.orderstatus.thankyou

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.EmptyBinding
import app.rv.holders.DataBindingRenderer
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.thankyou.ThankYouRvData
import ui.rv.snap.BaseViewHolder

class ThankYouViewHolderFactory : DataBindingRenderer<ThankYouRvData>(
    ThankYouRvData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = EmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolder<ThankYouRvData, BaseItemViewModel<ThankYouRvData>>(binding, null)
            }
    }
