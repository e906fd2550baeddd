package com.library.zomato.ordering.crystalrevolution.view

import app.crystal.listeners.PaymentFailureListener
import app.crystal.listeners.PaymentSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as c
import com.google.android.play.core.appupdate.AppUpdateManager as f_2
import com.google.android.play.core.tasks.TaskExecutors as e
import com.google.android.play.core.tasks.Task as q
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure15(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean): Unit = with(fragment) {
        // Stores the client on the fragment first, because the calls below read it back from that
        // field.
        fragment.resolutionClient = c.create(fragment.requireContext())
        (fragment.resolutionClient as f_2).registerListener(fragment)
        (fragment.resolutionClient as f_2?)?.appUpdateInfo?.also { task ->
            val taskImpl: q<com.google.android.play.core.appupdate.AppUpdateInfo> = task
            // The success listener holds the fragment, while the failure listener is one shared
            // instance.
            taskImpl.addOnSuccessListener(e.MAIN_THREAD, PaymentSuccessListener(fragment))
            taskImpl.addOnFailureListener(e.MAIN_THREAD, PaymentFailureListener)
        }
    }
}
