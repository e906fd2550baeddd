/*
 * Shows a phone-number entry screen whose intro text, button label and prefilled number come from
 * fragment arguments, and binds it to a PhoneVerificationViewModel built from those same
 * arguments. newInstance packs the arguments, and onViewInflated reads them back, fills the
 * fields, builds a terms footer with three clickable web links and attaches observers to view
 * model events for the view's lifetime. The terms checkbox drives the view model's sendEnabled,
 * and a country chooser result feeds its countryCode.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable

import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

import com.zomato.commons.helpers.ResourceUtils
import app.payments.base.RatingBindingAdapters
import app.ui.binding3.PaymentPromoBindingBase
import f.c.a.k0.observers.TelveRiaObserver
import f.c.a.k0.observers.OtpSheetObserver
import f.c.a.k0.observers.ToastObserver

class PhoneVerificationFragment : LazyStubFragment() {

    /**
     * Reads the type once, on first access. It is nullable only because arguments may be null; a
     * bundle without the key gives the default 1.
     */
    val phoneVerificationType: Int? by lazy {
        arguments?.getInt("VERIFICATION_TYPE_KEY", 1)
    }
    /**
     * Built lazily, so arguments and activity are read on first access, which is the binding setup
     * in onViewInflated. Scoping the provider to this fragment returns the same instance while the
     * fragment lives. A missing type falls back to 1 for both the repository and the source name,
     * and a missing activity gives an empty package name.
     */
    val viewModel: PhoneVerificationViewModel by lazy {
        ViewModelProvider(
                this,
                PhoneVerificationViewModel.Factory(
                        PhoneVerificationActivity.createRepository(phoneVerificationType
                                ?: 1),
                        arguments?.getString("PHONE_NUMBER_BUNDLE_KEY", ""),
                        if (activity != null) activity!!.applicationContext.packageName else "",
                        PhoneVerificationActivity.getSourceName(phoneVerificationType
                                ?: 1)
                )
        )[PhoneVerificationViewModel::class.java]
    }

    /**
     * Wraps the WebLinkSpan constructor so the footer code passes its arguments in one call.
     */
    fun createLinkSpan(color: Int, fonts: FontWrapper.Fonts, activity: Activity,
                       url: String, titleRes: Int): ClickableSpan =
            WebLinkSpan(activity, url, titleRes, fonts, color)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with this request code is handled here; every other result goes
        // to the superclass.
        if (requestCode == RESULT_CODE_COUNTRY_CHOOSER && resultCode == Activity.RESULT_OK) {
            // getInt returns 0 for a missing key, so the "91" fallback applies only when data or
            // its extras are null. For example, extras holding country_isd_code 44 give "+44".
            val isdCode = "+" + (data?.extras?.getInt("country_isd_code") ?: "91")
            val countryId = (data?.extras?.getInt("country_id") ?: 1)
            // The country id and the "+"-prefixed code are published as one pair, so observers see
            // both change together.
            viewModel.countryCode.value = Pair(countryId, isdCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called after the layout has been inflated. You can use this method to setup your fragment or to observe live data
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {

        val binding = getViewBinding<PaymentPromoBindingBase>()
        binding?.apply {
            lifecycleOwner = this@PhoneVerificationFragment
            setViewModel(this@PhoneVerificationFragment.viewModel)
        }

        // The ISD code is filled in only when a phone number was passed. A code without a number
        // is ignored.
        val phoneNumberText = arguments?.getString("PHONE_NUMBER_BUNDLE_KEY", "") ?: ""
        val phoneNumberIsdCode = arguments?.getString("PHONE_NUMBER_ISD_BUNDLE_KEY", "") ?: ""

        val phoneField = binding?.emailInput
        if (!TextUtils.isEmpty(phoneNumberText)) {
            phoneField?.setText(phoneNumberText)
            // Selects the whole prefilled number so the first keystroke replaces it.
            phoneField?.setSelection(0, phoneNumberText.length)

            val isdCodeField = binding?.phoneInput
            if (!TextUtils.isEmpty(phoneNumberIsdCode)) {
                isdCodeField?.setText(phoneNumberIsdCode)
            }
        }

        val introText: String
        val buttonText: String

        // Without a default, getInt returns 0 for a missing key, which falls to the else branch
        // and leaves both texts empty. Type 2 shows the OTP intro with a send-OTP label, and type
        // 1 shows the linking intro with a continue label.
        when (arguments?.getInt("VERIFICATION_TYPE_KEY")
                ?: 1) {
            2 -> {
                introText = ResourceUtils.getString(R.string.phone_verification_intro_msg_2)
                buttonText = ResourceUtils.getString(R.string.send_otp)
            }
            1 -> {
                introText = ResourceUtils.getString(R.string.phone_verification_link_intro)
                buttonText = ResourceUtils.getString(R.string.ui_kit_continue)
            }
            else -> {
                introText = ""
                buttonText = ""
            }
        }

        binding?.subtitleView?.apply {
            text = introText
        }

        binding?.submitButton?.apply {
            setButtonPrimaryText(buttonText)
        }


        //setting up the terms text
        binding?.footerView?.apply {
            // The footer shows one localized sentence. Each of the three policy phrases found
            // inside it becomes a link that opens its URL in a web view.
            val lightColor = ResourceUtils.getColor(R.color.sushi_red_500)
            val fullMessage = ResourceUtils.getString(R.string.faw_linking_terms)
            val fonts = FontWrapper.Fonts.Semibold

            val privacyString = ResourceUtils.getString(R.string.about_us_privacypolicy)
            val tncString = ResourceUtils.getString(R.string.about_us_terms_of_use)
            val contentPolicyString = ResourceUtils.getString(R.string.content_policies)

            val ssb = SpannableStringBuilder(fullMessage)

            // The spans hold the host activity, which they need to start the web view when tapped.
            val privacy = createLinkSpan(lightColor, fonts, activity as Activity,
                    (ResourceUtils.getString(R.string.order_about_privacy_policy_url)), R.string.about_us_privacypolicy)
            val content = createLinkSpan(lightColor, fonts, activity as Activity, (ResourceUtils.getString(R.string.order_policy_mobile_url)), R.string.content_policies)
            val tnsUrl = createLinkSpan(lightColor, fonts, activity as Activity, (ResourceUtils.getString(R.string.order_about_terms_conditions_url)), R.string.about_us_terms_of_use)

            // Span ranges come from locating each phrase in the full message. If a phrase is
            // missing, indexOf gives -1 and setSpan throws. The exception is logged, spans set
            // before it stay, and the text is still shown below.
            try {
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(R.color.sushi_red_500))
                ssb.setSpan(privacy, fullMessage.indexOf(privacyString), fullMessage.indexOf(privacyString) + privacyString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(colorSpan, fullMessage.indexOf(privacyString), fullMessage.indexOf(privacyString) + privacyString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(content, fullMessage.indexOf(contentPolicyString), fullMessage.indexOf(contentPolicyString) + contentPolicyString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(colorSpan, fullMessage.indexOf(contentPolicyString), fullMessage.indexOf(contentPolicyString) + contentPolicyString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(tnsUrl, fullMessage.indexOf(tncString), fullMessage.indexOf(tncString) + tncString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb.setSpan(colorSpan, fullMessage.indexOf(tncString), fullMessage.indexOf(tncString) + tncString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (ex: Exception) {
                ZCrashLogger.logException(ex)
            }

            // LinkMovementMethod is needed for taps on the ClickableSpans to reach onClick.
            setText(ssb, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The container is shown only when both the text and the icon arguments deserialize to the
        // expected types. Either missing or of another type keeps it in its layout default.
        val infoTextData = arguments?.getSerializable("PHONE_VERIFICATION_INFO_TEXTDATA") as? TextData
        val infoIconData = arguments?.getSerializable("PHONE_VERIFICATION_INFO_ICON") as? IconData
        if (infoTextData != null && infoIconData != null) {
            binding?.containerLayout?.visibility = View.VISIBLE

            if (infoTextData != null) {
                // ZTextData.create receives the number 11 together with the passed TextData.
                binding?.titleView?.setZTextDataDefault(ZTextData.create(11, infoTextData))
            }

            if (infoIconData != null) {
                RatingBindingAdapters.bindIconFont(binding?.iconView, infoIconData)
            }
        }

        viewModel.apply {

            // These observers use this fragment's view lifecycle as owner, so they end with the
            // view and are registered again when the view is recreated.
            verifiedEvent.observe(this@PhoneVerificationFragment.viewLifecycleOwner, OtpSheetObserver(this, this@PhoneVerificationFragment))

            errorMessage.observe(this@PhoneVerificationFragment.viewLifecycleOwner, ToastObserver(this@PhoneVerificationFragment))

            closeEvent.observe(this@PhoneVerificationFragment.viewLifecycleOwner, TelveRiaObserver(this@PhoneVerificationFragment))
        }

        val checkBox = view.findViewById<CheckBox>(R.id.terms_checkbox)

        val uncheckedColor = ResourceUtils.getColor(R.color.sushi_grey_400)
        val checkedColor   = ResourceUtils.getColor(R.color.sushi_red_500)

        // The first state set that matches wins, and an empty set matches any state, so it must
        // stay last as the fallback. Checked boxes take the red tint and all others the grey tint.
        val colorStateList = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_checked), //check state
                        intArrayOf() //uncheckedState
                ),
                intArrayOf(
                        checkedColor, //check state color
                        uncheckedColor //uncheckedState color
                )
        )
        ViewUtils.setButtonTintList(checkBox, colorStateList)

        // Runs only when the checked state changes, not at setup. Each change stores the new state
        // in sendEnabled and then asks the view model to recompute whether submit is enabled.
        view.findViewById<CheckBox>(R.id.terms_checkbox).setOnCheckedChangeListener { compoundButton, boolean ->
            viewModel.sendEnabled.value = boolean
            viewModel.updateSubmitEnabled()
        }

        // Gives the phone field focus once the screen is set up.
        phoneField?.requestFocus()
    }

    /**
     * To get layout id of the LazyStubFragment
     *
     * @return LayoutResourceId
     */
    override fun getLayoutResourceId() = R.layout.layout_phone_verification

    /**
     * Called when the fragment's view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clickable span that opens the given url in a web view, drawn without underline
     * in the given font and color.
     */
    class WebLinkSpan(private val activity: Activity,
                      private val url: String, private val titleRes: Int,
                      private val fonts: FontWrapper.Fonts,
                      private val color: Int) : ClickableSpan() {

        /**
         * The title string is resolved from titleRes at click time, using the activity's
         * resources.
         */
        override fun onClick(widget: View) {
            activity.startActivity(WebViewActivity.newIntent(activity, url,
                    activity.resources.getString(titleRes)))
        }

        override fun updateDrawState(ds: TextPaint) {
            // The superclass applies the default link style first. The lines after it override the
            // underline, typeface and color, so they must stay after this call.
            super.updateDrawState(ds)
            ds.isUnderlineText = false

            ds.typeface = FontWrapper.getTypeface(fonts)
            ds.color = color
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognize the country chooser result.
         */
        private const val RESULT_CODE_COUNTRY_CHOOSER = 1037

        /** The arguments under the keys that onViewInflated and the view model read back. */
        fun newInstance(phoneNumber: String, countryId: Int, countryCode: String, verificationType: Int,
                        infoText: Serializable?, infoIcon: Serializable?): PhoneVerificationFragment {
            // Every value is stored, including nulls for the info text and icon. Those nulls later
            // fail the type casts in onViewInflated and leave the info container unchanged.
            val args = Bundle()
            args.putString("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
            args.putInt("COUNTRY_ID_BUNDLE_KEY", countryId)
            args.putString("PHONE_NUMBER_ISD_BUNDLE_KEY", countryCode)
            args.putInt("VERIFICATION_TYPE_KEY", verificationType)
            args.putSerializable("PHONE_VERIFICATION_INFO_TEXTDATA", infoText)
            args.putSerializable("PHONE_VERIFICATION_INFO_ICON", infoIcon)
            return PhoneVerificationFragment().apply { arguments = args }
        }
    }
}
