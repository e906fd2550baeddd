@file:JvmName("FragmentUtils")

package app.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.BackStackRecord as a

fun detachAllFragments(fm: FragmentManager?) {
    // A null manager is silently ignored.
    if (fm != null) {
        val ft = a(fm)
        fm.O()?.forEach { ft.k(it) }
        ft.h()
    }
}
