/*
 * Handles the two buttons of the exit confirmation dialog: both log an analytics event tagged with
 * the activity's analytics name and dismiss the dialog, and only the positive button then calls
 * the activity's onExitConfirmed.
 */
package app.payments.verification.view

import app.analytics2.AnalyticsEvent
import dialog.listeners.ZCustomDialog

class BackDialogListener(val activity: PaymentPollingActivity): ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        val eventBuilder = AnalyticsEvent.builder()
        eventBuilder.eventName = "PollingPageBackDeclined"
        eventBuilder.variable1 = activity.getAnalyticsName()
        eventBuilder.send()

        zCustomDialog.dismiss()
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        val eventBuilder = AnalyticsEvent.builder()
        eventBuilder.eventName = "PollingPageBackConfirmed"
        eventBuilder.variable1 = activity.getAnalyticsName()
        eventBuilder.send()

        zCustomDialog.dismiss()

        activity.onExitConfirmed()
    }
}
