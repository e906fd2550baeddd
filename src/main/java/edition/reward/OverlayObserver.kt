/*
 * Forwards every overlay value from LiveData to the fragment's overlay view through the shared
 * animation helper.
 */
package edition.reward

import androidx.lifecycle.Observer
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayHelper

class OverlayObserver(
        val fragment: EditionRewardFragment
) : Observer<NitroOverlayData> {

    /**
     * Null values are passed on to the helper as they arrive rather than filtered out here.
     */
    override fun onChanged(data: NitroOverlayData?) {
        EditionOverlayHelper.utils.animateOverlay(
                fragment.overlay,
                data
        )
    }
}
