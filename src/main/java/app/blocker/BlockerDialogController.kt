/*
 * Owns one blocker web-view dialog fragment for one activity and shows or dismisses it at most
 * once at a time. The fragment is built at construction with the URL in its arguments. Before
 * showing, showDialog copies the latest URL onto it, and the internal listener keeps that URL in
 * step with the fragment's onUrlChanged calls. dialogShown guards both directions, so repeated
 * show or dismiss calls do nothing.
 */
package app.blocker

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.lifecycle.ActivityLifecycleDispatcher
import app.common.ActivityUtils
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import java.lang.ref.WeakReference

class BlockerDialogController(
    private val cancelable: Boolean,
    var activityRef: WeakReference<Activity>?,
    private var url: String?
) : Dismissable {
    /**
     * Given to the fragment only while it is shown; on dismissal it clears
     * ActivityLifecycleDispatcher.listener.
     */
    private val listener =  object : DialogListener {
        override fun onDismissed() {
            ActivityLifecycleDispatcher.listener = null
        }

        override fun onUrlChanged(url: String?) {
            this@BlockerDialogController.url = url
        }
    }
    private var dialogShown: Boolean = false

    private val dialogFragment: DialogFragment = AppBlockerWebViewDialogFragment().apply {
        val bundle = Bundle()
        bundle.putString("url", url)
        arguments = bundle
    }

    init {
        // Wraps the activity in a new WeakReference, so clearing the caller's reference, as
        // AppBlockerManager.onCreate does, leaves this one intact.
        activityRef = WeakReference(activityRef?.get())
        dialogFragment.isCancelable = cancelable
    }


    fun showDialog() {
        if (activityRef?.get() !is AppCompatActivity) {
            return
        }

        val activity = activityRef?.get() as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager

        if (dialogShown) {
            return
        }
        val fragment = dialogFragment
        // The URL may have changed through onUrlChanged since construction, so it is pushed again
        // before each show.
        if (fragment is AppBlockerWebViewDialogFragment) {
            (fragment as AppBlockerWebViewDialogFragment).url = url
        }
        if (ActivityUtils.isActivityInvalid(activityRef?.get())) { return

        } else {
            dialogFragment.show(fragmentManager, AppBlockerWebViewDialogFragment.TAG)
            val fragment = dialogFragment
            if (fragment is AppBlockerWebViewDialogFragment) {
                (fragment as AppBlockerWebViewDialogFragment).callback = listener
            }
            dialogShown = true
        }
    }

    override fun dismiss() {
        if (!dialogShown) {
            return
        }
        dialogFragment.dismiss()
        val fragment = dialogFragment
        if (fragment is AppBlockerWebViewDialogFragment) {
            (fragment as AppBlockerWebViewDialogFragment).callback = null
        }
        dialogShown = false
    }

    interface DialogListener {
        fun onUrlChanged(url: String?)
        fun onDismissed()
    }
}
