package app.tabs.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.data.TabEnum
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment

/**
 * The fragments that a restaurant tab (ObpBaseFragment) shows below its header.
 */
class TabPagerHelper {
    companion object {
        /**
         * The photos or the reviews of the restaurant, with the tab's support bundle as arguments;
         * null for the tabs that list their own items.
         */
        @JvmStatic
        fun getTabViewHolderFragment(tabId: String, bundle: Bundle): Fragment? = when (tabId) {
            TabEnum.TAB_TYPE_PHOTOS.id -> PhotosParentFragment().apply { arguments = bundle }
            TabEnum.TAB_TYPE_REVIEW.id -> ReviewDisplayFragment.newInstance(bundle)
            else -> null
        }
    }
}
