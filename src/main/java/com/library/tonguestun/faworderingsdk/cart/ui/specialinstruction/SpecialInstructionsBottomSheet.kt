/*
 * Shows a bottom-sheet dialog where the user types a special instruction and submits it.
 * setArguments supplies the title, subtitle, starting text and identifier, and onCreateView
 * inflates the layout and sets up the dialog window. onActivityCreated then binds that data,
 * follows the host's visibility LiveData and wires the text watcher and both buttons. On submit,
 * the trimmed text and the identifier go to the hosting activity when it implements
 * SpecialInstructionsSource. Closing, cancelling and submitting all release the keyboard helper,
 * and dismissal hides the soft keyboard.
 */
package com.library.tonguestun.faworderingsdk.cart.ui.specialinstruction

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.tonguestun.faworderingsdk.R
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.lib.atom.ZButton
import app.cart.ui.sheet.ScrollInterceptTouchListener
import app.cart.ui.sheet.SheetVisibilityObserver
import app.cart.ui.sheet.SpecialInstructionsSource
import app.utils.KeyboardHelper
import app.utils.ResourceHelper

class SpecialInstructionsBottomSheet : BottomSheetDialogFragment() {
    private var title: String? = null
    private lateinit var rootView: View

    private var titleView: TextView? = null

    private var editText: ZEditTextFinal? = null

    private var submitButton: ZButton? = null

    private var closeButton: View? = null

    private var helper: KeyboardHelper? = null

    private var subtitle: String? = null

    /**
     * Current instruction text; it is seeded from the arguments, replaced with the trimmed input
     * on every edit, and is the value sent on submit.
     */
    private var specialInstruction: String = ""

    /**
     * Returned unchanged alongside the submitted text.
     */
    private var identifier: String = ""

    private var keyboardToggleEnabled: Boolean = true

    private var listener: SpecialInstructionsSource? = null

    private var touchLayer: View? = null

    /**
     * Shows or hides the sheet's dialog without dismissing it, following the host's visibility
     * LiveData (see SheetVisibilityObserver).
     */
    var isSheetVisible: Boolean = true
        set(value) {
            // The field is stored before the dialog changes; hide() keeps the fragment and its
            // typed text alive, unlike dismiss.
            field = value
            if (value) dialog?.show() else dialog?.hide()
        }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The non-null assertion means a null bundle throws here; missing keys fall back to empty
        // strings.
        title = args!!.getString("title", "")
        val instruction = args!!.getString("edittext", "")
        subtitle = args!!.getString("edittextsubtitle", "")
        specialInstruction = args!!.getString("specialinstruction", "")
        identifier = args!!.getString("unique_identifier", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fw_special_instruction_bottom_sheet, container, false)
        titleView = rootView.findViewById(R.id.title)
        closeButton = rootView.findViewById(R.id.close)
        editText = rootView.findViewById(R.id.edit_text)
        submitButton = rootView.findViewById(R.id.button)
        touchLayer = rootView.findViewById(R.id.touch_layer)

        // Expand bottomSheet by default
        dialog?.setOnShowListener(ExpandOnShowListener.getInstance())
        // Show the soft keyboard with the popup without resizing the layout
        val window = dialog?.window
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.text = title
        editText?.setMessage(subtitle)

        editText?.setErrorTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
        // Attached here and released on close, cancel and submit, so each exit path must call
        // release().
        helper = KeyboardHelper(activity as Activity, rootView)
        helper!!.attachListener()
        // Tied to viewLifecycleOwner so the observer goes away with the view; with no
        // SpecialInstructionsSource host, nothing is observed.
        listener?.getVisibleLiveData()?.observe(viewLifecycleOwner, SheetVisibilityObserver(this))
        touchLayer?.setOnTouchListener(ScrollInterceptTouchListener.instance)
        // For example, a starting value of "  note " shows "note", puts the cursor at 4 and
        // enables submit. The watcher is added only afterwards, so this setText does not fire it.
        if (!TextUtils.isEmpty(specialInstruction)) {
            editText?.setText(specialInstruction.trim())
            editText?.setSelection(specialInstruction.trim().length)
            submitButton?.isEnabled = true
        } else {
            submitButton?.isEnabled = false
        }
        // Kind 0 selects the close action in ButtonClickListener.
        closeButton?.setOnClickListener(ButtonClickListener(0, this))
        editText?.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // disables submit.
                specialInstruction = editable?.toString()?.trim() ?: ""
                submitButton?.isEnabled = !TextUtils.isEmpty(specialInstruction)
            }
        })
        // Kind 1 selects the submit action.
        submitButton?.setOnClickListener(ButtonClickListener(1, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context implementing the interface becomes the listener; otherwise
        // submissions and visibility updates reach no one.
        if (context is SpecialInstructionsSource) {
            listener = context as SpecialInstructionsSource?
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        helper?.release()
        // Runs on back press or an outside touch; the helper is released before the dismiss.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference avoids holding the activity after detach and stops later submits
        // from calling it.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The keyboard is hidden only while attached to an activity, with a listener present and
        // the toggle flag set.
        if (activity != null) {
            val inputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard raised by SOFT_INPUT_STATE_VISIBLE; does nothing if it is
            // already closed.
            if (listener != null && keyboardToggleEnabled) {
                inputMethodManager.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
            }
        }
    }

    /**
     * kind picks the action: 0 closes, 1 submits then closes, and any other value does nothing.
     */
    class ButtonClickListener constructor(
        private val kind: Int,
        private var sheet: SpecialInstructionsBottomSheet
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    sheet.helper?.release()
                    sheet.dismissAllowingStateLoss()
                }
                1 -> {
                    // Sends the value kept by the text watcher, which is already trimmed, rather
                    // than re-reading the edit text.
                    sheet.listener?.onInstructionsSubmitted(
                        sheet.specialInstruction,
                        sheet.identifier
                    )
                    sheet.helper?.release()
                    sheet.dismissAllowingStateLoss()
                }
            }
        }

    }

    // Used to expand bottomSheet by default
    class ExpandOnShowListener private constructor() : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            // The cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
            // creates by default.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material library's sheet container; the non-null
            // assertion below throws if it is absent.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Forcing STATE_EXPANDED opens the sheet at full height instead of the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        companion object {

            /**
             * The listener keeps no state, so one shared instance serves every sheet.
             */
            private val instance = ExpandOnShowListener()

            fun getInstance(): ExpandOnShowListener {
                return instance
            }
        }
    }
}
