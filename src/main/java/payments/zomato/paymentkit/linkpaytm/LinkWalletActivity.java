/*
 * Collects an email and a phone number for linking a wallet account and passes each edit and the
 * continue tap to a presenter that receives this activity as its WalletView. onCreate picks one of
 * four paths from the intent extras: go straight to OTP with the form hidden, show a ready-made
 * model, open the OTP fragment at once for a given phone number, or build the model from the
 * extras through the presenter. The fields model, showOtpDirectly, trackId and otpMessage are
 * filled here and later copied into the OTP fragment's arguments by openWalletFragment. Listeners
 * are bound only after the form has been filled, and LinkWalletViews must be created after
 * setContentView.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.utility.common.RepositoryNeverInitializedException;

import payments.zomato.paymentkit.base.PaymentBaseActivity;
import app.wallet2.LinkWalletPresenter;
import app.wallet2.WalletView;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import app.wallet.recharge.LinkWalletOtpFragment;
import app.ui.color.ActivityCleaner;
import shared.base.android.utils.CoroutineUtils;

public class LinkWalletActivity extends PaymentBaseActivity implements WalletView {

    // presenter responsible for view updates - connects to network layer
    public LinkWalletPresenter presenter;

    // view details
    public LinkWalletViews views;

    // model
    public LinkWalletModel model;

    /**
     * True only on the "auth_type_otp" path; it goes into the OTP fragment's arguments and makes a
     * back press finish the activity.
     */
    public boolean showOtpDirectly = false;
    /**
     * Both come from the extras and are passed unchanged into the OTP fragment's arguments.
     */
    public String trackId;
    public String otpMessage;
    /**
     * The same Bundle as the intent's extras, or null when the intent has none.
     */
    public Bundle extras;
    /**
     * When present, its non-null email and phone take precedence over the model's values in
     * populateFields.
     */
    public PaymentMethodRequest paymentMethodRequest;
    /**
     * Set on focus gain and cleared on focus loss, so the "entered" event is logged only for a
     * loss that follows a gain.
     */
    public boolean emailFocused = false;

    /**
     * Turns off both enabled and clickable; does nothing if the views holder has not been created
     * yet.
     */
    public void disableContinueButton() {
        if (views != null) {
            views.continueButton.setEnabled(false);
            views.continueButton.setClickable(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1037 with RESULT_OK, the result extras are expected to carry the
        // country fields; the int ISD code becomes a string by concatenation, so 91 is stored as
        // "91". The form is then refilled, which also calls presenter.postLinkWallet again.
        if (requestCode == 1037
                && resultCode == Activity.RESULT_OK) {
            model.countryId = data.getExtras().getInt("country_id");
            model.countryIsdCode = "" + data.getExtras().getInt("country_isd_code");
            populateFields(model);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_link_paytm);
        extras = getIntent().getExtras();
        presenter = new LinkWalletPresenter(this);
        views = new LinkWalletViews();

        if (getIntent().getExtras() != null) {
            // Stays null when the key is absent, because getSerializable returns null for a
            // missing key.
            paymentMethodRequest = (PaymentMethodRequest) getIntent().getExtras().getSerializable("payment_method_request");
        } else {
            paymentMethodRequest = null;
        }


        if (extras != null && extras.containsKey("auth_type_otp")
                && extras.getBoolean("auth_type_otp")) {
            // Hides the form and starts linking; on this path model is never assigned, so it stays
            // at its initial null.
            views.parentLayout.setVisibility(View.GONE);
            trackId = extras.getString("track_id");
            otpMessage = extras.getString("otp_message");
            showOtpDirectly = true;
            presenter.onLinkClicked();
        } else {
            if (extras != null && extras.containsKey("link_wallet_model")
                    && extras.getSerializable("link_wallet_model") != null) {
                model = (LinkWalletModel) extras.getSerializable("link_wallet_model");
                populateFields(model);
                bindListeners(views);
                // With a passed-in model, Continue starts disabled when either its email or its
                // phone is empty.
                if(TextUtils.isEmpty(model.email) || TextUtils.isEmpty(model.phone)) {
                    disableContinueButton();
                }
            } else if (extras != null && extras.containsKey("WALLET_PHONE_NO")
                    && extras.getString("WALLET_PHONE_NO") != null) {
                try {
                    // buildModel can throw RepositoryNeverInitializedException, in which case the
                    // activity finishes without showing anything.
                    model = presenter.buildModel(extras);
                    model.setPhone(extras.getString("WALLET_PHONE_NO"));
                    otpMessage = extras.getString("otp_message");
                    // The phone must be in the field before openWalletFragment, which copies the
                    // field texts back into the model, so model.email becomes whatever the
                    // unfilled email field holds.
                    views.mobileField.getEditText().setText(extras.getString("WALLET_PHONE_NO"));
                    openWalletFragment();
                } catch (RepositoryNeverInitializedException e) {
                    finish();
                }
            } else {
                try {
                    model = presenter.buildModel(extras);
                    if ("amazon_pay".equals(model.walletType)) {
                        // Amazon Pay starts linking straight away, without binding the input listeners
                        presenter.onLinkClicked();
                    } else {
                        populateFields(model);
                        bindListeners(views);
                    }
                    // On this path the initial Continue state depends only on
                    // paymentMethodRequest: unless it carries both a non-empty email and a
                    // non-empty phone, the button starts disabled, whatever the model holds.
                    String email = null;
                    String phone = null;
                    if (paymentMethodRequest != null) {
                        email = paymentMethodRequest.getEmail();
                        phone = paymentMethodRequest.getPhone();
                    }
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(phone)) {
                        disableContinueButton();
                    }
                } catch (RepositoryNeverInitializedException e) {
                    finish();
                }
            }
        }
    }

    /**
     * Adds text watchers rather than replacing them, so a second call on the same views would run
     * validation twice for each edit.
     */
    public void bindListeners(final LinkWalletViews views) {
        views.continueButton.setOnClickListener(new ContinueClickListener());
        views.emailField.getEditText().addTextChangedListener(new EmailTextWatcher(views.emailField.getEditText()));
        views.mobileField.getEditText().addTextChangedListener(new PhoneTextWatcher(views.mobileField.getEditText()));
        views.emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On a focus gain, logs the tap event when the text is non-null; on a loss after a
                // gain, logs the entered event with the current text as its value.
                if (hasFocus) {
                    emailFocused = true;
                    if (views.emailField.getEditText().getText() != null) {
                        CoroutineUtils.logEvent("SDKWalletLinkingEmailTapped");
                    }
                } else if (emailFocused && views.emailField.getEditText().getText() != null) {
                    emailFocused = false;
                    CoroutineUtils.logEventWithValue("SDKWalletLinkingEmailEntered", views.emailField.getEditText().getText().toString());
                }
            }
        });

        views.mobileField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs the entered phone number only when focus leaves the field and the text is
                // non-empty.
                if (!hasFocus && views.mobileField.getEditText().getText() != null
                        && !TextUtils.isEmpty(views.mobileField.getEditText().getText())) {
                    CoroutineUtils.logEventWithValue("SDKWalletLinkingPhoneNumberEntered",
                            views.mobileField.getEditText().getText().toString());
                }
            }
        });

    }

    /**
     * Fills the form and the header, and calls presenter.postLinkWallet each time a non-null model
     * is given; a null model leaves the screen unchanged.
     */
    public void populateFields(LinkWalletModel model) {
        if (model != null) {
            // A non-null request email wins even if it is empty; only a null falls back to
            // model.email. The phone follows the same rule below.
            if (paymentMethodRequest != null && paymentMethodRequest.getEmail() != null) {
                views.emailField.getEditText().setText(paymentMethodRequest.getEmail());
            } else {
                views.emailField.getEditText().setText(model.email);
            }

            // The hint uses the upper-cased wallet name, so "abc" is shown as "ABC"; an empty name
            // keeps the layout's hint.
            if (!TextUtils.isEmpty(model.walletName))
                views.emailField.setHint(String.format(getApplicationContext().getResources()
                        .getString(R.string.renamedpayment_wallet_email_hint), model.walletName.toUpperCase()));

            if (paymentMethodRequest != null && paymentMethodRequest.getPhone() != null) {
                views.mobileField.getEditText().setText(paymentMethodRequest.getPhone());
            } else {
                views.mobileField.getEditText().setText(model.phone);
            }

            // The "postpaid_wallets" category gets the account title and subtitle; every other
            // category, including null, gets the wallet ones.
            if("postpaid_wallets".equals(model.paymentCategory)) {
                openWalletFragmentHeader(String.format(getApplicationContext().getResources()
                        .getString(R.string.renamedpayments_account_header_title), model.walletName));
                views.pageDescription.setText(getApplicationContext().getResources()
                        .getString(R.string.renamedpayments_link_account_header_subtitle));
            } else {
                openWalletFragmentHeader(String.format(getApplicationContext().getResources()
                        .getString(R.string.renamedpayments_wallet_header_title), model.walletName));
                views.pageDescription.setText(getApplicationContext().getResources()
                        .getString(R.string.renamedpayments_link_wallet_header_subtitle));
            }
            presenter.postLinkWallet();
        }
    }


    public class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Logs the tap first, then hands the link action to the presenter.
            CoroutineUtils.logEvent("SDKWalletLinkingContinueTapped");
            presenter.onLinkClicked();
        }

    }

    /**
     * Copies the current field texts into the model before serializing it, so the OTP fragment
     * sees what the user typed rather than the values first loaded.
     */
    public void openWalletFragment() {
        if (model != null) {
            model.phone = views.mobileField.getEditText().getText().toString();
            model.email = views.emailField.getEditText().getText().toString();
        }
        try {
            Fragment walletLinkPaytmFragment = new LinkWalletOtpFragment();
            Bundle bundle = new Bundle();
            // The model is left out of the arguments when null, as on the direct OTP path; trackId
            // and otpMessage are put in even when null.
            if (model != null) {
                bundle.putSerializable("linkwalletmodel", model);
            }
            bundle.putBoolean("show_otp_directly", showOtpDirectly);
            bundle.putString("track_id", trackId);
            bundle.putString("otp_message", otpMessage);
            walletLinkPaytmFragment.setArguments(bundle);
            // Replaces whatever is in the container; any exception while building or committing
            // the fragment is printed and the OTP screen is not shown.
            getFragmentManager().beginTransaction().replace(R.id.renamedfragment_container, walletLinkPaytmFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds all views in this activity
     *
     */
    public class LinkWalletViews {
        /**
         * Looked up once in the constructor, so a holder built before setContentView would hold
         * nulls.
         */
        public PaymentsButton continueButton;
        public PaymentsTextInputField emailField, mobileField;
        public View parentLayout;
        public ImageView countryFlag;
        public PaymentsTextView pageDescription;
        public PaymentsTextView countryCode;

        LinkWalletViews() {
            continueButton = findViewById(R.id.renamedcontinue_button);
            emailField = findViewById(R.id.renamedemail_edit_text);
            mobileField = findViewById(R.id.renamedmobile_edit_text);
            parentLayout = findViewById(R.id.renamedparent_layout);
            countryFlag = findViewById(R.id.countryFlag);
            countryCode = findViewById(R.id.countryCode);
            pageDescription = findViewById(R.id.page_description);
        }
    }

    @Override
    public void onBackPressed() {
        // On the direct OTP path finish is called first, and the event log, ActivityCleaner and
        // the default handling still run afterward.
        if (showOtpDirectly) {
            finish();
        }
        CoroutineUtils.logEvent("SDKWalletLinkingBackTapped");
        ActivityCleaner.clean(this);
        super.onBackPressed();
    }

    public class EmailTextWatcher implements TextWatcher {

        /**
         * The EditText argument is not stored; the watcher acts only through afterTextChanged.
         */
        public EmailTextWatcher(EditText emailEditText) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the full text to the presenter for validation after every edit.
            if (presenter != null) {
                presenter.isEmailValid(s.toString());
            }
        }
    }

    public class PhoneTextWatcher implements TextWatcher {

        /**
         * The EditText argument is not stored; only afterTextChanged does any work.
         */
        public PhoneTextWatcher(EditText mobileEditText) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Sends the full text to the presenter's phone check after every edit.
            if (presenter != null) {
                presenter.isPhoneValid(s.toString());
            }
        }
    }
}
