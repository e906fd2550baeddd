/*
 * Handles a mask-call action. When no network is available, it shows a dialog with a retry button
 * and a cancel button. When a network is available, it passes the action's number to um.g3.
 */
package com.library.zomato.ordering.crystalrevolution.view

import app.config.token.NetworkUtils
import dialog.listeners.ZCustomDialog
import app.crystal.listeners.MaskCallDialogListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import f.j.b.f.h.a.um

class CrystalBottomSheetFragmentObserveLiveDataClosure16(private val fragment: CrystalBottomSheetFragment) : Function1<MaskCallAction, Unit> {
    override fun invoke(it: MaskCallAction) {
        fragment.apply {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ZCustomDialog.Builder(activity).apply {
                    messageText = getString(R.string.otof_no_network_dialog_title)
                    positiveText = getString(R.string.data_kit_try_again)
                    setNegativeButton(R.string.cancel)
                    // The listener gets both the fragment and this exact action, so the dialog's
                    // buttons can act on the same call request.
                    listener = MaskCallDialogListener(this@CrystalBottomSheetFragmentObserveLiveDataClosure16.fragment, it)
                }.show()
            } else {
                // If the number is null, nothing happens. Inside this let, it refers to the number
                // string and no longer to the action.
                it.number?.let {
                    um.g3(activity, it)
                }
            }
        }
    }
}
