/*
 * Dialog button listener built from AlertActionData. The negative button runs the data's neutral
 * click action through um.p3, but only while the fragment still has an activity, and then
 * dismisses the dialog; the positive button only dismisses.
 */
package app.galvotro.schedule

import com.application.zomato.galvotro.v2.GalvotroScheduleFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog
import f.j.b.f.h.a.um

class NeutralActionDialogListener(
    private val fragment: GalvotroScheduleFragment,
    private val data: AlertActionData
) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(dialogInterface: ZCustomDialog?) {
        fragment.activity?.let { activity ->
            um.p3(data.neutralAction?.clickAction, activity, null, null, 12)
        }
        dialogInterface?.dismiss()
    }

    override fun onPositiveClicked(dialogInterface: ZCustomDialog?) {
        dialogInterface?.dismiss()
    }
}
