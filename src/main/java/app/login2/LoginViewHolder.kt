/*
 * Binds the login screen's views once, at construction, into public @JvmField fields so Java
 * callers read them directly. The nested holders each take their own section root and look up
 * their children only inside it. Their lookups stay scoped to that section while sharing the outer
 * layout.
 */
package app.login2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.snippet.types.ControlCharInputFilter
import com.application.zomato.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField

import eightbitlab.com.blurview.BlurView

/**
 * Extends LoginViews, so the superclass constructor runs before any of these field initialisers.
 */
class LoginViewHolder(rootView: View) : LoginViews(rootView) {
    @JvmField val isdInput = rootView.findViewById<IsdEditText>(R.id.fw_isd_text)
    @JvmField val mobileInput = rootView.findViewById<ZEditTextFinal>(R.id.fw_mobile_edit_text)
    @JvmField val sendOtpButton = rootView.findViewById<ZButton>(R.id.send_otp_button)
    @JvmField val personalDetails = PersonalDetailsHolder(rootView.findViewById(R.id.personal_details_layout))
    @JvmField val socialLogin = SocialLoginHolder(rootView.findViewById(R.id.link_email_layout))
    /**
     * The OTP options reuse the LoginViews.OtpViews holder, scoped to the otp_options section.
     */
    @JvmField val optionsSection = LoginViews.OtpViews(rootView.findViewById(R.id.otp_options))
    @JvmField val mainRoot = rootView.findViewById<ConstraintLayout>(R.id.main_root)
    @JvmField val blurView = rootView.findViewById<BlurView>(R.id.blur_view)
    @JvmField val backgroundImage = rootView.findViewById<ImageView>(R.id.bg_image)
    @JvmField val phoneNumberContainer = rootView.findViewById<LinearLayout>(R.id.phone_number_container)
    @JvmField val loginFlow = rootView.findViewById<LinearLayout>(R.id.login_flow)
    @JvmField val orContainer = rootView.findViewById<LinearLayout>(R.id.or_container)

    /**
     * The hint colour is resolved through the input's own context, so it comes from that context's
     * resources.
     */
    init {
        mobileInput.setHintColor(ContextCompat.getColor(mobileInput.context, R.color.sushi_grey_400))
    }

    /**
     * rootView is a mutable field, but container and the looked-up inputs are captured once.
     * Reassigning rootView later leaves them pointing at the original layout.
     */
    class PersonalDetailsHolder(rootView: View) {
        @JvmField
        var rootView: View = rootView

        @JvmField val submitButton = rootView.findViewById<ZButton>(R.id.submit_button)
        @JvmField val nameInput = rootView.findViewById<ZTextInputField>(R.id.name)
        @JvmField val emailInput = rootView.findViewById<ZTextInputField>(R.id.email)
        @JvmField val container = rootView

        /**
         * The filter is added at construction, so every holder's name field has it before any
         * binding happens.
         */
        init {
            nameInput.addInputFilters(ControlCharInputFilter())
        }
    }

    /**
     * As in PersonalDetailsHolder, container copies rootView at construction, so the two can
     * diverge if rootView is reassigned.
     */
    class SocialLoginHolder(var rootView: View) {
        @JvmField val facebookConnect: View = rootView.findViewById(R.id.connect_using_facebook)
        @JvmField val googleConnect: View = rootView.findViewById(R.id.connect_using_google)
        @JvmField val emailConnect: View = rootView.findViewById(R.id.connect_using_email)
        @JvmField val facebookLogo: ZImageView = rootView.findViewById(R.id.facebook_logo)
        @JvmField val googleLogo: ZImageView = rootView.findViewById(R.id.google_logo)
        @JvmField val emailLogo: ZImageView = rootView.findViewById(R.id.email_logo)
        @JvmField val facebookName: ZTextView = rootView.findViewById(R.id.facebook_name)
        @JvmField val facebookEmail: ZTextView = rootView.findViewById(R.id.facebook_email)
        @JvmField val googleName: ZTextView = rootView.findViewById(R.id.google_name)
        @JvmField val googleEmail: ZTextView = rootView.findViewById(R.id.google_email)
        @JvmField val emailName: ZTextView = rootView.findViewById(R.id.email_name)
        @JvmField val emailEmail: ZTextView = rootView.findViewById(R.id.email_email)
        @JvmField val createAccountButton = rootView.findViewById<ZButton>(R.id.create_new_account)
        @JvmField val container: View = rootView
    }
}
