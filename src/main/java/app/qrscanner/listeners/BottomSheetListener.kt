/*
 * Listens to the fallback bottom sheet that FailureObserver shows. On a result, the button's click
 * action goes to n7.b0.a.A0. When there is no click action, or when the sheet is dismissed, it
 * turns fallback mode off and restarts the camera preview.
 */
package app.qrscanner.listeners

import android.app.Activity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetListener(
    private val activity: Activity,
    data: ZDineBottomSheetData,
    private val owner : FailureObserver<*>
) : DineBottomSheet.Listener {

    override fun onResult(data: ZDineBottomSheetData) {
                //Handle snippet press
                val actionData = data.button?.clickAction ?: run {
                    //no click action: leave fallback mode and restart the preview
                    with(owner) {
                        this.activity.apply {
                            isFallbackMode = false
                            startCameraPreview()
                        }
                    }

                    // Leaves onResult early, so no action is dispatched.
                    return
                }
                n7.b0.a.A0(
                    activity,
                    actionData,
                    null,
                    4
                )
    }

    override fun onDismiss() {
        //sheet dismissed: leave fallback mode and restart the preview
        with(owner) {
            this.activity.apply {
                isFallbackMode = false
                startCameraPreview()
            }
        }
    }
}
