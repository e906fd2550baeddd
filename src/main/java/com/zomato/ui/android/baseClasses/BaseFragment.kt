/*
 * Base fragment that answers component lookups through its parent fragment or host context and
 * logs each attach, detach, pause and resume through ZCrashLogger, using the class's canonical
 * name. On attach, a subclass that is a ConditionChecker is checked for a ChildConditionProvider
 * parent, and a mismatch is only logged, never thrown. When marked visible through
 * setUserVisibleHint, the fragment's class name is stored as the Crashlytics custom key
 * "fragment".
 */
package com.zomato.ui.android.baseClasses

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.base.ChildConditionProvider
import app.ui.base.ComponentLocator
import app.ui.base.ConditionChecker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.commons.logging.ZCrashLogger

abstract class BaseFragment : Fragment(), ComponentLocator {
    // A component that no parent holds comes back as null.
    override fun <T> get(clazz: Class<T>): T? {
        return getFromParent(clazz)
    }

    /**
     * The parent fragment takes precedence over the context; if neither is a ComponentLocator,
     * null comes back.
     */
    fun <T> getFromParent(clazz: Class<T>): T? {
        val parent = if (parentFragment != null) parentFragment else context
        return if (parent is ComponentLocator) {
            parent.get(clazz)
        } else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is ConditionChecker) {
            val fragmentName = this.javaClass.simpleName
            // Both the name and the checked object prefer the parent fragment over the attaching
            // context, so they always describe the same parent.
            val parentName = if (parentFragment != null) parentFragment!!.javaClass.simpleName else context.javaClass.simpleName
            val parent = if (parentFragment != null) parentFragment else context
            // The check reports through logException and lets the attach continue normally.
            if (parent !is ChildConditionProvider) {
                ZCrashLogger.logException(Throwable("Parent $parentName of $fragmentName should be a BackPressPropagator"))
            }
        }
        // canonicalName is null for anonymous and local classes.
        ZCrashLogger.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.ATTACHED)
    }

    override fun onDetach() {
        super.onDetach()
        ZCrashLogger.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.DETACHED)
    }


    override fun onPause() {
        super.onPause()
        ZCrashLogger.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        ZCrashLogger.logUiEvent(javaClass.canonicalName, ZCrashLogger.UI_TYPE.FRAGMENT, ZCrashLogger.UI_EVENT_TYPE.RESUMED)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each fragment that becomes visible overwrites the same key, so the key holds the most
        // recently shown one.
        if (isVisibleToUser) {
            val className = javaClass.canonicalName
            // Only names that ZCrashLogger.isValid accepts are recorded.
            if (ZCrashLogger.isValid(className)) {
                FirebaseCrashlytics.getInstance().setCustomKey("fragment", className)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
