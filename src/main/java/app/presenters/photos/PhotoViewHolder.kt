package app.presenters.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.photo.binding.AlbumPhotoItemBinding
import com.zomato.library.garsario.R
import ui.rv.snap.BaseViewHolder

/**
 * The holder of one album tile (layout_photo_text_view): its binding shows the album the shared
 * view model is given, and a tap goes to the view model's album listener.
 */
class PhotoViewHolder(binding: AlbumPhotoItemBinding, viewModel: PhotoAlbumDelegate2) :
    BaseViewHolder<PhotoAlbumRowData, PhotoAlbumDelegate2>(binding, viewModel) {

    companion object {
        @JvmStatic
        fun get(parent: ViewGroup, viewModel: PhotoAlbumDelegate2): PhotoViewHolder {
            val binding = DataBindingUtil.inflate<AlbumPhotoItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_photo_text_view, parent, false)
            binding.setPhotoItem(viewModel)
            return PhotoViewHolder(binding, viewModel)
        }
    }
}
