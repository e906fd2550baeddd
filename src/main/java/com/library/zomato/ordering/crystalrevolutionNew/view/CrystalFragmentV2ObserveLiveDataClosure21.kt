package com.library.zomato.ordering.crystalrevolutionNew.view

import app.crystal.ui.InAppFailureListener
import app.crystal.ui.InAppSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.TaskExecutors
import com.google.android.play.core.tasks.Task

// Creates the client, registers the fragment as its listener and requests its task on the main thread.
class CrystalFragmentV2ObserveLiveDataClosure21(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  /**
   * The Boolean value is ignored, and each emission builds a fresh client that replaces
   * the fragment's resolutionClient.
   */
  override fun invoke(bool: Boolean) {
    val client = AppUpdateManagerFactory.create(fragment.requireContext())
    fragment.resolutionClient = client
    (client as AppUpdateManager).registerListener(fragment)
    val resolutionClient = fragment.resolutionClient ?: return
    // Nothing is registered when the client returns no request task.
    val requestTask = (resolutionClient as AppUpdateManager).appUpdateInfo ?: return
    val mainThread = TaskExecutors.MAIN_THREAD
    (requestTask as Task<AppUpdateInfo>).addOnSuccessListener(mainThread, InAppSuccessListener(fragment))
    // Both listeners run on the same executor, the main thread's.
    requestTask.addOnFailureListener(mainThread, InAppFailureListener)
  }
}
