/*
 * Pages a fixed count of customisation screens, with the count set at construction. Each getItem
 * call creates a new EDVCustomisationFragment whose arguments hold its page index under
 * "position".
 */
package app.menucart.listeners

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment

class CustomisationPagerAdapter(
    fragment: EDVFragment,
    private val count: Int,
    fm: FragmentManager,
    ) : androidx.fragment.app.FragmentPagerAdapter(fm) {
    override fun getCount() = count

    override fun getItem(position: Int): Fragment {
        val customisationFragment = EDVCustomisationFragment()
        customisationFragment.arguments = Bundle().apply { putInt("position", position) }
        return customisationFragment
    }
}
