/*
 * Creates the holder of the two-button row. The inflated binding is given a fresh view model that
 * carries the listener, and the holder keeps both.
 */
package app.faw.buttons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.ButtonPairBinding
import com.application.zomato.R
import com.application.zomato.foodatwork.fawButtonSnippet.FawHomeButtonsData
import ui.rv.snap.BaseViewHolder

/**
 * Shows a FawHomeButtonsData row: its two buttons, whose taps go to [listener].
 */
class FawHomeButtonsRenderer(private val listener: FawHomeButtonsListener?) :
    DataBindingRenderer<FawHomeButtonsData>(FawHomeButtonsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the holder's view itself.
        val binding = DataBindingUtil.inflate<ButtonPairBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_faw_home_button_snippet, parent, false
        )
        // Each holder gets its own view model, while all of them share this one listener.
        val viewModel = FawHomeButtonsViewModel(listener)
        binding.setActionData(viewModel)
        return BaseViewHolder<FawHomeButtonsData, FawHomeButtonsViewModel>(binding, viewModel)
    }
}
