package app.user.profile.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.user.profile.data.ProfileHeaderData
import com.application.zomato.data.UserPageTab
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.repository.UserJourneyRepository.JourneyType
import com.application.zomato.user.profile.tabs.TabType
import com.application.zomato.user.profile.views.UserJourneyFeedListFragment

/**
 * The profile's pages: one per tab that the server lists for the user. Been-there gets the
 * been-there list; the others get the journey feed of their type.
 */
class ProfileAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private var tabs: List<UserPageTab> = emptyList()

    var headerData: ProfileHeaderData? = null
        set(value) {
            field = value
            // Tabs of a type that no page shows are left out.
            tabs = value?.tabs.orEmpty().filter { journeyTypeOf(it.getId()) != null }
        }

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title

    override fun getItem(position: Int): Fragment {
        val userId = headerData?.userId ?: 0
        val type = journeyTypeOf(tabs[position].getId())
        if (type == JourneyType.BEENTHERE) {
            return BeenHereFragment().apply {
                arguments = Bundle().apply { putInt("USER_ID_BUNDLE_KEY", userId) }
            }
        }
        return UserJourneyFeedListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type?.type ?: JourneyType.DINELINE.type)
                putInt("USERID", userId)
            }
        }
    }

    // The tabs may change on each load, so every page is made anew.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * The index of the first tab of the given type, or -1 when the user has none.
     */
    fun indexOf(type: TabType) = tabs.indexOfFirst { it.getId() == type }

    private fun journeyTypeOf(tabType: TabType) = when (tabType) {
        TabType.USER_PROFILE_TAB_DINELINE -> JourneyType.DINELINE
        TabType.USER_PROFILE_TAB_REVIEWS -> JourneyType.REVIEWS
        TabType.USER_PROFILE_TAB_MEDIA -> JourneyType.PHOTOS
        TabType.USER_PROFILE_TAB_BLOG -> JourneyType.BLOGS
        TabType.USER_PROFILE_TAB_BEENTHERE -> JourneyType.BEENTHERE
        else -> null
    }
}
