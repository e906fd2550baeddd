/*
 * Holds references to the login layout's views, looked up once from a root view. The email, phone,
 * action and OTP sections are each wrapped in a nested holder that searches only inside its own
 * section. This lets the sections reuse ids such as primary_btn and iconFont without clashing. The
 * holders contain no layout or logic of their own.
 */
package app.login2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

public class LoginViews {
    public View rootView;
    public FormViews emailForm;
    public FormViews phoneForm;
    public ActionViews actionViews;
    public OtpViews otpViews;
    public FrameLayout container;
    public ZTextView titleText;
    public View divider;
    public LinearLayout buttonBar;
    public View skipButton;

    public LoginViews(View rootView) {
        this.rootView = rootView;
        // Both form holders run the same FormViews lookups, so the email and phone sections must
        // share the same child ids.
        emailForm = new FormViews(rootView.findViewById(R.id.login_email));
        phoneForm = new LoginViews.FormViews(rootView.findViewById(R.id.login_phone));
        actionViews = new ActionViews(rootView.findViewById(R.id.login_action));
        otpViews = new OtpViews(rootView.findViewById(R.id.login_otp));
        container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(R.id.title_bar);
        divider = rootView.findViewById(R.id.divider);
        buttonBar = rootView.findViewById(R.id.button_bar);
        skipButton = rootView.findViewById(R.id.skip_button);
    }

    /**
     * Views of one input form; any id missing from the section leaves its field null, because
     * findViewById returns null when it finds no match.
     */
    public static class FormViews {
        public View root;
        public ZTextView titleText;
        public ZTextView subtitleText;
        public ZTextInputField firstInput;
        public ZTextInputField secondInput;
        public ZButton primaryButton;
        public ZButton secondaryButton;
        public IconFont iconFont;

        public FormViews(View rootView) {
            root = rootView;
            titleText = rootView.findViewById(R.id.login_title);
            firstInput = rootView.findViewById(R.id.input_one);
            secondInput = rootView.findViewById(R.id.input_two);
            primaryButton = rootView.findViewById(R.id.primary_btn);
            secondaryButton = rootView.findViewById(R.id.secondary_btn);
            subtitleText = rootView.findViewById(R.id.login_subtitle);
            iconFont = rootView.findViewById(R.id.iconFont);
        }
    }

    /**
     * Views of the action section; headingText comes from the login_subtitle id, the same id
     * FormViews uses for subtitleText.
     */
    public static class ActionViews {
        public View root;
        public ZTextView headingText;
        public ZTextView secondaryText;
        public ZTextView linkText;
        public ZTextView bodyText;
        public ZButton primaryButton;
        public ZButton showOtpButton;
        public IconFont iconFont;

        public ActionViews(View rootView) {
            root = rootView;
            primaryButton = rootView.findViewById(R.id.primary_btn);
            headingText = rootView.findViewById(R.id.login_subtitle);
            bodyText = rootView.findViewById(R.id.body_text);
            linkText = rootView.findViewById(R.id.login_link_text);
            secondaryText = rootView.findViewById(R.id.login_label_text);
            showOtpButton = rootView.findViewById(R.id.show_otp_button);
            iconFont = rootView.findViewById(R.id.iconFont);
        }
    }

    /**
     * Views of the OTP entry section, where the code is typed and confirmed.
     */
    public static class OtpViews {
        public View root;
        public ZTextView headingText;
        public ZTextView emailText;
        public CustomOtpEditText otpEditText;
        public ZButton continueButton;
        public ZButton resendButton;
        public IconFont iconFont;

        public OtpViews(View rootView) {
            root = rootView;
            headingText = rootView.findViewById(R.id.otp_heading_text);
            emailText = rootView.findViewById(R.id.otp_sub_heading_text);
            otpEditText = rootView.findViewById(R.id.otp_entry);
            // The continue button is found under primary_btn and the resend button under
            // login_link_text, the ids the other holders use for their primary button and link
            // text.
            continueButton = rootView.findViewById(R.id.primary_btn);
            resendButton = rootView.findViewById(R.id.login_link_text);
            iconFont = rootView.findViewById(R.id.iconFont);
        }
    }
}
