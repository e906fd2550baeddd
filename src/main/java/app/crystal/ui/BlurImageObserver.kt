/*
 * Observes optional image data and, when a value arrives, shows it with a placeholder in the
 * fragment's blur timeline image view; a null update leaves the current image as it is.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder

class BlurImageObserver(private val fragment: CrystalFragmentV2) : Observer<ImageData?> {
  override fun onChanged(it: ImageData?) {
    if (it != null) {
      // requireView throws when the fragment has no view, so updates must arrive while its view
      // exists.
      fragment.requireView().findViewById<ZImageView?>(R.id.blur_timeline_image).setZImageDataWithPlaceholder(
          data = ZImageData.fromImageData(it),
      )
    }
  }
}
