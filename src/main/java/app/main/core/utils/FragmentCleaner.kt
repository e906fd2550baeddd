package app.main.core.utils

import androidx.fragment.app.FragmentManager

/** Lets go of a screen's fragments when the screen goes away, so that none outlives it. */
object FragmentCleaner {
    @JvmStatic
    fun clear(fragmentManager: FragmentManager?) {
        if (fragmentManager == null || fragmentManager.isDestroyed || fragmentManager.fragments.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
    }
}
