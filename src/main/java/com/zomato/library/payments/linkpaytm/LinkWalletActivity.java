/*
 * Runs a screen that collects an email and a mobile number for linking a wallet, or skips the form
 * entirely in OTP mode. onCreate reads the intent extras, creates the presenter and the
 * ViewHolder, and then takes one of three paths: the OTP flag, a supplied LinkWalletModel, or a
 * model built by the presenter. On the form paths, the text watchers keep Continue enabled only
 * while the email is valid and the mobile field is non-empty, and tapping Continue calls
 * presenter.openCreateWallet. The watchers reach the activity by casting presenter.view back to
 * LinkWalletActivity, so the presenter must be constructed with this activity.
 */
package com.zomato.library.payments.linkpaytm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.molecules.ZTextInputField;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.wallet.link.WalletLinkPresenter;
import app.wallet.link.WalletLinkView;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import app.ui.base.ToolbarActivity;
import app.caption.header.SectionHeaderHelper;

public class LinkWalletActivity extends ToolbarActivity implements WalletLinkView {

    /**
     * Intent extras captured in onCreate. Their keys decide which of the three setup paths runs.
     */
    public Bundle extras;

    /**
     * Model shown in the form. onActivityResult overwrites its country fields and redraws the form
     * from it.
     */
    public LinkWalletModel walletModel;

    public ViewHolder views;

    /**
     * Set when the email field gains focus, so the "entered" event fires only on a blur that
     * follows a tracked focus.
     */
    public boolean emailFocused = false;

    /**
     * Created in onCreate with this activity as its view. The watchers and the OTP branch reach
     * the activity's views through presenter.view.
     */
    public WalletLinkPresenter presenter;

    /**
     * True when the activity was launched with auth_type_otp. onBackPressed checks it.
     */
    public boolean otpMode = false;

    /**
     * Copied from the track_id extra in OTP mode, along with otpMessage from otp_message.
     */
    public String trackId;

    public String otpMessage;

