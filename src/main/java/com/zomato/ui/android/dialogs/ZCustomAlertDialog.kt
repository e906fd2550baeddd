/*
 * Shows a simple alert with a message and two buttons, built through the nested Builder. The
 * Builder puts the message and button texts into a Bundle and keeps a ClickListener; show()
 * creates the fragment, hands over both and shows it under a fixed tag. onCreateView reads the
 * Bundle into an AlertViewModel bound to a data-binding layout. Button taps go to the caller's
 * listener, or dismiss the dialog when none was given. The listener is a plain field and is not
 * part of the arguments the fragment framework restores.
 */
package com.zomato.ui.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.CustomAlertDialogLayoutBinding
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.ViewModel

class ZCustomAlertDialog : DialogFragment() {

    /**
     * Set only by Builder.show; stays null when the caller gives no listener.
     */
    private var listener: ClickListener? = null

    companion object {
        /**
         * Bundle keys shared by the Builder (writer) and onCreateView (reader).
         */
        const val MESSAGE = "message"
        const val POSITIVE = "positive"
        const val NEGATIVE = "negative"
    }

    class Builder(private var activity: FragmentActivity) {

        var listener: ClickListener? = null
        /**
         * Becomes the fragment's arguments; calling a setter twice keeps the last value, and a key
         * never set reads back as null.
         */
        val args: Bundle = Bundle()

        fun setMessage(message: String?) {
            args.putString(MESSAGE, message)
        }

        fun setPositiveButton(textRes: Int) {
            // The string resource is resolved when the setter is called, not when the dialog is
            // shown.
            args.putString(POSITIVE, ResourceHelper.getString(textRes))
        }

        fun setNegativeButton(textRes: Int) {
            args.putString(NEGATIVE, ResourceHelper.getString(textRes))
        }

        fun show() {
            val dialog = ZCustomAlertDialog()
            dialog.listener = listener
            dialog.arguments = args

            // Theme 0 tells DialogFragment to use its default theme for STYLE_NO_TITLE.
            dialog.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )
            // The fixed tag is used for every instance shown by the Builder.
            dialog.show(activity.supportFragmentManager, "ZCustomAlertDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val alertViewModel = AlertViewModel().apply {
            this.message = arguments?.getString(ZCustomAlertDialog.MESSAGE)
            this.positive = arguments?.getString(ZCustomAlertDialog.POSITIVE)
            this.negative = arguments?.getString(ZCustomAlertDialog.NEGATIVE)
            // Wraps the caller's listener so the view model always has a non-null listener to
            // call.
            this.listener = object : ClickListener {
                override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
                    // onPositiveClick returns Unit, which is non-null, so the elvis branch runs
                    // only when no caller listener is set. A caller listener gets this dialog and
                    // must dismiss it itself.
                    this@ZCustomAlertDialog.listener?.onPositiveClick(this@ZCustomAlertDialog)
                        ?: run { this@ZCustomAlertDialog.dismiss() }
                }

                override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
                    this@ZCustomAlertDialog.listener?.onNegativeClick(this@ZCustomAlertDialog)
                        ?: run { this@ZCustomAlertDialog.dismiss() }
                }
            }
        }

        val binding = CustomAlertDialogLayoutBinding.inflate(
            inflater,
            container,
            false
        )

        binding.setViewModel(alertViewModel)

        // White rounded-rectangle background sized by R.dimen.size4, set on the inflated root
        // instead of in the layout.
        binding.root.background = ViewUtils.getRoundedRectDrawable(
            ResourceHelper.getColor(R.color.color_white),
            ResourceHelper.getDimension(R.dimen.size4)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class AlertViewModel : ViewModel() {
        // Each setter notifies data binding with the property's binding id
        var message: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(376)
            }
        var positive: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(476)
            }
        var negative: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(404)
            }
        /**
         * Holds the wrapper from onCreateView, not the caller's listener directly.
         */
        var listener: ClickListener? = null
    }

    /** The dialog is null when a tap comes through the alert binding, which holds no dialog. */
    interface ClickListener {
        fun onPositiveClick(dialog: ZCustomAlertDialog?)
        fun onNegativeClick(dialog: ZCustomAlertDialog?)
    }
}
