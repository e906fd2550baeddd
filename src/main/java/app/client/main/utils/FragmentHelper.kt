package app.client.main.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentHelper {
    /** The activity's fragment added under the tag, or null when there is none. */
    @JvmStatic
    fun findFragmentByTag(activity: FragmentActivity?, tag: String?): Fragment? =
        activity?.supportFragmentManager?.findFragmentByTag(tag)
}
