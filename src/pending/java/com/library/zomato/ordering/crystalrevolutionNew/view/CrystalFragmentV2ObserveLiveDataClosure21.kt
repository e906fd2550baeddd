package com.library.zomato.ordering.crystalrevolutionNew.view

import app.crystal.ui.InAppFailureListener
import app.crystal.ui.InAppSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo as a
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as c
import com.google.android.play.core.appupdate.AppUpdateManager as f_2
import com.google.android.play.core.tasks.TaskExecutors as e
import f.j.b.h.a.i.q

// Creates the client, registers the fragment as its listener and requests its task on the main thread.
class CrystalFragmentV2ObserveLiveDataClosure21(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  /**
   * The Boolean value is ignored, and each emission builds a fresh client that replaces
   * cancelBookingResult.
   */
  override fun invoke(bool: Boolean) {
    val client = c.a(fragment.context)
    fragment.cancelBookingResult = client
    (client as f_2).c(fragment)
    val cancelBookingResult = fragment.cancelBookingResult ?: return
    // Nothing is registered when the client returns no request task.
    val requestTask = (cancelBookingResult as f_2).b() ?: return
    val mainThread = e.a
    (requestTask as q<a>).b(mainThread, InAppSuccessListener(fragment))
    // Both listeners run on the same executor taken from e.a.
    requestTask.a(mainThread, InAppFailureListener)
  }
}
