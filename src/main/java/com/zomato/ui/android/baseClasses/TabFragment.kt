/*
 * Tab fragment that, each time it is shown, asks the StatusBarHost found through its parents to
 * reset the status bar; goToTopLevel always returns false.
 */
package com.zomato.ui.android.baseClasses

import app.ui.base.StatusBarHost
import app.ui.base.TopLevelNavigator
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

abstract class TabFragment : LazyStubFragment(), TopLevelNavigator {

    override fun onFragmentShown() {
        super.onFragmentShown()
        setupStatusBar()
    }

    open fun setupStatusBar() {
        // When no parent provides a StatusBarHost, nothing is reset.
        val statusBarHost = getFromParent(StatusBarHost::class.java)
        if (statusBarHost != null) {
            statusBarHost.resetStatusBar()
        }
    }

    override fun goToTopLevel(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
