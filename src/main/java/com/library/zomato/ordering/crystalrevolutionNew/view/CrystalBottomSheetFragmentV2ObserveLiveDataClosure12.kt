/*
 * Handles a mask call action. With no network connection, it shows a retry dialog whose listener
 * holds the fragment and the action. Otherwise it dials the action's number.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.common.helpers.ListUtils
import app.config.token.NetworkUtils
import app.crystal.ui.MaskCallDialogListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import dialog.listeners.ZCustomDialog

class CrystalBottomSheetFragmentV2ObserveLiveDataClosure12(private val fragment: CrystalBottomSheetFragmentV2) : Function1<MaskCallAction, Unit> {
    override fun invoke(it: MaskCallAction) {
        // The connection check uses the fragment's context, while the dialog is built on its
        // activity.
        if (!NetworkUtils.isNetworkConnected(fragment.context)) {
            ZCustomDialog.Builder(fragment.activity).apply {
                messageText = fragment.getString(R.string.otof_no_network_dialog_title)
                positiveText = fragment.getString(R.string.data_kit_try_again)
                setNegativeButton(R.string.cancel)
                listener = MaskCallDialogListener(fragment, it)
            }.show()
        } else {
            // A null number means no call is placed and nothing else happens.
            it.number?.apply {
                ListUtils.dialNumber(fragment.activity, this)
            }
        }
    }
}
