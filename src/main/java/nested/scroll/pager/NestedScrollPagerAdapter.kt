/*
 * Pager adapter that lets only the current page take part in nested scrolling. Whenever a page
 * becomes primary, it searches the direct children of that fragment's root view for the first
 * NestedScrollingChild. It enables nested scrolling on that child and disables it on the child
 * enabled before.
 */
package nested.scroll.pager

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class NestedScrollPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var nestedScrollChild: NestedScrollingChild? = null
    private var container: ViewGroup? = null
    /**
     * If the fragment has no view, or its root is not a ViewGroup, the previously enabled child
     * stays enabled.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        val fragment = `object` as? Fragment
        val viewGroup = fragment?.view as? ViewGroup
        if (viewGroup != null) {
            this.container = viewGroup
            var nestedScrollChild: NestedScrollingChild? = null
            // Only direct children are searched; the root itself and deeper descendants are not
            // checked.
            for (i in 0 until viewGroup.childCount) {
                if (viewGroup.getChildAt(i) is NestedScrollingChild) {
                    nestedScrollChild = viewGroup.getChildAt(i) as NestedScrollingChild
                    break
                }
            }
            // Only the primary page's scrolling child takes part in nested scrolling
            if (nestedScrollChild != this.nestedScrollChild) {
                // Reached only when the found child differs from the stored one, so a repeat call
                // for the same page changes nothing. If no child was found, the old one is
                // disabled and the field becomes null.
                this.nestedScrollChild?.isNestedScrollingEnabled = false
                nestedScrollChild?.isNestedScrollingEnabled = true
                this.nestedScrollChild = nestedScrollChild
            }
        }
    }
}
