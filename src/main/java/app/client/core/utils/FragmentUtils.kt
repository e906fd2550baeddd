package app.client.core.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts the fragment into the container under the tag, replacing what the container held.
 */
fun attachFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
    fragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}
