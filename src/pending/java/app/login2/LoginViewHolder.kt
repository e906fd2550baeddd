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
 * All views are looked up once when the holder is built. The sub-holders take their own layouts,
 * so their ids resolve only inside those layouts.
 */
class LoginViewHolder(rootView: View) : LoginViews(rootView) {
    val isdInput = rootView.findViewById<IsdEditText>(R.id.fw_isd_text)
    val mobileInput = rootView.findViewById<ZEditTextFinal>(R.id.fw_mobile_edit_text)
    val sendOtpButton = rootView.findViewById<ZButton>(R.id.send_otp_button)
    val personalDetails = PersonalDetailsHolder(rootView.findViewById(R.id.personal_details_layout))
    val socialLogin = SocialLoginHolder(rootView.findViewById(R.id.link_email_layout))
    val optionsSection = LoginViews.OtpViews(rootView.findViewById(R.id.otp_options))
    val mainRoot = rootView.findViewById<ConstraintLayout>(R.id.main_root)
    val blurView = rootView.findViewById<BlurView>(R.id.blur_view)
    val backgroundImage = rootView.findViewById<ImageView>(R.id.bg_image)
    val phoneNumberContainer = rootView.findViewById<LinearLayout>(R.id.phone_number_container)
    val loginFlow = rootView.findViewById<LinearLayout>(R.id.login_flow)
    val orContainer = rootView.findViewById<LinearLayout>(R.id.or_container)

    init {
        // The hint colour is set in code on the mobile input.
        mobileInput.setHintColor(ContextCompat.getColor(mobileInput.context, R.color.sushi_grey_400))
    }

    class PersonalDetailsHolder(rootView: View) {
        @JvmField
        var rootView: View = rootView

        val submitButton = rootView.findViewById<ZButton>(R.id.submit_button)
        val nameInput = rootView.findViewById<ZTextInputField>(R.id.name)
        val emailInput = rootView.findViewById<ZTextInputField>(R.id.email)
        val container = rootView

        init {
            // The name field filters out control characters as they are typed.
            nameInput.addInputFilters(ControlCharInputFilter())
        }
    }

    /**
     * Views for the social and email linking options. Each of them is looked up inside
     * link_email_layout.
     */
    class SocialLoginHolder(var rootView: View) {
        val facebookConnect: View = rootView.findViewById(2131364234)
        val googleConnect: View = rootView.findViewById(R.id.connect_using_google)
        val emailConnect: View = rootView.findViewById(R.id.connect_using_email)
        val facebookLogo: ZImageView = rootView.findViewById(R.id.facebook_logo)
        val googleLogo: ZImageView = rootView.findViewById(R.id.google_logo)
        val emailLogo: ZImageView = rootView.findViewById(R.id.email_logo)
        val facebookName: ZTextView = rootView.findViewById(R.id.facebook_name)
        val facebookEmail: ZTextView = rootView.findViewById(R.id.facebook_email)
        val googleName: ZTextView = rootView.findViewById(R.id.google_name)
        val googleEmail: ZTextView = rootView.findViewById(R.id.google_email)
        val emailName: ZTextView = rootView.findViewById(R.id.email_name)
        val emailEmail: ZTextView = rootView.findViewById(R.id.email_email)
        val createAccountButton = rootView.findViewById<ZButton>(R.id.create_new_account)
        val container: View = rootView
    }
}
