/*
 * Pager adapter that takes its page count and page data from the communicator. Each page is a new
 * AldaNorParentFragment that carries its position's piggyback data as an argument, and that data
 * may be null.
 */
package app.stories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class StoriesPagerAdapter(fm: FragmentManager, private val pagerAdapterCommunicator: AldaNorPagerCommunicator) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return pagerAdapterCommunicator.getPageCount()
    }

    override fun getItem(position: Int): Fragment {
        val frag = AldaNorParentFragment()
        val bundle = Bundle()
        bundle.putSerializable("lockdown_piggy_back_data", pagerAdapterCommunicator.getPiggybackData(position))
        frag.arguments = bundle
        return frag
    }
}