    /**
     * Only request code 1037 with RESULT_OK is handled. The country id and ISD code arrive as
     * ints, and the code is stored as text (for example 91 becomes "91"). The form is then
     * redrawn, and the redraw adds the "+" prefix.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1037 && resultCode == Activity.RESULT_OK) {
            walletModel.setCountryId(data.getExtras().getInt("country_id"));
            walletModel.setCountryIsdCode("" + (data.getExtras().getInt("country_isd_code")));
            populateWalletDetails(walletModel);
        }
    }

    /**
     * After each edit, checks the email with CommonHelpers.isValidEmail. A valid email clears the
     * field error and enables Continue only if the mobile field also has text. An invalid email
     * disables Continue and shows the email error. Nothing happens while the presenter or its view
     * is null.
     */
    public class EmailTextWatcher implements TextWatcher {
        public EmailTextWatcher(ZTextInputField zetf) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            WalletLinkPresenter linkPresenter = presenter;
            if (null != linkPresenter) {
                String text = s.toString();
                if (CommonHelpers.isValidEmail(text)) {
                    WalletLinkView linkView = linkPresenter.view;
                    if (linkView != null) {
                        // presenter.view is this activity, because onCreate builds the presenter
                        // with this, so the cast holds.
                        LinkWalletActivity activity = (LinkWalletActivity) linkView;
                        ViewHolder holder = activity.views;
                        if (holder != null) {
                            holder.emailInput.setError("");
                        }
                        // Continue is enabled only once the mobile number is filled in as well
                        WalletLinkPresenter activityPresenter = activity.presenter;
                        if (activityPresenter != null) {
                            String mobile = activity.views.mobileInput.getText();
                            if (mobile != null && mobile.length() >= 1) {
                                WalletLinkView activityView = activityPresenter.view;
                                if (activityView != null) {
                                    LinkWalletActivity target = (LinkWalletActivity) activityView;
                                    ViewHolder targetViews = target.views;
                                    if (targetViews != null) {
                                        targetViews.continueButton.setEnabled(true);
                                        target.views.continueButton.setClickable(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    WalletLinkView linkView = linkPresenter.view;
                    if (linkView != null) {
                        ((LinkWalletActivity) linkView).disableContinueButton();
                        ViewHolder holder = ((LinkWalletActivity) linkPresenter.view).views;
                        if (holder != null) {
                            holder.emailInput.setError(ResourceHelper.getString(R.string.payments_link_wallet_email_error));
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of the email watcher, keyed on the mobile field. A non-empty number enables Continue
     * only when the current email is also valid, and an empty number disables it. This watcher
     * sets no error text.
     */
    public class MobileTextWatcher implements TextWatcher {
        public MobileTextWatcher(ZEditTextFinal zetf) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            WalletLinkPresenter linkPresenter = presenter;
            if (null != linkPresenter) {
                String text = s.toString();
                if (text != null && text.length() >= 1) {
                    WalletLinkView linkView = linkPresenter.view;
                    if (linkView != null) {
                        LinkWalletActivity activity = (LinkWalletActivity) linkView;
                        // Continue is enabled only when the entered email is valid as well
                        WalletLinkPresenter activityPresenter = activity.presenter;
                        if (activityPresenter != null && CommonHelpers.isValidEmail(activity.views.emailInput.getInputText().toString())) {
                            WalletLinkView activityView = activityPresenter.view;
                            if (activityView != null) {
                                LinkWalletActivity target = (LinkWalletActivity) activityView;
                                ViewHolder targetViews = target.views;
                                if (targetViews != null) {
                                    targetViews.continueButton.setEnabled(true);
                                    target.views.continueButton.setClickable(true);
                                }
                            }
                        }
                    }
                } else {
                    WalletLinkView linkView = linkPresenter.view;
                    if (linkView != null) {
                        ((LinkWalletActivity) linkView).disableContinueButton();
                    }
                }
            }
        }
    }

    /**
     * Clears both enabled and clickable, so the button neither looks active nor takes taps. Does
     * nothing before the ViewHolder exists. Called by both watchers and by onCreate when the email
     * or phone starts blank.
     */
    public void disableContinueButton() {
        if (views != null) {
            views.continueButton.setEnabled(false);
            views.continueButton.setClickable(false);
        }
    }

    /**
     * Looks up the form views by id in the activity's content view, so it must be created after
     * setContentView, as onCreate does.
     */
    public class ViewHolder {
        public ZUKButton continueButton;
        public ZTextInputField emailInput;
        public ZEditTextFinal mobileInput;
        public IsdEditText isdInput;
        public View headerView;
        public View parentLayout;

        public ViewHolder() {
            continueButton = findViewById(R.id.continue_button);
            emailInput = findViewById(R.id.email_edit_text);
            mobileInput = findViewById(R.id.mobile_edit_text);
            isdInput = findViewById(R.id.isd_text);
            headerView = findViewById(R.id.header_view);
            parentLayout = findViewById(R.id.parent_layout);
        }
    }

    /**
     * Attaches the Continue click handler, both text watchers and the focus analytics. onCreate
     * calls it only on the two form paths, never in OTP mode.
     */
    public void setupListeners(final ViewHolder viewHolder) {
        viewHolder.continueButton.setOnClickListener(new ContinueClickListener());

        viewHolder.emailInput.setTextWatcher(new EmailTextWatcher(viewHolder.emailInput));
        viewHolder.mobileInput.setTextWatcher(new MobileTextWatcher(viewHolder.mobileInput));

        // On gaining focus, logs the tapped event with the current email and sets emailFocused. On
        // losing focus, logs the entered event only if a focus was recorded, then clears the flag,
        // so each focus yields at most one entered event.
        viewHolder.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    emailFocused = true;
                    String email = viewHolder.emailInput.getInputText().toString();
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "O2PaymentMethodDetailsEmailTapped";
                    builder.variable6 = email;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                } else {
                    if (emailFocused && (viewHolder.emailInput.getInputText().toString() != null)) {
                        emailFocused = false;
                        String email = viewHolder.emailInput.getInputText().toString();
                        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                        builder.eventName = "O2PaymentMethodDetailsEmailEntered";
                        builder.variable6 = email;
                        AnalyticsTracker.trackEvent(builder.build(), "");
                    }
                }
            }
        });

        // On losing focus with a non-empty number, logs the entered event with the number in
        // variable3 and the screen's field names in variable6.
        viewHolder.mobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(viewHolder.mobileInput.getText())) {
                        String mobile = viewHolder.mobileInput.getText();
                        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                        builder.eventName = "O2PaymentMethodDetailsPhoneNumberEntered";
                        builder.variable3 = mobile;
                        builder.variable6 = "[\"email\", \"phone\"]";
                        AnalyticsTracker.trackEvent(builder.build(), "");
                    }
                }
            }
        });
    }

