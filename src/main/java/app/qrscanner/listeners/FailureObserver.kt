/*
 * Reacts to a failed QR resolution. If the failure has sheet data and the activity is neither
 * finishing nor destroyed, it enters fallback mode and shows a DineBottomSheet. A message, if any,
 * shows as a long snackbar on the sheet container. The scanner's bottom sheet is collapsed in
 * every case.
 */
package app.qrscanner.listeners

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet

class FailureObserver<T>(val activity: QrCaptureActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // This cast is non-null, so a null value throws.
        val data = t as ZQRResolvingFailedData
        //check for data in QrError
        data.bottomSheetData?.let { sheetData ->
            //response has bottomsheet data to display
            (activity as? Activity)?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { validActivity ->
                //activity is still alive: show the bottom sheet
                activity.isFallbackMode = true
                // Passing this observer lets the listener reach the typed capture activity, so it
                // can leave fallback mode later.
                DineBottomSheet(sheetData, BottomSheetListener(validActivity, sheetData, this), false)
                    .show(activity.supportFragmentManager, "DineBottomSheet")
            }
        }
        data.message?.let {
            Snackbar.make(activity.findViewById<FrameLayout>(R.id.bottomSheetContainer), it, Snackbar.LENGTH_LONG)
                .show()
        }

        //collapse bottomsheet
        QrCaptureActivity.collapseBottomSheet(activity)
    }
}
