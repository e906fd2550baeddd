/*
 * Applies a title and background colour to the fragment's banner text each time the observed model
 * changes.
 */
package app.edition.kyc.options

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

/*
    To update title text view bg color and title data
 */
class KycTitleBgObserver<T>(val fragment: EditionKYCOptionsFragment) : Observer<T> {

    override fun onChanged(data: T?) {
        val model = data as EditionTitleBGModel?
        with(EditionKYCOptionsFragment) {
            // Views are touched only while the fragment is added and its activity is neither
            // finishing nor destroyed, so late emissions are ignored.
            fragment.takeIf { it.isAdded }?.let { kycFragment ->
                kycFragment.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // When getColorFromData returns null, the background falls back to the
                        // transparent colour resource.
                        fragment.bannerText?.setBackgroundColor(getColorFromData(activity, model?.bgColor)
                                ?: ContextCompat.getColor(activity, R.color.color_transparent))
                        // The text is reset even when the model is null, since model?.title is
                        // passed through as null.
                        fragment.bannerText?.setZTextDataDefault(ZTextData.create(13, model?.title))
                    }
                }
            }
        }
    }
}
