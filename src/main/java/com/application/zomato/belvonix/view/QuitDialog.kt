/*
 * Shows a quit confirmation as a lightly dimmed dialog with a black rounded background, and hands
 * the cancel or confirm choice to the hosting activity through QuitDialogListener. A button press
 * never dismisses the dialog itself; the dialog passes itself to the listener so the host decides
 * what to do.
 */
package com.application.zomato.belvonix.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding2.QuitDialogLayoutBinding
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.utils.ViewUtils

class QuitDialog : DialogFragment() {

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the screen behind the dialog only slightly (0.1 on a 0 to 1 scale); if there is no
        // window, the dim is left unchanged.
        dialog.window?.attributes?.dimAmount = 0.1F
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = QuitDialogLayoutBinding.inflate(inflater, container, false)
        // If the activity does not implement QuitDialogListener, both buttons do nothing.
        binding.cancelButton.setOnClickListener {
            (activity as? QuitDialogListener)?.onQuitCancelled(this)
        }
        binding.confirmButton.setOnClickListener {
            (activity as? QuitDialogListener)?.onQuitConfirmed(this)
        }
        // Taps outside the dialog no longer cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        val backgroundDrawable = ViewUtils.getRoundedRectDrawable(
            ResourceHelper.getColor(R.color.color_black),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
        )
        // Consume touches on the dialog content so they do not reach the outside
        binding.rootView.setOnTouchListener { _, _ -> true }
        binding.rootView.background = backgroundDrawable
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The dialog is null when the host closes without showing one (its close button).
     */
    interface QuitDialogListener {
        fun onQuitConfirmed(quitDialog: QuitDialog?)
        fun onQuitCancelled(quitDialog: QuitDialog?)
    }
}
