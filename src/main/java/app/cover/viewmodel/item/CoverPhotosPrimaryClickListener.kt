/*
 * Click handler that ignores the clicked view and asks the view model's repository to fetch the
 * cover photo.
 */
package app.cover.viewmodel.item

import android.view.View
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import app.core.click.listener.ClickListener

class CoverPhotosPrimaryClickListener(private val viewModel: CoverPhotosViewModel) : ClickListener {
    override fun onClick(v: View) {
        viewModel.repository.fetchCoverPhoto()
    }
}
