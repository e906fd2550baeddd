/*
 * Starts an in-app update check each time a Boolean update arrives, whatever its value. It creates
 * an AppUpdateManager for the fragment's context and registers the fragment as that manager's
 * listener. It then asks for the update info task and attaches success and failure handlers to it.
 */
package com.library.zomato.ordering.crystalrevolution.view

import app.crystal.listeners.PaymentFailureListener
import app.crystal.listeners.PaymentSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.TaskExecutors
import com.google.android.play.core.tasks.Task
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure15(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this must
     * run only while the fragment is attached.
     */
    override fun invoke(it: Boolean): Unit = with(fragment) {
        // Stores the client on the fragment first, because the calls below read it back from that
        // field.
        fragment.resolutionClient = AppUpdateManagerFactory.create(fragment.requireContext())
        (fragment.resolutionClient as AppUpdateManager).registerListener(fragment)
        (fragment.resolutionClient as AppUpdateManager?)?.appUpdateInfo?.also { task ->
            val taskImpl: Task<com.google.android.play.core.appupdate.AppUpdateInfo> = task
            // Both handlers run on the main thread, so they may touch views. The success handler
            // is built around the fragment, while the failure handler is one shared object rather
            // than a new instance per call.
            taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, PaymentSuccessListener(fragment))
            taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, PaymentFailureListener)
        }
    }
}
