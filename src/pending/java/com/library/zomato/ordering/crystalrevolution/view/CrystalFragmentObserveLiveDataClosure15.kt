package com.library.zomato.ordering.crystalrevolution.view

import app.crystal.listeners.PaymentFailureListener
import app.crystal.listeners.PaymentSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as c
import com.google.android.play.core.appupdate.AppUpdateManager as f_2
import com.google.android.play.core.tasks.TaskExecutors as e
import f.j.b.h.a.i.q
import kotlin.jvm.internal.Lambda

class CrystalFragmentObserveLiveDataClosure15(private val fragment: CrystalFragment) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(it: Boolean): Unit = with(fragment) {
        // Stores the result on the fragment first, because the casts below read it back from that
        // field.
        fragment.cancelBookingResult = c.a(fragment.context)
        (fragment.cancelBookingResult as f_2).c(fragment)
        (fragment.cancelBookingResult as f_2?)?.b()?.also { task ->
            val taskImpl = task as q
            // The success listener holds the fragment, while the failure listener is one shared
            // instance.
            taskImpl.b(e.a, PaymentSuccessListener(fragment))
            taskImpl.a(e.a, PaymentFailureListener.instance)
        }
    }
}
