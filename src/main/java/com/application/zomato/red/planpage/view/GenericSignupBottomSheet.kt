/*
 * Bottom sheet dialog fragment that collects an email and a phone number for a suspended plan and
 * passes them to a SignupListener. newInstance stores the section and the edit flag as arguments.
 * onAttach resolves the listener, and onCreateView inflates the layout, reads those arguments and
 * builds the ViewHolder. onActivityCreated then fills in the texts, hints and prefilled values, so
 * it depends on running after onCreateView. Submitting dismisses the sheet and calls
 * onSignupSubmitted, while any dismissal releases the keyboard helper and hides the keyboard.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.application.zomato.red.data.SuspendedPlanSection
import com.clevertap.android.sdk.R as ClevertapR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.iconFonts.IconFont
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.editText.ZNewEditTextFinal
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

import app.membership.model.benefit.SuspendedPlanSectionData
import app.utils.KeyboardHelper
import app.utils.ResourceHelper

class GenericSignupBottomSheet : BaseBottomSheetProviderFragment() {
    /**
     * Read from the arguments in onCreateView; it supplies the texts, the prefilled user and the
     * country.
     */
    var suspendedPlanSection: SuspendedPlanSection? = null
    /**
     * Null when there are no arguments, which is treated like false, so prefilled fields get
     * disabled.
     */
    private var allowEdit: Boolean? = false
    private var holder: ViewHolder? = null
    private var rootView: View? = null
    /**
     * May be set by the caller before attach; otherwise it is resolved in onAttach, and it is
     * cleared in onDetach.
     */
    var listener: SignupListener? = null
    /**
     * Created in onActivityCreated only when both the dialog's decor view and the root view exist.
     */
    var layoutHelper: KeyboardHelper? = null

    companion object {
        private const val SIGNUP_DATA = "signUpData"
        private const val ALLOW_EDIT = "ALLOW_EDIT"

        /**
         * Only the inner suspendedPlanSection is stored, not the wrapper, and putSerializable
         * requires it to be Serializable.
         */
        fun newInstance(suspendedPlanSectionData: SuspendedPlanSectionData, allowEdit: Boolean): GenericSignupBottomSheet {
            val instance = GenericSignupBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(SIGNUP_DATA, suspendedPlanSectionData.suspendedPlanSection)
            bundle.putSerializable(ALLOW_EDIT, allowEdit)
            instance.arguments = bundle
            return  instance
        }
    }

    interface SignupListener {
        fun onSignupSubmitted(phone: String, email: String, isd: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without bottom sheet data, the title, the hints and the button text are left untouched.
        suspendedPlanSection?.planSectionBottomSheetData?.let { data ->
            holder?.root?.apply {
                holder?.title?.text = data.heading
                holder?.subtitle?.text = data.subheading
                val emailHint = data.firstInputHint
                // A null or blank email hint falls back to the enter_your_email string; the phone
                // hint gets no such fallback.
                if(emailHint?.isBlank() == false)  {
                    holder?.emailEditText?.setEditTextHint(emailHint)
                }
                else {
                    holder?.emailEditText?.setEditTextHint(ResourceHelper.getString(R.string.enter_your_email))
                }
                holder?.phoneEditText?.setEditTextHint(data.secondInputHint)
                holder?.actionButton?.setTitle(data.ctaText)
            }
        }

        suspendedPlanSection?.user?.email?.let {
            if(!TextUtils.isEmpty(it)) {
                holder?.emailEditText?.setText(it)
                // A field is locked only when it was prefilled with a non-empty value and editing
                // is not allowed.
                if (allowEdit != true) {
                    holder?.emailEditText?.disable()
                }
            }
        }

        suspendedPlanSection?.user?.phone?.let {
            if(!TextUtils.isEmpty(it)) {
                holder?.phoneEditText?.setText(it)
                if (allowEdit != true) {
                    holder?.phoneEditText?.disable()
                }
            }
        }

        holder?.apply {
            actionButton.setOnClickListener(SignupClickListener(holder))
            root.findViewById<IconFont>(R.id.close).setOnClickListener(CloseClickListener())

            // The ISD code is prefixed with a plus sign, so a code of 44 becomes "+44".
            suspendedPlanSection?.country?.let {
                root.findViewById<LinearLayout>(R.id.phone_container)
                    .findViewById<IsdEditText>(R.id.et_isd)
                    .setCountry(it.countryId, StringBuilder("+").append(it.countryIsdCode).toString(), false)
            }

            root.findViewById<LinearLayout>(R.id.phone_container).apply {
                // The ISD field's text box is always disabled, so only the setCountry call above
                // can change the code.
                findViewById<IsdEditText>(R.id.et_isd).viewHolder?.editText?.isEnabled = false
            }
        }

        val decorView = dialog?.window?.decorView
        val contentView = rootView
        if (decorView != null && contentView != null) {
            layoutHelper = KeyboardHelper(decorView, contentView)
        }
        layoutHelper?.attachListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // Prefers the parent fragment and otherwise uses the hosting context; if neither
            // implements SignupListener, the listener stays null and submitting does nothing.
            listener = (parentFragment ?: context) as? SignupListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.layout_signup_bottom_sheet, container, false)
        suspendedPlanSection = arguments?.getSerializable(SIGNUP_DATA) as? SuspendedPlanSection
        allowEdit = arguments?.getBoolean(ALLOW_EDIT)
        // The holder must exist before onActivityCreated, which reaches every view through it.
        holder = ViewHolder(rootView!!)
        // Forces the sheet fully expanded when shown and opens the soft keyboard with it.
        dialog?.setOnShowListener(BottomSheetShowListener)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Releases the helper attached in onActivityCreated, then hides the keyboard for the host
        // activity.
        layoutHelper?.release()
        KeyboardHelper.hideKeyboard(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialog: DialogInterface?) {
            val d = dialog as BottomSheetDialog
            // Looks up the sheet's frame by the design_bottom_sheet id; if it is not found, the
            // state is left unchanged.
            val bottomSheet = d.findViewById<FrameLayout>(ClevertapR.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Looks up the sheet's views once from the inflated root.
     */
    class ViewHolder(val root: View) {
        val title: NitroTextView = root.findViewById(R.id.title)
        val subtitle: NitroTextView = root.findViewById(R.id.subtitle)
        val phoneEditText: ZEditTextFinal = root.findViewById(R.id.et_phone)
        val emailEditText: ZNewEditTextFinal = root.findViewById(R.id.et_email)
        val actionButton: ZUKButton = root.findViewById(R.id.button)
    }

    private inner class SignupClickListener(val holder: ViewHolder?): View.OnClickListener {
        override fun onClick(v: View?) {
            val phone = holder?.phoneEditText?.textFromEditText ?: ""
            val email = holder?.emailEditText?.viewHolder?.editText?.text.toString() ?: ""
            // The country code falls back to 0 when the ISD view cannot be found.
            val isd = holder?.root?.findViewById<LinearLayout>(R.id.phone_container)
                ?.findViewById<IsdEditText>(R.id.et_isd)?.countryCode ?: 0

            // Acts only if a listener exists, and dismisses before calling it; otherwise the sheet
            // stays open.
            listener?.let {
                dismiss()
                it.onSignupSubmitted(phone, email, isd)
            }
        }
    }

    private inner class CloseClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            dismiss()
        }
    }
}