    /**
     * Logs the Continue event, then hands off to presenter.openCreateWallet, the same call OTP
     * mode makes directly from onCreate.
     */
    public class ContinueClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "O2PaymentMethodDetailsContinueTapped";
            builder.variable6 = "[\"email\", \"phone\"]";
            AnalyticsTracker.trackEvent(builder.build(), "");
            presenter.openCreateWallet();
        }
    }

    /**
     * Fills the form from the model and does nothing for a null model. The email hint uses the
     * wallet name in upper case, but only when a name is present. The header strings depend on
     * paymentCategory. Example: "postpaid_wallets" selects the account title and subtitle, while
     * any other value, including null, selects the wallet ones.
     */
    public void populateWalletDetails(LinkWalletModel wallet) {
        if (wallet == null) return;

        views.emailInput.setTextWithSelection(wallet.email);

        if (!TextUtils.isEmpty(wallet.walletName)) {
            views.emailInput.setHint(String.format(ResourceHelper.getString(R.string.payment_wallet_email_hint), wallet.walletName.toUpperCase()));
        }

        views.mobileInput.setTextWithSelection(wallet.phone);

        // Country is shown as "+" plus the code, e.g. "+91", and the ISD picker is turned off so
        // it cannot be edited here (the code shows in the field's own edit text).
        views.isdInput.setCountry(wallet.countryId, "+" + wallet.countryIsdCode, false);
        views.isdInput.viewHolder.editText.setEnabled(false);

        SectionHeaderHelper headerHelper = new SectionHeaderHelper(views.headerView);
        if ("postpaid_wallets".equals(wallet.paymentCategory)) {
            headerHelper.titleView.setText(String.format(ResourceHelper.getString(R.string.payments_account_header_title), wallet.walletName));
            headerHelper.subtitleView.setText(ResourceHelper.getString(R.string.payments_link_account_header_subtitle));
        } else {
            headerHelper.titleView.setText(String.format(ResourceHelper.getString(R.string.payments_wallet_header_title), wallet.walletName));
            headerHelper.subtitleView.setText(ResourceHelper.getString(R.string.payments_link_wallet_header_subtitle));
        }
    }

    /**
     * In OTP mode, finish() is called first. The back event is still logged, and the default back
     * handling still runs afterwards.
     */
    @Override
    public void onBackPressed() {
        if (otpMode) {
            finish();
        }
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "O2PaymentMethodDetailsBackTapped";
        builder.variable6 = "[\"email\", \"phone\"]";
        AnalyticsTracker.trackEvent(builder.build(), "");
        super.onBackPressed();
    }

    /**
     * Order matters here. The content view must exist before the ViewHolder, and both the
     * presenter and the views must exist before the branches, because the OTP branch reaches the
     * layout through presenter.view.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_paytm);
        setupToolbar("", true, 0, null);

        extras = getIntent().getExtras();
        presenter = new WalletLinkPresenter(this);
        views = new ViewHolder();

        if (extras != null) {
            boolean removePromo = extras.getBoolean("remove_promo", false);
        }

        if (extras.containsKey("auth_type_otp") && extras.getBoolean("auth_type_otp")) {
            ((LinkWalletActivity) presenter.view).views.parentLayout.setVisibility(View.GONE);
            trackId = extras.getString("track_id");
            otpMessage = extras.getString("otp_message");
            otpMode = true;
            presenter.openCreateWallet();
        } else if (extras.containsKey("link_wallet_model") && extras.getSerializable("link_wallet_model") != null) {
            walletModel = (LinkWalletModel) extras.getSerializable("link_wallet_model");
            populateWalletDetails(walletModel);
            setupListeners(views);
            // Continue starts disabled when either field is blank, and the watchers enable it
            // later once both fields are filled.
            if (TextUtils.isEmpty(walletModel.email) || TextUtils.isEmpty(walletModel.phone)) {
                disableContinueButton();
            }
        } else {
            // Neither a flag nor a model was supplied, so the presenter builds the model from the
            // extras. If it throws RepositoryNeverInitializedException, the exception is logged
            // and the activity closes.
            try {
                walletModel = presenter.buildWalletModel(extras);
                populateWalletDetails(walletModel);
                setupListeners(views);
                if (TextUtils.isEmpty(walletModel.email) || TextUtils.isEmpty(walletModel.phone)) { //If email or phone is blank, disable continue button initially.
                    disableContinueButton();
                }
            } catch (RepositoryNeverInitializedException e) {
                ZCrashLogger.logException(e);
                finish();
            }
        }
    }
}
