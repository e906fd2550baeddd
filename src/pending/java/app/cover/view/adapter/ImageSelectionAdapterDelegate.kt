package app.cover.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import androidx.databinding.DataBindingUtil
import app.ui.binding3.CoverImageBindingBase as SsiCoverPhotoPreviewBinding
import ui.rv.snap.BaseViewHolder
import app.cover.viewmodel.item.ImageSelectionItemViewModel
import com.application.zomato.R
import com.application.zomato.user.cover.model.data.ImageSelectionData

class ImageSelectionAdapterDelegate(
    private val listener: ImageSelectionItemViewModel.ImageSelectionListener?
) : DataBindingRenderer<ImageSelectionData>(ImageSelectionData::class.java) {

    /**
     * Each holder gets its own item view model sharing the single listener. Binding the view model
     * before the holder is built means setItem updates reach the layout through notifyChange.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed for layout params, but the view is not attached, because
        // RecyclerView attaches it itself.
        val viewModel = ImageSelectionItemViewModel(listener)
        val binding = DataBindingUtil.inflate<SsiCoverPhotoPreviewBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_image_selection, parent, false
        )
        binding.setViewModel(viewModel)
        return BaseViewHolder<ImageSelectionData, ImageSelectionItemViewModel>(binding, viewModel)
    }
}
