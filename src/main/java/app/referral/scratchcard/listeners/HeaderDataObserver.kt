/*
 * Observer that fills the scratch card fragment's header from each emitted
 * ReferralScratchCardData. It sets the background image, the styled title, a plain-text copy of
 * the title in the restaurant name view, and the styled subtitle. Views are found through the
 * fragment's cached view lookup, and missing header fields reach the setters as null.
 */
package app.referral.scratchcard.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardData
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderDataObserver<T>(val fragment: ReferralScratchCardFragment) : Observer<ReferralScratchCardData?> {

    override fun onChanged(scratchCardData: ReferralScratchCardData?) {
        // A null emission leaves every header view as it was.
        scratchCardData?.let {
            (fragment.`_$_findCachedViewById`(R.id.image) as ZRoundedImageView?).setZImageDataWithPlaceholder(ZImageData.fromImageData(scratchCardData?.headerData?.bgImage))
            (fragment.`_$_findCachedViewById`(R.id.card_title) as ZTextView?).setZTextDataDefault(ZTextData.create(39, scratchCardData?.headerData?.titleData))
            (fragment.`_$_findCachedViewById`(R.id.restaurantName) as ZTextView?)?.text = scratchCardData?.headerData?.titleData?.text
            (fragment.`_$_findCachedViewById`(R.id.subtitle) as ZTextView?).setZTextDataDefault(ZTextData.create(13, scratchCardData?.headerData?.subtitleData))
        }
    }
}
