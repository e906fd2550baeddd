/*
 * Detaches every fragment the manager holds in one state-loss-tolerant transaction; a null manager
 * is ignored.
 */
@file:JvmName("FragmentUtils")

package app.home

import androidx.fragment.app.FragmentManager

fun detachAllFragments(fm: FragmentManager?) {
    if (fm != null) {
        val ft = fm.beginTransaction()
        fm.fragments.forEach { ft.detach(it) }
        ft.commitAllowingStateLoss()
    }
}
