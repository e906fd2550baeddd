/*
 * Runs a login screen that picks its layout and its rows of login buttons from stored options,
 * then walks the user through phone codes, email login, email sign-up with an emailed code, a
 * personal details page and an account-linking page. Each page slides in over the base screen and
 * pushes an id onto screenStack, and onBackPressed pops that id to decide which page slides out.
 * Network steps go through a login ActionHandler or through the presenter's service, chosen on
 * each call by the oauth_enabled preference, and their callbacks show and dismiss one shared
 * progress dialog. A verification response with an access token ends in onLoginSucceeded, which
 * writes the session into Prefs and hands off to LoginHelper.finishLogin, while a response without
 * one routes by login case to the personal details or link account page. Picker, country and
 * verification results come back through onActivityResult, keyed by request code.
 */
package com.application.zomato.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.zomato.R;
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver;
import com.application.zomato.phoneverification.view.OTPVerificationActivity;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library.zomato.ordering.common.JumboPerfTrace;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.loginkit.LoginSource;
import com.zomato.loginkit.model.AllowedLoginsResponse;
import com.zomato.loginkit.model.LoginData;
import com.zomato.loginkit.model.LoginDetails;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;
import com.zomato.loginkit.model.LoginOptionButton;
import com.zomato.loginkit.model.OauthToken;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.molecules.ZTextInputField;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zdatakit.response.Place;

import eightbitlab.com.blurview.BlurView;

import app.text.filter.LetterSpaceFilter;
import app.login2.AlreadyHaveAccountClickListener;
import app.login2.BackClickListener;
import app.login2.BackClickListener2;
import app.login2.ClearOtpBackClickListener;
import app.login2.ContinueWithoutEmailListener;
import app.login2.TelveRiaClickListener;
import app.login2.EmailInputWatcher;
import app.login2.EmailLoginClickListener;
import app.login2.EmailOptionClickListener;
import app.login2.EmailOtpCallback;
import app.login2.FacebookLinkClickListener;
import app.login2.FacebookLoginClickListener;
import app.login2.GoogleConnectionFailureListener;
import app.login2.GoogleLinkClickListener;
import app.login2.GoogleLoginClickListener;
import app.login2.InputTextWatcher;
import app.login2.LayoutAdjustAction;
import app.login2.LinkAccountClickListener;
import app.login2.LoginAnalytics;
import app.login2.LoginContinueClickListener;
import app.login2.LoginHelper;
import app.login2.LoginPageClickListener;
import app.login2.LoginViewHolder;
import app.login2.LoginViews;
import app.login2.MobileInputWatcher;
import app.login2.PhoneInputWatcher;
import app.login2.OpenEmailAppClickListener;
import app.login2.OpenLoginPageRunnable;
import app.login2.OpenSignupPageRunnable;
import app.login2.OtpCountdownTimer;
import app.login2.OtpFilledListener;
import app.login2.OtpInputWatcher;
import app.login2.LoginButtonClickListener;
import app.login2.PhoneHintFocusListener;
import app.login2.PhoneNumberRemovedListener;
import app.login2.ResendEmailClickListener;
import app.login2.ResendEmailOtpClickListener;
import app.login2.ResendOtpCallbackWithViews;
import app.login2.SendOtpClickListener2;
import app.login2.ShowOtpPageClickListener;
import app.login2.SignupClickListener;
import app.login2.LoginAuthCallback;
import app.login2.SkipLoginClickListener;
import app.login2.ToolbarBackClickListener;
import app.login2.TopBlurViewHolder;
import app.login2.WindowInsetsListener;
import app.tagging.span.DashedUnderlineSpan;
import app.cache2.AppPreferences;
import login.core.BaseLoginActivity;
import app.login.api.ActionHandler;
import app.login.api.LoginAction;
import login.callbacks.LoginSourceCallback;
import app.login.model.CreateUserRequest;
import app.login.model.FailureData;
import app.login.model.MetaData;
import app.login.model.OtpData;
import app.login.model.SendOtpRequest;
import app.login.model.SignUpWithOtpData;
import app.json.VersionMapProvider;
import app.login.OtpVerificationCallback;
import app.login.LoginDetailsCallbackLegacy;
import app.login.LoginRepository;
import app.login.LoginActivityCallback;
import app.login.LoginStatusCallback;
import app.login.OtpVerifyCallback;
import app.payment.token.PaymentTokenStore;
import app.analytics5.CleverTapTracker;
import com.application.zomato.user.usermanager.UserManager;
import app.utils.KeyboardHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.perf.TraceManager;
import app.network.ResponseParser;
import app.config.token.NetworkUtils;
import app.permission.PermissionChecker;
import app.util2.CommonHelpers;
import dialog.listeners.PermissionDialogs;
import dialog.listeners.ZCustomDialog;
import app.analytics5.SessionManager;
import app.location.core.DeviceLocationObserver;
import app.location.core.LocationController;
import app.config.FeatureFlags;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Listens for deferred deep links, for changes in the Prefs store (registered in onCreate and
 * unregistered in onDestroy), and for device location results while a detection started by
 * requestLocationPermission is running.
 */
public class ZomatoActivity extends BaseLoginActivity implements DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener, SharedPreferences.OnSharedPreferenceChangeListener, DeviceLocationObserver {

    public static final String TAG = ZomatoActivity.class.getSimpleName();
    /**
     * Holds whichever layout onCreate inflated: a LoginViewHolder for the phone layout or a
     * TopBlurViewHolder otherwise. Code that needs phone-only views checks instanceof before
     * casting.
     */
    public LoginViews loginLayout;
    public LoginViews.FormViews emailLoginViews;
    public LoginViews.FormViews signUpViews;
    /**
     * personalDetailsViews, linkAccountViews and deeplinkViews are assigned only when the phone
     * layout is used and stay null in the blur layout; handleOtpVerificationResponse relies on
     * that null to reject cases it cannot show.
     */
    public LoginViewHolder.PersonalDetailsHolder personalDetailsViews;
    public LoginViewHolder.SocialLoginHolder linkAccountViews;
    public LoginViews.ActionViews emailOtpViews;
    public LoginViews.OtpViews otpVerifyViews;
    public LoginViews.OtpViews deeplinkViews;
    /**
     * One shared dialog for every network step; showProgress builds a new one only when none is
     * showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Created lazily by getEventTracker and set to null in onDestroy, so read it through
     * getEventTracker, which builds a new one whenever the field is null.
     */
    public LoginHelper eventTracker;
    /**
     * Stored with a leading plus sign, such as +91; kept in step with countryId by onCreate, the
     * country result in onActivityResult and onSharedPreferenceChanged.
     */
    public String countryIsdCode;
    public int countryId;
    /**
     * Identifies the account under verification. It is set by handleDeeplinkIntent and by
     * verification responses without an access token, and both onPersonalDetailsSubmit and
     * submitEmailOtpRequest need it.
     */
    public String identifierHash;
    public GoogleApiClient googleApiClient;
    /**
     * Full display height in pixels, used as the slide distance for pages entering through
     * LoginHelper.slideIn and leaving through hideWithAnimation.
     */
    public int screenHeight;
    public boolean fromSplash;
    public boolean fromZomatoActivity;
    /**
     * Holds the email text typed or picked on the email login and sign-up pages;
     * getSignUpButtonState validates it as an email and showEmailOtpPage logs it.
     */
    public String phoneNumberContent;
    /**
     * Metadata from the latest sign-up or code login, giving the retry interval and verify message
     * for showEmailOtpPage and the email address for submitPendingLogin.
     */
    public final MetaData pendingLogin = new MetaData("", 0, null, null, null);
    /**
     * The top of the stack is the page now shown; 92 and 93 block the back button, and 87 at the
     * top means the base screen is visible.
     */
    public final Stack<Integer> screenStack = new Stack<>();
    /**
     * Bound to the looper of the thread that builds the activity; carries delayed page and focus
     * work, and onDestroy clears every pending callback on it.
     */
    public final Handler handler = new Handler();
    public String triggerIdentifier = "";
    /**
     * Recomputed in onCreate: true only when some login option has type phone_number, and it then
     * selects the phone layout.
     */
    public boolean phoneLoginEnabled = true;
    /**
     * Lengths captured when a page opens; loginInputLength is for the email field and
     * signUpInputLength for the name field checked by getSignUpButtonState.
     */
    public int loginInputLength = 0;
    public int signUpInputLength = 0;
    /**
     * Built on the first showEmailOtpPage call and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * Chooses between the deeplink and manual event names when an email login succeeds or fails.
     */
    public boolean isDeeplinkLogin = true;
    /**
     * Digits of the phone number that sendOtp validates, sends and logs; reset to an empty string
     * in onCreate.
     */
    public String phoneNumberValue = "";
    /**
     * When true at onCreate, the Google phone-number picker is not set up. It comes from Prefs, is
     * turned on by a country other than the default, and is set after any phone picker result.
     */
    public boolean shouldDisablePhoneSelection = false;
    public boolean phoneHintShown = false;
    public String sourceKey = "";
    /**
     * Each inner list is one row of login buttons; a row whose first entry is phone_number shows
     * the phone form instead of a button.
     */
    public ArrayList<ArrayList<LoginOptionButton>> loginOptions = new ArrayList<>();
    /**
     * Boxed, so each check unboxes it; onCreate sets it from the Google Play services availability
     * check before anything reads it.
     */
    public Boolean googlePlayAvailable = Boolean.FALSE;

    public ZomatoActivity() {
        // Screen ids are kept on a stack; 87 is the initial screen, the other pages push 88-94.
        screenStack.push(87);
    }

    /**
     * Requests the emailed code again for the address stored by onSignUpSubmit, passing the resend
     * button, link text and countdown text to the callback. Nothing is sent until
     * pendingLogin.email has been set.
     */
    public static void submitPendingLogin(ZomatoActivity activity) {
        if (activity.pendingLogin != null && activity.pendingLogin.email != null) {
            activity.submitOtp(new OtpData(activity.pendingLogin.email), new ResendOtpCallbackWithViews(activity, activity.otpVerifyViews.resendButton, activity.emailOtpViews.linkText, activity.emailOtpViews.secondaryText), Prefs.getBoolean("oauth_enabled", false), true);
        }
    }

    /**
     * True once the activity is finishing or already destroyed; showToastIfActive uses it to skip
     * UI work that arrives late, such as a network success message.
     */
    public static boolean isActivityFinishingOrDestroyed(ZomatoActivity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Short toast skipped when the activity is going away or the message is null or empty;
     * showToast is the long, centered variant.
     */
    public static void showToastIfActive(ZomatoActivity activity, String message) {
        if (!isActivityFinishingOrDestroyed(activity) && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The source_key extra becomes sourceKey in onCreate and is logged with the page load event;
     * the value SplashScreen also starts the location permission flow there.
     */
    public static Intent createIntent(Context context, String sourceKey) {
        Intent intent = new Intent(context, ZomatoActivity.class);
        intent.putExtra("source_key", sourceKey);
        return intent;
    }

    /**
     * Every listed source shows the progress dialog and logs a start event. Email sign-up uses the
     * signing_in text and the SignUpStart name, the other sources share verifying_creds and
     * LoginStart. A source not listed here does nothing.
     */
    @Override
    public void onLoginStarted(LoginSource loginSource) {
        switch (loginSource) {
            case EMAIL_LOGIN:
                showProgress(getResources().getString(R.string.verifying_creds));
                getEventTracker().trackEventWithDetails("LoginStart", "Email", "", "");
                break;

            case EMAIL_SIGN_UP:
                showProgress(getResources().getString(R.string.signing_in));
                getEventTracker().trackEventWithDetails("SignUpStart", "Email", "", "");
                break;

            case FACEBOOK:
                showProgress(getResources().getString(R.string.verifying_creds));
                getEventTracker().trackEventWithDetails("LoginStart", "Facebook", "", "");
                break;

            case GOOGLE:
                showProgress(getResources().getString(R.string.verifying_creds));
                getEventTracker().trackEventWithDetails("LoginStart", "Google", "", "");
                break;

            case OTP:
                showProgress(getResources().getString(R.string.verifying_creds));
                getEventTracker().trackEventWithDetails("LoginStart", "Phone", "", "");
                break;
        }
    }

    /**
     * Only Facebook and Google cancellations are handled: both dismiss the dialog, and only Google
     * is logged.
     */
    @Override
    public void onLoginCancelled(LoginSource loginSource) {
        switch (loginSource) {
            case FACEBOOK:
                dismissProgress();
                break;

            case GOOGLE:
                dismissProgress();
                getEventTracker().trackEventWithDetails("LoginCancel", "Google", "", "");
                break;
        }
    }

    /**
     * Persists the new session, reports it to analytics and CleverTap, then finishes the flow
     * through LoginHelper. Email sign-up is the exception and stops early to show the email code
     * page.
     */
    @Override
    public void onLoginSucceeded(LoginSource loginSource, LoginDetails loginDetails) {
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        // Clears the analytics session before the new user's ids are written below.
        SessionManager.getInstance().clearSession();
        // Falls back to the nested user id when the top-level id is 0; an id of 0 with a user id
        // of 42 stores uid 42. The top-level id is unboxed, so it has to be present.
        int uid = loginDetails.getId();
        if (loginDetails.getId().intValue() == 0 && loginDetails.getUser() != null) {
            uid = loginDetails.getUser().getId();
        }
        Prefs.putInt("uid", uid);
        Prefs.putString("email", loginDetails.getExtraInfo());
        Prefs.putString("username", loginDetails.getName());
        Prefs.putString("thumbUrl", loginDetails.getThumb());
        // access_token is the plain token; the OAuth pair, its type, its expiry and the update
        // time in milliseconds are written only when the response carried a token object.
        Prefs.putString("access_token", loginDetails.getAccessToken());
        if (loginDetails.getToken() != null) {
            OauthToken oauthToken = loginDetails.getToken();
            Prefs.putLong("token_last_updated_at", System.currentTimeMillis());
            Prefs.putString("zomato_access_token", oauthToken.getAccessToken());
            Prefs.putString("zomato_refresh_token", oauthToken.getRefreshToken());
            Prefs.putString("token_expires_at", oauthToken.getExpiresAt());
            Prefs.putString("access_token_type", oauthToken.getType());
        }
        Prefs.putString("chat_access_token", loginDetails.getChatAccessToken());
        // access_uuid is overwritten with an empty string and then removed, so nothing from a
        // previous session is left under that key.
        Prefs.putString("access_uuid", "");
        Prefs.removePref("access_uuid");
        // AppsFlyer reads the uid back through AppPreferences, which runs after the uid write
        // above.
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(AppPreferences.getUid()));
        ZCrashLogger.setCustomMessage(String.valueOf(uid));
        String userName = loginDetails.getName();
        if (ZCrashLogger.isValid(userName)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("userName", userName);
        }
        String loginChannel = loginSource.toString();
        CleverTapTracker cleverTapTracker = CleverTapTracker.INSTANCE;
        CleverTapEvent loginEvent = app.location.AnalyticsTracker.createEvent("Login_Successful");
        loginEvent.putProperty("first_login", null);
        loginEvent.putProperty("login_channel", loginChannel);
        cleverTapTracker.trackEvent(loginEvent);

        // Source name for the first-signup event; it stays Phone for the OTP case and becomes
        // empty for any source not listed.
        String source = "Phone";
        switch (loginSource) {
            case EMAIL_LOGIN:
                loginAnalytics.logLoginResult("mail", 1, "", 1, Boolean.FALSE);
                getEventTracker().trackEventWithDetails(isDeeplinkLogin ? "api_deeplink_login_success" : "api_manual_otp_login_success", "Email", "", "");
                source = "Email";
                break;

            // Sign-up success is not a finished login: the metadata goes into pendingLogin for the
            // email code page and the method returns before the CleverTap profile push and
            // finishLogin, though the Prefs writes and the Login_Successful event above have
            // already run.
            case EMAIL_SIGN_UP:
                dismissProgress();
                loginAnalytics.logLoginResult("mail", 1, "", 0, Boolean.TRUE);
                getEventTracker().trackEventWithDetails("SignUpSuccess", "Email", "", "");
                pendingLogin.copyFrom(loginDetails.getMetaData());
                showEmailOtpPage();
                return;

            case FACEBOOK:
                loginAnalytics.logLoginSuccess("facebook", 1);
                getEventTracker().trackEventWithDetails("LoginSuccess", "Facebook", "", "");
                source = "Facebook";
                break;

            case GOOGLE:
                loginAnalytics.logLoginSuccess("google", 1);
                getEventTracker().trackEventWithDetails("LoginSuccess", "Google", "", "");
                source = "Google";
                break;

            case OTP:
                loginAnalytics.logLoginSuccess("phone", 1);
                getEventTracker().trackEventWithDetails("LoginSuccess", "Phone", "", "");
                // Code logins also keep their metadata in pendingLogin, then continue to the
                // shared finish below with the default Phone source.
                pendingLogin.copyFrom(loginDetails.getMetaData());
                break;

            default:
                source = "";
                break;
        }

        // Profile sent to CleverTap on login, keyed by the top-level id; the push is skipped when
        // the CleverTap instance is null.
        CleverTapEvent.ProfilePropertiesMap profileInfo = new CleverTapEvent.ProfilePropertiesMap()
                .identity(loginDetails.getId().intValue())
                .email(loginDetails.getExtraInfo())
                .name(loginDetails.getName());
        CleverTapAPI cleverTapApi = CleverTapTracker.INSTANCE.getCleverTap();
        if (cleverTapApi != null) {
            cleverTapApi.onUserLogin(profileInfo);
        }
        cleverTapTracker.trackEvent(app.location.AnalyticsTracker.createEvent("Login_Success"));
        // FIRST_LOGIN defaults to true, so the first successful login on an install sends
        // o2_First_Signup once and then clears the flag for later logins.
        if (Prefs.getBoolean("FIRST_LOGIN", true)) {
            CleverTapEvent firstSignupEvent = app.location.AnalyticsTracker.createEvent("o2_First_Signup");
            firstSignupEvent.putProperty("Source", source);
            cleverTapTracker.trackEvent(firstSignupEvent);
            Prefs.putBoolean("FIRST_LOGIN", false);
        }
        // Clears the cached current user and the payment token before LoginHelper finishes the
        // login with the launch flags and trigger id read in onCreate.
        UserManager.currentUser.setValue(null);
        PaymentTokenStore.INSTANCE.setToken("");
        getEventTracker().finishLogin(fromSplash, fromZomatoActivity, this.triggerIdentifier);
    }

    /**
     * Dismisses progress, shows the short error, logs the failure per source and re-enables the
     * button for the email flows so another attempt can be made.
     */
    @Override
    public void onLoginFailed(LoginSource loginSource, FailureData failureData) {
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        String error = failureData.getError();
        boolean isErrorEmpty = TextUtils.isEmpty(error);
        String errorMessage;
        // The description, when present, is what analytics record; the toast below shows only the
        // short error, and an empty error shows no toast.
        if (TextUtils.isEmpty(failureData.getErrorDescription())) {
            errorMessage = error;
        } else {
            errorMessage = failureData.getErrorDescription();
        }

        dismissProgress();

        if (!isErrorEmpty) {
            showToast(error);
        }

        // Email login re-enables the continue button on the code page and sign-up re-enables its
        // submit button; Facebook and Google only log. Any other source gets no per-source
        // handling.
        switch (loginSource) {
            case EMAIL_LOGIN:
                loginAnalytics.logLoginResult("mail", 0, errorMessage, 1);
                getEventTracker().trackEventWithDetails(isDeeplinkLogin ? "api_deeplink_login_failed" : "api_manual_otp_login_failed", "Email", failureData.getFailureReason().toString(), errorMessage);
                otpVerifyViews.continueButton.setEnabled(true);
                break;
            case EMAIL_SIGN_UP:
                loginAnalytics.logLoginResult("mail", 0, errorMessage, 0);
                getEventTracker().trackEventWithDetails("SignUpFail", "Email", failureData.getFailureReason().toString(), errorMessage);
                signUpViews.primaryButton.setEnabled(true);
                break;
            case FACEBOOK:
                loginAnalytics.logLoginResult("facebook", 0, errorMessage);
                getEventTracker().trackEventWithDetails("LoginFail", "Facebook", failureData.getFailureReason().toString(), errorMessage);
                break;
            case GOOGLE:
                loginAnalytics.logLoginResult("google", 0, errorMessage);
                getEventTracker().trackEventWithDetails("LoginFail", "Google", failureData.getFailureReason().toString(), errorMessage);
                break;
        }
        // An exception attached to the failure goes to the crash logger after the UI has been
        // reset.
        if (failureData.getException() != null) ZCrashLogger.logException(failureData.getException());
    }

    /**
     * Hides the keyboard, disables the login button against repeat taps, and sends a code request
     * for the typed email with EmailOtpCallback. An empty field sends nothing, but the login
     * intent event is still logged.
     */
    public void onEmailLoginSubmit() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(loginLayout.rootView.getWindowToken(), 0);
        emailLoginViews.primaryButton.setEnabled(false);

        Editable emailId = emailLoginViews.secondInput.getEditText().getText();
        phoneNumberContent = emailId.toString();
        String email = emailId.toString();
        if (!email.isEmpty()) {
            submitOtp(new OtpData(email), new EmailOtpCallback(this, email), Prefs.getBoolean("oauth_enabled", false), false);
        }

        getEventTracker().trackEvent("api_login_intent");
    }

    /**
     * Creates the account from the personal details page for the identifier under verification.
     */
    public void onPersonalDetailsSubmit() {
        ViewUtils.hideKeyboard(this);
        Editable nameEditable = personalDetailsViews.nameInput.getEditText().getText();
        Editable emailEditable = personalDetailsViews.emailInput.getEditText().getText();
        // Stops early when either field has no text object or identifierHash is empty, since the
        // create-user call needs that hash.
        if (nameEditable == null || emailEditable == null || TextUtils.isEmpty(identifierHash)) return;
        String name = nameEditable.toString();
        String email = emailEditable.toString();
        LoginAnalytics.INSTANCE.logCustomEvent("personal_details_submit_tapped", "app_login", "", email, name, "", "");

        // An empty or all-whitespace email asks whether to continue without one;
        // ContinueWithoutEmailListener receives the name and email to act on the choice. With an
        // email present, the account is created only when the name is not empty.
        if (TextUtils.isEmpty(email) || email.trim().equals("")) {
            LoginAnalytics.INSTANCE.logCustomEvent("continue_without_email_popup_impression", "app_login", "", "no", "", "", "");
            ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(this);
            dialogBuilder.titleText = ResourceHelper.getString(R.string.continue_without_email);
            dialogBuilder.messageText = ResourceHelper.getString(R.string.continue_without_email_desc);
            dialogBuilder.positiveText = ResourceHelper.getString(R.string.add_email);
            dialogBuilder.negativeText = ResourceHelper.getString(R.string.ui_kit_continue);
            dialogBuilder.listener = new ContinueWithoutEmailListener(this, name, email);
            dialogBuilder.show();
        } else if (!TextUtils.isEmpty(name)) {
            createUserAndSubmit(identifierHash, name, email);
        }
    }

    /**
     * Creates the account for a verified identifier and feeds the result into
     * handleOtpVerificationResponse.
     */
    public final void createUserAndSubmit(String identifier, String name, String email) {
        CreateUserRequest createUserRequest = new CreateUserRequest(identifier, name, email);
        // The success branch copies the entered name and email into the response first, because
        // handleOtpVerificationResponse builds LoginDetails from those response fields; an error
        // shows its message and closes the dialog.
        LoginRepository.AuthCallback callback = new LoginRepository.AuthCallback() {

            @Override
            public void onStart() {
                showProgress(ResourceHelper.getString(R.string.verifying_creds));
            }

            @Override
            public void onError(String error, String hash) {
                showToast(error);
                dismissProgress();
            }

            @Override
            public void onVerified(LoginOTPVerificationResponse response) {
                response.setName(name);
                response.setEmail(email);
                handleOtpVerificationResponse(response);
                dismissProgress();
            }
        };
        // oauth_enabled picks the path: the login ActionHandler receives a CreateUserAction,
        // otherwise the presenter's service is called directly. The direct path calls onStart
        // itself to show progress, and a null handler or presenter turns the call into a no-op.
        if (Prefs.getBoolean("oauth_enabled", false)) {
            ActionHandler loginHandler = getLoginHandler();
            if (loginHandler != null) {
                loginHandler.handle(new LoginAction.CreateUserAction(createUserRequest, callback));
            }
        } else {
            LoginRepository presenter = getPresenter();
            if (presenter != null) {
                callback.onStart();
                Map<String, String> versionMap = VersionMapProvider.getVersionMap();
                presenter.service.createUser(createUserRequest.getHash(), createUserRequest.getName(), createUserRequest.getEmail(), versionMap).enqueue(new OtpVerificationCallback(callback));
            }
        }
    }

    /**
     * Signs up with a name and email, both required, through the same oauth_enabled switch as the
     * other requests.
     */
    public void onSignUpSubmit() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(loginLayout.rootView.getWindowToken(), 0);

        Editable nameEditable = signUpViews.firstInput.getEditText().getText();
        Editable emailEditable = signUpViews.secondInput.getEditText().getText();

        if (nameEditable == null || emailEditable == null) {
            return;
        }

        String name = nameEditable.toString();
        String email = emailEditable.toString();
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(name)) {
            // Stored before the request so that a later resend through submitPendingLogin goes to
            // this address.
            pendingLogin.email = email;

            SignUpWithOtpData signUpWithOtpData = new SignUpWithOtpData(email, name);
            if (Prefs.getBoolean("oauth_enabled", false)) {
                ActionHandler loginHandler = getLoginHandler();
                if (loginHandler != null) {
                    loginHandler.handle(new LoginAction.EmailSignupAction(signUpWithOtpData));
                }
            } else {
                LoginRepository presenter = getPresenter();
                if (presenter != null) {
                    // On the direct path the callback is built with EMAIL_SIGN_UP and this
                    // activity, and its onStart runs before the request is queued.
                    LoginSourceCallback signUpCallback = new LoginSourceCallback<>(LoginSource.EMAIL_SIGN_UP, this);
                    signUpCallback.onStart();
                    Map<String, String> versionMap = VersionMapProvider.getVersionMap();
                    presenter.service.signUp(signUpWithOtpData.getEmail(), signUpWithOtpData.getName(), versionMap).enqueue(new LoginDetailsCallbackLegacy(presenter, signUpCallback));
                }
            }
        }

        // The intent and tap events are logged even when a field was empty and no request went
        // out.
        getEventTracker().trackEvent("api_signup_intent");

        CleverTapTracker.INSTANCE.trackEvent(app.location.AnalyticsTracker.createEvent("Signup_Button_Tapped"));
    }

    /**
     * Click target for layout views; behaves like the system back button.
     */
    public void goBack(View v) {
        onBackPressed();
    }

    /**
     * Opens the email login page as screen 88: the page slides up by screenHeight, and the email
     * field is cleared after its length is read.
     */
    public void openLoginPage(View view) {
        LoginAnalytics.INSTANCE.logLoginThroughMailPageLoaded("login_page");
        screenStack.push(88);

        KeyboardHelper.hideKeyboard(this);

        loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
        loginInputLength = emailLoginViews.secondInput.getEditText().length();
        emailLoginViews.primaryButton.setEnabled(loginInputLength > 0);
        emailLoginViews.secondInput.getEditText().setText("");

        getEventTracker().slideIn(emailLoginViews.root, screenHeight);

        // The container turns from white to its normal color after 400 ms, and
        // OpenLoginPageRunnable runs 300 ms after that, about 700 ms after the tap. Only the
        // second delay is on the shared handler that onDestroy clears; the first is posted on the
        // container view.
        loginLayout.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));
                handler.postDelayed(new OpenLoginPageRunnable(ZomatoActivity.this), 300L);
            }
        }, 400L);
    }

    /**
     * Opens the sign-up page as screen 89 with both name and email fields visible, then attaches
     * the watchers, filter and click listener each time the page opens; OpenSignupPageRunnable
     * runs 300 ms later.
     */
    public void openSignUp(View view) {
        LoginAnalytics.INSTANCE.logLoginThroughMailPageLoaded("signup_page");
        screenStack.push(89);
        ZTextInputField emailInput = signUpViews.secondInput;
        emailInput.setVisibility(View.VISIBLE);
        loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
        ZTextInputField zTextInputField = signUpViews.firstInput;
        zTextInputField.setVisibility(View.VISIBLE);
        emailInput.getEditText().setHint(getResources().getString(R.string.email));

        KeyboardHelper.hideKeyboard(this);

        // The name length and the trimmed email are captured before both fields are cleared, and
        // getSignUpButtonState reads these captured values.
        signUpInputLength = zTextInputField.getEditText().length();
        phoneNumberContent = emailInput.getInputText().toString().trim();
        loginInputLength = phoneNumberContent.length();

        signUpViews.secondInput.getEditText().setText("");
        signUpViews.firstInput.getEditText().setText("");
        signUpViews.primaryButton.setEnabled(getSignUpButtonState() > 0);
        handler.postDelayed(new OpenSignupPageRunnable(this), 300L);

        // OtpInputWatcher and EmailInputWatcher receive this activity, and LetterSpaceFilter is
        // added to the name field's input filters.
        zTextInputField.setTextWatcher(new OtpInputWatcher(this));
        zTextInputField.addInputFilters(new LetterSpaceFilter());
        emailInput.setTextWatcher(new EmailInputWatcher(this));
        signUpViews.primaryButton.setOnClickListener(new SignupClickListener(this));
        getEventTracker().slideIn(signUpViews.root, screenHeight);

        CleverTapTracker.INSTANCE.trackEvent(app.location.AnalyticsTracker.createEvent("New_to_Acme_Signup_Button_Tapped"));
    }

    /**
     * @param remainingInSeconds time remaining in seconds
     * @return String with format 00:(remainingInSeconds)
     */
    public final String formatCountdown(int remainingInSeconds) {
        // Only the seconds are formatted and the minutes stay fixed at 00; values below 10 get a
        // leading zero, so 7 gives 00:07 and 45 gives 00:45.
        return "00:" + (remainingInSeconds < 10 ? "0" + remainingInSeconds : Integer.valueOf(remainingInSeconds));
    }

    /**
     * Shows the check-your-email page as screen 90 with a countdown before a resend is allowed.
     */
    public void showEmailOtpPage() {
        // The top of the stack is read before the push, so arriving from sign-up (89) logs signup
        // and arriving from any other page logs login.
        if (!screenStack.isEmpty()) {
            getEventTracker().trackEventWithDetails("EmailOTPPageLoaded", screenStack.peek() == 89 ? "signup" : "login", phoneNumberContent, "");
        }
        screenStack.push(90);

        loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
        ZButton otpResendButton = otpVerifyViews.resendButton;
        String formattedTime = formatCountdown(pendingLogin.getRetryInterval());
        otpResendButton.setText(ResourceHelper.getStringWithArgs(R.string.resend_verification_email_cdown, formattedTime));
        // Both resend controls start disabled; OtpCountdownTimer receives them with the countdown
        // text.
        otpResendButton.setEnabled(false);

        ZTextView emailResendButton = emailOtpViews.linkText;
        emailResendButton.setEnabled(false);
        emailResendButton.setTextColor(ViewUtilsKt.getColorFromAttr(this, android.R.attr.textColorSecondary));

        ZTextView countdownText = emailOtpViews.secondaryText;
        countdownText.setVisibility(View.VISIBLE);
        // The retry interval is in seconds: 30 becomes 30000 ms counted down in 1000 ms ticks, and
        // the text starts at 00:30.
        long retryInterval = pendingLogin.getRetryInterval() * 1000;
        countdownText.setText(formattedTime);
        // The timer is created on the first call only; later calls cancel that same timer and
        // start it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            countDownTimer = new OtpCountdownTimer(this, retryInterval, 1000L, countdownText, otpResendButton, emailResendButton);
        }
        countDownTimer.start();

        emailOtpViews.bodyText.setText(pendingLogin.getVerifyMessage());
        getEventTracker().slideIn(emailOtpViews.root, screenHeight);
    }

    /**
     * Long toast centered vertically with the size40 offset; skipped for empty text or a closing
     * activity.
     */
    public final void showToast(String text) {
        if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.size40));
            toast.show();
        }
    }

    /**
     * A deferred deep link whose stored URL contains bypass_login=true skips login as if it had
     * not been tapped, which logs the bypass event rather than the tap.
     */
    @Override
    public void onDeeplinkReceived() {
        String deeplinkUrl = Prefs.getString("DEEPLINK_URL_KEY", "");
        if (!TextUtils.isEmpty(deeplinkUrl) && deeplinkUrl.contains("bypass_login=true")) {
            skipLogin(false);
        }
    }

    /**
     * Opens the Google account picker limited to Google accounts and email identifiers, with an
     * add-account button; the pick comes back to onActivityResult under requestCode.
     */
    public final void requestPhoneHint(int requestCode, String source) {
        // Without Play services the call returns at once and no field is focused.
        if (!googlePlayAvailable) return;
        try {
            LoginAnalytics.INSTANCE.logEvent("EmailPopOpened", source);
            HintRequest.Builder hintRequestB = new HintRequest.Builder();
            CredentialPickerConfig.Builder credentialPickerConfigB = new CredentialPickerConfig.Builder();
            credentialPickerConfigB.setShowAddAccountButton(true);
            hintRequestB.setHintPickerConfig(credentialPickerConfigB.build());
            hintRequestB.setEmailAddressIdentifierSupported(true);
            hintRequestB.setAccountTypes("https://accounts.google.com");
            HintRequest hintRequest = hintRequestB.build();

            this.startIntentSenderForResult(com.google.android.gms.auth.api.Auth.CredentialsApi.getHintPickerIntent(this.googleApiClient, hintRequest).getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (Exception ignored) {
            // If the picker cannot be launched, the matching field gets focus and the keyboard
            // instead: 24 is the sign-up name field and 23 the email login field; any other code
            // is dropped.
            if (requestCode == 24)
                focusEditText(signUpViews.firstInput.getEditText());
            else if (requestCode == 23)
                focusEditText(emailLoginViews.secondInput.getEditText());
        }
    }

    /**
     * Routes results by request code: country choice, verification response, the phone picker and
     * the two email pickers; codes not handled here go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        // A 1037 result carries the chosen country; a missing ISD key falls back to +91 and a
        // missing id to 1, so an ISD code of 44 becomes +44. Only the phone layout's ISD field is
        // updated.
        if (requestCode == 1037 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            countryIsdCode = data.getExtras().containsKey("country_isd_code") ? "+" + data.getExtras().getInt("country_isd_code") : "+91";
            countryId = data.getExtras().containsKey("country_id") ? data.getExtras().getInt("country_id", 1) : 1;
            if (loginLayout instanceof LoginViewHolder) {
                ((LoginViewHolder) loginLayout).isdInput.setCountry(countryId, countryIsdCode, true);
            }
            getEventTracker().trackEventWithDetails("country_selected", String.valueOf(countryId), "", "");
        } else if (9779 == requestCode && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("OTP_VERIFIED_RESPONSE")) {
            // A response of any other type is ignored, but the keyboard is still hidden.
            Serializable serializableExtra = data.getSerializableExtra("OTP_VERIFIED_RESPONSE");
            if (serializableExtra instanceof LoginOTPVerificationResponse)
                handleOtpVerificationResponse((LoginOTPVerificationResponse) serializableExtra);
            KeyboardHelper.hideKeyboard(ZomatoActivity.this);
        } else if (requestCode == 22) {
            // Phone picker result: whatever the outcome, automatic selection is switched off,
            // phoneHintShown is cleared, and the mobile field opens the keyboard on focus again,
            // which onCreate had disabled for the picker.
            shouldDisablePhoneSelection = true;
            phoneHintShown = false;
            ((LoginViewHolder) loginLayout).mobileInput.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && googlePlayAvailable) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    if (credential != null) {
                        String phoneNumber = credential.getId();
                        // Only +91 numbers are used: for an id of +91 followed by ten digits,
                        // indexOf returns 0 and substring(3) leaves the ten digits, which are
                        // filled in and sent at once through sendOtp. Any other id leaves the
                        // field untouched.
                        if (phoneNumber != null && !phoneNumber.isEmpty() && phoneNumber.contains("+91")) {
                            int isdCode = phoneNumber.indexOf("+91");
                            phoneNumber = phoneNumber.substring(isdCode + 3);
                            ((LoginViewHolder) loginLayout).mobileInput.setText(phoneNumber);
                            getEventTracker().trackEventWithDetails("PhoneNoSelected", phoneNumber, "app_login", "");
                            KeyboardHelper.hideKeyboard(ZomatoActivity.this);
                            sendOtp();
                        }
                    }
                }
            } else if (resultCode == 1001 && googlePlayAvailable) {
                // 1001: the hint picker had no phone numbers to offer
                getEventTracker().trackEventWithDetails("NoneSelected", "app_login", "", "");
                focusEditText(((LoginViewHolder) loginLayout).mobileInput.getzEditTextFinalViewHolder().editText);
            } else {
                focusEditText(((LoginViewHolder) loginLayout).mobileInput.getzEditTextFinalViewHolder().editText);
            }
        } else if (requestCode == 23) {
            // Email login picker: a valid email is filled in and submitted straight away through
            // onEmailLoginSubmit; a cancelled or failed pick logs none-selected and focuses the
            // field.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && googlePlayAvailable) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    if (credential != null) {
                        String email = credential.getId();
                        if (email != null && !email.isEmpty() && CommonHelpers.isValidEmail(email)) {
                            phoneNumberContent = email;
                            emailLoginViews.secondInput.getEditText().setText(phoneNumberContent);
                            loginAnalytics.logEmailSelected("login_page", email, credential.getName());
                            KeyboardHelper.hideKeyboard(ZomatoActivity.this);
                            onEmailLoginSubmit();
                        }
                    }
                }
            } else {
                loginAnalytics.logNoneSelected("login_page");
                focusEditText(emailLoginViews.secondInput.getEditText());
            }
        } else if (requestCode == 24) {
            // Sign-up picker: the email is filled in when valid and the name when present, but
            // nothing is submitted, so the sign-up button is still needed.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && googlePlayAvailable) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    if (credential != null) {
                        String email = credential.getId();
                        if (email != null && !email.isEmpty() && CommonHelpers.isValidEmail(email)) {
                            phoneNumberContent = email;
                            signUpViews.secondInput.getEditText().setText(phoneNumberContent);
                        }
                        String name = credential.getName();
                        if (!TextUtils.isEmpty(name)) {
                            signUpViews.firstInput.getEditText().setText(name);
                        }
                        loginAnalytics.logEmailSelected("signup_page", email, name);
                    }
                }
            } else {
                loginAnalytics.logNoneSelected("signup_page");
                focusEditText(signUpViews.firstInput.getEditText());
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pops the current page and slides it out; an empty stack falls through to the base back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (screenStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // The personal details (92) and link account (93) pages cannot be left with back
        if (screenStack.peek() != 92 && screenStack.peek() != 93) {
            // Pages 91 and 94 also clear their code boxes. Popping 87 or any other id runs the
            // base back handling. Errors while hiding are logged instead of thrown.
            int page = screenStack.pop();
            try {
                if (page == 89) {
                    hideWithAnimation(signUpViews.root);
                    getEventTracker().trackEventWithDetails("BackButtonTapped", "signup_page", "", "");
                } else if (page == 88) {
                    hideWithAnimation(emailLoginViews.root);
                    getEventTracker().trackEventWithDetails("BackButtonTapped", "email_login_page", "", "");
                } else if (page == 90) {
                    hideWithAnimation(emailOtpViews.root);
                    getEventTracker().trackEventWithDetails("BackButtonTapped", "EmailOTPPage", "", "");
                } else if (page == 91) {
                    hideWithAnimation(otpVerifyViews.root);
                    otpVerifyViews.otpEditText.clearOtp();
                    getEventTracker().trackEvent("api_switch_deeplink_intent");
                    getEventTracker().trackEventWithDetails("BackButtonTapped", "EmailOTPPage", "", "");
                } else if (page == 94) {
                    hideWithAnimation(deeplinkViews.root);
                    deeplinkViews.otpEditText.clearOtp();
                } else {
                    super.onBackPressed();
                }
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    /**
     * Sets the screen up in a fixed order: options decide the layout, the layout decides which
     * view groups exist, and only then are listeners, spans and intents handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ZCrashLogger.logUiEvent("ACME", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_CREATE_START);
        super.onCreate(savedInstanceState);
        // Computed first because the phone picker and every picker result check it.
        googlePlayAvailable = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS);

        // If login_buttons is empty or fails to parse, loadDefaultLoginOptions fills the rows from
        // allowed_logins or a built-in set. On failure the assignment never runs, so the fallback
        // appends to the empty list from the field initializer.
        String loginButtons = Prefs.getString("login_buttons", "");
        if (!TextUtils.isEmpty(loginButtons)) {
            try {
                loginOptions = ResponseParser.fromJson(loginButtons, AllowedLoginsResponse.class).getLoginOptionButtons();
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
                loadDefaultLoginOptions();
            }
        } else {
            loadDefaultLoginOptions();
        }

        // Starts false and becomes true on the first option of type phone_number in any row; the
        // outer break stops the scan once found, and a null option list leaves it false.
        phoneLoginEnabled = false;
        if (loginOptions != null && !loginOptions.isEmpty()) {
            for (ArrayList<LoginOptionButton> options : loginOptions) {
                for (LoginOptionButton button : options) {
                    if (button.getType() != null && button.getType().equalsIgnoreCase("phone_number")) {
                        phoneLoginEnabled = true;
                        break;
                    }
                }
                if (phoneLoginEnabled) break;
            }
        }

        // The phone flag picks both the content view and the holder class built over login_root.
        if (phoneLoginEnabled) {
            setContentView(R.layout.activity_login_phone);
            loginLayout = new LoginViewHolder(findViewById(R.id.login_root));
        } else {
            setContentView(R.layout.activity_login);
            loginLayout = new TopBlurViewHolder(findViewById(R.id.login_root));
        }

        // Window insets are forwarded to WindowInsetsListener only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getWindow() != null && getWindow().getDecorView() != null) {
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new WindowInsetsListener(this));
            }
        }

        shouldDisablePhoneSelection = Prefs.getBoolean("should_disable_default_phone_selection", false);
        // Registered here and unregistered in onDestroy, so country changes reach
        // onSharedPreferenceChanged while the screen exists.
        Prefs.prefs.registerOnSharedPreferenceChangeListener(this);
        // The receiver gets this activity as context and listener; no reference to it is kept
        // here.
        new DeferredDeeplinkBroadcastReceiver(this, this, this);

        // The email form backs the email login page and the phone form backs the sign-up page.
        emailLoginViews = loginLayout.emailForm;
        signUpViews = loginLayout.phoneForm;

        if (loginLayout instanceof LoginViewHolder) {
            personalDetailsViews = ((LoginViewHolder) loginLayout).personalDetails;
            linkAccountViews = ((LoginViewHolder) loginLayout).socialLogin;
            deeplinkViews = ((LoginViewHolder) loginLayout).optionsSection;
        }

        emailOtpViews = loginLayout.actionViews;
        otpVerifyViews = loginLayout.otpViews;

        // Builds the button bar row by row. A row starting with phone_number shows the phone form
        // in the phone layout. A single-button row becomes a full-width FrameLayout with an icon
        // laid over the button's start, and a multi-button row becomes a LinearLayout of
        // equal-width buttons.
        if (loginOptions != null && !loginOptions.isEmpty()) {
            for (ArrayList<LoginOptionButton> loginOption : loginOptions) {
                if (loginOption.size() > 0 && loginOption.get(0).getType().equalsIgnoreCase("phone_number")) {
                    if (loginLayout instanceof LoginViewHolder) {
                        ((LoginViewHolder) loginLayout).orContainer.setVisibility(View.VISIBLE);
                        ((LoginViewHolder) loginLayout).sendOtpButton.setVisibility(View.VISIBLE);
                        ((LoginViewHolder) loginLayout).phoneNumberContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (loginOption.size() > 0) {
                        if (loginOption.size() == 1) {
                            LoginOptionButton optionButton = loginOption.get(0);
                            FrameLayout button = new FrameLayout(this);
                            Button loginBtn = createSocialLoginButton(optionButton);
                            // The compound drawables set by createSocialLoginButton are removed
                            // because this row draws its own icon view on top.
                            loginBtn.setCompoundDrawables(null, null, null, null);
                            loginBtn.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                            button.addView(loginBtn);
                            // Email gets a mail glyph from the icon font with elevation so it sits
                            // above the button; Facebook and Google get a rounded image, and any
                            // other type gets an image view with no drawable.
                            if (optionButton.getType().equalsIgnoreCase("email")) {
                                ZIconFontTextView icon = new ZIconFontTextView(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.TextAppearance_Sushi_Icon));
                                icon.setText(ResourceHelper.getString(R.string.icon_font_mail_fill));
                                icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_800));
                                icon.setElevation(ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_small));
                                icon.setGravity(Gravity.START);

                                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                iconParams.setMarginStart(ResourceHelper.getDimensionPixelOffset(R.dimen.size18));
                                iconParams.gravity = Gravity.CENTER_VERTICAL;
                                icon.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.WasabiIcon));
                                icon.setLayoutParams(iconParams);

                                button.addView(icon);
                            } else {
                                Drawable icon = null;
                                if (optionButton.getType().equalsIgnoreCase("facebook")) {
                                    icon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.facebook_icon);
                                } else if (optionButton.getType().equalsIgnoreCase("google")) {
                                    icon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.google_logo);
                                }
                                ZRoundedImageView imageView = new ZRoundedImageView(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppBaseTheme));
                                imageView.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto));
                                imageView.setImageDrawable(icon);
                                int iconWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_30);
                                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconWidth, iconWidth);
                                iconParams.setMarginStart(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra));
                                iconParams.gravity = Gravity.CENTER_VERTICAL;
                                imageView.setLayoutParams(iconParams);

                                button.addView(imageView);
                            }

                            FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            parentParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
                            button.setLayoutParams(parentParams);

                            loginLayout.buttonBar.addView(button);
                        } else {
                            // Each button has zero width and weight 5, so all share the row
                            // equally, and a Space follows every button but the last: Facebook and
                            // Google give button, space, button.
                            LinearLayout buttonLayout = new LinearLayout(this);
                            int pos = 1;
                            for (LoginOptionButton optionButton : loginOption) {
                                Button button = createSocialLoginButton(optionButton);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.weight = 5;
                                params.gravity = Gravity.CENTER_HORIZONTAL;
                                button.setLayoutParams(params);
                                buttonLayout.addView(button);

                                if (pos != loginOption.size()) {
                                    Space horizontalSpace = new Space(this);
                                    horizontalSpace.setLayoutParams(new FrameLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), 0));
                                    buttonLayout.addView(horizontalSpace);
                                }

                                pos++;
                            }

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
                            buttonLayout.setLayoutParams(params);
                            loginLayout.buttonBar.addView(buttonLayout);
                        }
                    }
                }
            }
        }

        // countryId comes from app_start_countryId with 0 mapped to 1, and the ISD code is a plus
        // sign added to the stored code, so a stored 44 gives +44.
        phoneNumberValue = "";
        countryId = Prefs.getInt("app_start_countryId", 1) != 0 ? Prefs.getInt("app_start_countryId", 1) : 1;
        countryIsdCode = !TextUtils.isEmpty(Prefs.getString("app_start_countryISDCode", "+91")) ? ("+" + Prefs.getString("app_start_countryISDCode", "91")) : "+91";

        if (loginLayout instanceof LoginViewHolder) {
            // LayoutAdjustAction runs once the root view is attached.
            ViewUtilsKt.postWhenAttached(loginLayout.rootView, new LayoutAdjustAction(this));
            if (loginLayout.skipButton instanceof ZButton)
                ((ZButton) loginLayout.skipButton).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_300));
            ((LoginViewHolder) loginLayout).mainRoot.setBackground(getDrawable(R.drawable.login_background));

            LoginViewHolder phoneHolder = (LoginViewHolder) loginLayout;
            BlurView blurView = phoneHolder.blurView;
            ConstraintLayout mainRoot = phoneHolder.mainRoot;
            // The blur view gets a transparent rounded background and clips to that background's
            // outline, so the blurred area has rounded corners.
            ViewUtils.setRoundedBackground(blurView, ResourceHelper.getColor(R.color.color_transparent), ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image_large));
            blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            blurView.setClipToOutline(true);
            // setupWith replaces the controller the view came with, so there are not two
            // controllers attached to the view.
            blurView.setupWith(mainRoot).setBlurAlgorithm(new eightbitlab.com.blurview.RenderScriptBlur(this))
                    .setBlurRadius(25.0F).setHasFixedTransformationMatrix(true);

            ImageView backgroundImage = ((LoginViewHolder) loginLayout).backgroundImage;
            Resources res = getResources();
            int bitmapWidth = ViewUtilsKt.getScreenWidth(this);
            int bitmapHeight = ViewUtilsKt.getScreenHeight(this);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image bounds to pick a sample size
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, R.drawable.login_background_image, options);
            // The sample size divides each dimension, so 2 on a 2160 by 3840 image decodes 1080 by
            // 1920 and needs a quarter of the memory.
            options.inSampleSize = ViewUtils.calculateInSampleSize(options, bitmapWidth, bitmapHeight);
            options.inJustDecodeBounds = false;
            // RGB_565 stores two bytes per pixel instead of four and has no alpha; dithering
            // smooths the reduced color depth.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            backgroundImage.setImageBitmap(BitmapFactory.decodeResource(res, R.drawable.login_background_image, options));

            // White container with a grey border for the phone number row.
            Drawable backgroundContainerDrawable = ViewUtils.createBorderedDrawable(ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getColor(R.color.sushi_grey_300),
                    (int) ResourceHelper.getDimension(R.dimen.sushi_spacing_pico));
            ((LoginViewHolder) loginLayout).phoneNumberContainer.setBackground(backgroundContainerDrawable);

            // The phone picker needs Play services, phone login and no opt-out. The client is
            // auto-managed with this activity, and the mobile field stops opening the keyboard on
            // focus and gets PhoneHintFocusListener. If building the client throws, the keyboard
            // is turned back on and the field focused. The ISD field, number watcher, send button
            // and clear button are wired afterwards.
            if (googlePlayAvailable) {
                LoginViewHolder hintHolder = (LoginViewHolder) loginLayout;
                if (phoneLoginEnabled && !shouldDisablePhoneSelection && googlePlayAvailable) {
                    // Build the Api Client for Phone Number Selector
                    try {
                        googleApiClient = new GoogleApiClient.Builder(this)
                                .addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API)
                                .enableAutoManage(this, GoogleConnectionFailureListener.instance).build();
                        hintHolder.mobileInput.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(false);
                        hintHolder.mobileInput.setOnFocusChangeListener(new PhoneHintFocusListener(this, hintHolder));
                    } catch (Exception e) {
                        hintHolder.mobileInput.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
                        focusEditText(hintHolder.mobileInput.getzEditTextFinalViewHolder().editText);
                        ZCrashLogger.logException(e);
                    }
                }
            }
            ((LoginViewHolder) loginLayout).isdInput.setCountry(countryId, countryIsdCode, true);
            ((LoginViewHolder) loginLayout).isdInput.setOnClickListener(new TelveRiaClickListener(this));
            ((LoginViewHolder) loginLayout).mobileInput.setTextWatcher(new MobileInputWatcher(this));
            ((LoginViewHolder) loginLayout).sendOtpButton.setOnClickListener(new SendOtpClickListener2(this));
            ((LoginViewHolder) loginLayout).mobileInput.setOnCrossClickListener(new PhoneNumberRemovedListener(this));
        }

        // The email login form shows only its second input, hinted as email or username, under the
        // login title.
        emailLoginViews.firstInput.setVisibility(View.GONE);
        emailLoginViews.secondInput.setVisibility(View.VISIBLE);
        emailLoginViews.secondaryButton.setVisibility(View.GONE);
        emailLoginViews.secondInput.getEditText().setHint(getResources().getString(R.string.email_or_username));
        emailLoginViews.titleText.setText(getResources().getString(R.string.Login));
        emailLoginViews.secondInput.setTextWatcher(new InputTextWatcher(this));
        emailLoginViews.primaryButton.setOnClickListener(new LoginPageClickListener(this));
        emailLoginViews.iconFont.setOnClickListener(new BackClickListener2(this));

        // The sign-up form shows its secondary button for existing accounts and hides its
        // subtitle.
        signUpViews.secondaryButton.setVisibility(View.VISIBLE);
        signUpViews.subtitleText.setVisibility(View.GONE);
        signUpViews.iconFont.setOnClickListener(new ToolbarBackClickListener(this));
        signUpViews.titleText.setText(getResources().getString(R.string.email_signup));
        signUpViews.secondaryButton.setOnClickListener(new AlreadyHaveAccountClickListener(this));

        // The email code page gets back, open-email-app and show-code buttons.
        emailOtpViews.iconFont.setOnClickListener(new BackClickListener(this));
        emailOtpViews.primaryButton.setOnClickListener(new OpenEmailAppClickListener(this));
        emailOtpViews.showOtpButton.setOnClickListener(new ShowOtpPageClickListener(this));

        // The code page gets clear-and-back, code filled and continue listeners, and its heading
        // needs LinkMovementMethod for clickable links.
        otpVerifyViews.iconFont.setOnClickListener(new ClearOtpBackClickListener(this));
        otpVerifyViews.otpEditText.setOtpListener(new OtpFilledListener(this));
        otpVerifyViews.continueButton.setOnClickListener(new LoginContinueClickListener(this));
        otpVerifyViews.headingText.setMovementMethod(LinkMovementMethod.getInstance());

        // Resend controls for the email page and the code page; showEmailOtpPage disables both
        // while its countdown runs.
        emailOtpViews.linkText.setOnClickListener(new ResendEmailClickListener(this));
        otpVerifyViews.resendButton.setOnClickListener(new ResendEmailOtpClickListener(this));

        loginLayout.skipButton.setOnClickListener(new SkipLoginClickListener(this));

        String sourceExtra = getIntent().getStringExtra("source_key");
        sourceKey = sourceExtra;

        // Place id and type of the selected location go into the page load event, with empty
        // strings when no place or no value is set.
        LocationController.LocationHelper locationCompanion = LocationController.Companion;
        Place place = locationCompanion.getSelectedPlace();
        String placeId;
        if (place == null || (placeId = place.getPlaceId()) == null) {
            placeId = "";
        }
        Place selectedPlace = locationCompanion.getSelectedPlace();
        String placeType;
        if (selectedPlace == null || (placeType = selectedPlace.getPlaceType()) == null) {
            placeType = "";
        }

        //constructing the login page load event
        LoginAnalytics.INSTANCE.logEvent("LoginPageLoaded", placeId, placeType, sourceExtra != null ? sourceExtra : "");

        // The status bar is made translucent and transparent on the activity LoginHelper holds; a
        // failure only prints a stack trace.
        Activity activity = getEventTracker().activityRef.get();
        if (activity != null) {
            try {
                ViewUtils.makeStatusBarTranslucent(activity.getWindow());
                ViewUtils.setStatusBarColor(activity, android.R.color.transparent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        Intent intent = getIntent();
        // The second launch flag is read only when the screen was not opened from the splash
        // screen; both flags are passed to finishLogin and skipLogin.
        fromSplash = intent.getBooleanExtra("fromSplash", false);
        if (!fromSplash) {
            fromZomatoActivity = intent.getBooleanExtra("checkZomatoActivity", false);
        }
        Bundle extras = intent.getExtras();
        // trigger_identifier replaces the empty default only when the extra is present.
        if (extras != null) {
            if (extras.getString("trigger_identifier") != null)
                triggerIdentifier = intent.getExtras().getString("trigger_identifier");
        }

        // Builds the terms line: each of the three link texts gets a clickable span for its policy
        // page and a grey dashed underline, placed by searching the full terms string.
        LoginHelper eventTracker = getEventTracker();
        TextView title = loginLayout.titleText;
        int defaultColor = ViewUtilsKt.getColorFromAttr(this, android.R.attr.textColorPrimaryInverse);
        String str = ResourceHelper.getString(R.string.login_terms);
        FontWrapper.Fonts fonts = FontWrapper.Fonts.Semibold;

        Activity activity1 = eventTracker.activityRef.get();
        if (activity1 != null) {
            String termsText = ResourceHelper.getString(R.string.about_us_terms_of_use);
            String privacyText = ResourceHelper.getString(R.string.about_us_privacypolicy);
            String policyText = ResourceHelper.getString(R.string.content_policies);

            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            ClickableSpan privacySpan = eventTracker.createClickableSpan(defaultColor, fonts, activity1, "https://www.acme.example/privacy_mobile.html", R.string.about_us_privacypolicy);
            ClickableSpan policySpan = eventTracker.createClickableSpan(defaultColor, fonts, activity1, "https://www.acme.example/policy_mobile.html", R.string.content_policies);
            ClickableSpan termsSpan = eventTracker.createClickableSpan(defaultColor, fonts, activity1, "https://www.acme.example/terms_mobile.html", R.string.about_us_terms_of_use);

            DashedUnderlineSpan privacyUnderline = new DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), privacyText);
            DashedUnderlineSpan policyUnderline = new DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), policyText);
            DashedUnderlineSpan termsUnderline = new DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), termsText);
            // If a link text is missing from the terms string, indexOf returns -1 and setSpan
            // throws; spans set before that one stay and the error is logged.
            try {
                sb.setSpan(privacySpan, str.indexOf(privacyText), str.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(privacyUnderline, str.indexOf(privacyText), str.indexOf(privacyText) + privacyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(policySpan, str.indexOf(policyText), str.indexOf(policyText) + policyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(policyUnderline, str.indexOf(policyText), str.indexOf(policyText) + policyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(termsSpan, str.indexOf(termsText), str.indexOf(termsText) + termsText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(termsUnderline, str.indexOf(termsText), str.indexOf(termsText) + termsText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

            // LinkMovementMethod lets the clickable spans receive taps.
            title.setText(sb, TextView.BufferType.SPANNABLE);
            title.setMovementMethod(LinkMovementMethod.getInstance());
        }

        getEventTracker().trackEventWithDetails("LoginScreenPresented", phoneLoginEnabled ? "PhoneLoginEnabled" : "PhoneLoginDisabled", "", "");

        // Login links and verification links in the launch intent are handled here, and
        // onNewIntent repeats both for later intents.
        handleLoginLinkIntent(intent);
        handleDeeplinkIntent(intent);

        // From the splash screen, missing location permission is requested and logged; permission
        // already held starts detection at once. A grant given later arrives in
        // onRequestPermissionsResult.
        if ("SplashScreen".equals(sourceKey)) {
            LocationController.LocationHelper splashCompanion = LocationController.Companion;
            if (!splashCompanion.hasFineLocationPermission()) {
                String className = this.getClass().getCanonicalName();
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "LocationPermissionPromptShownEvent";
                builder.variable1 = className;
                AnalyticsTracker.trackEvent(builder.build(), "");
                PermissionChecker.requestLocationPermission(this);
            }
            if (splashCompanion.hasFineLocationPermission()) {
                requestLocationPermission();
            }
        }
        ZCrashLogger.logUiEvent("ACME", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_CREATE_END);
    }

    /**
     * Undoes the setup from onCreate: preference listener, tracker, countdown, location observer,
     * pending handler work and the progress dialog. The Google client is detached from
     * auto-management and disconnected, and a failure there is logged, not thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Prefs.prefs.unregisterOnSharedPreferenceChangeListener(this);
        eventTracker = null;
        if (countDownTimer != null) countDownTimer.cancel();
        LocationController.Companion.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
        dismissProgress();

        if (googleApiClient != null) {
            try {
                googleApiClient.stopAutoManage(ZomatoActivity.this);
                googleApiClient.disconnect();
            } catch (Exception e) {
                ZCrashLogger.logMessage("Client could not disconnect");
                ZCrashLogger.logException(e);
            }
        }
    }

    /**
     * Intents delivered to a running instance get the same link handling as the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLoginLinkIntent(intent);
        handleDeeplinkIntent(intent);
    }

    /**
     * Request code 3 is the location request. A grant logs an event and starts detection. A denial
     * while location services are off asks again with the rationale text unless the permission is
     * permanently denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String className = this.getClass().getCanonicalName();
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "LocationPermissionGrantedEvent";
                builder.variable1 = className;
                AnalyticsTracker.trackEvent(builder.build(), "");
                requestLocationPermission();
            } else if (grantResults.length > 0 && !LocationController.Companion.isLocationEnabled()) {
                PermissionChecker.PermissionRequest permissionRequest = new PermissionChecker.PermissionRequest(permissions[0], this, ResourceHelper.getString(R.string.permission_location_message));
                if (!permissionRequest.permanentlyDenied) {
                    PermissionDialogs.requestPermission(permissionRequest, this, requestCode, true, null);
                }
            }
        }
    }

    /**
     * Logs that resume was reached before the base resume runs.
     */
    @Override
    public void onResume() {
        ZCrashLogger.logUiEvent("ACME", ZCrashLogger.UI_TYPE.APPLICATION, ZCrashLogger.UI_EVENT_TYPE.ON_RESUME_REACHED);
        super.onResume();
    }

    /**
     * Keeps the country fields in step with Prefs. A country id other than 1 or an ISD code other
     * than +91 turns off automatic phone selection, and the should_disable key sets the flag
     * directly. The ISD field is refreshed only for the two country keys and only in the phone
     * layout.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            boolean shouldRefreshIsdInput = false;
            if (key.equals("app_start_countryId")) {
                shouldRefreshIsdInput = true;
                countryId = Prefs.getInt("app_start_countryId", 1) != 0 ? Prefs.getInt("app_start_countryId", 1) : 1;
                if (countryId != 1)
                    shouldDisablePhoneSelection = true;
            } else if (key.equals("app_start_countryISDCode")) {
                shouldRefreshIsdInput = true;
                countryIsdCode = !TextUtils.isEmpty(Prefs.getString("app_start_countryISDCode", "+91")) ? ("+" + Prefs.getString("app_start_countryISDCode", "91")) : "+91";
                if (!countryIsdCode.equals("+91"))
                    shouldDisablePhoneSelection = true;
            } else if (key.equals("should_disable_default_phone_selection")) {
                shouldDisablePhoneSelection = Prefs.getBoolean(key, false);
            }

            if (shouldRefreshIsdInput && loginLayout != null && loginLayout instanceof LoginViewHolder && ((LoginViewHolder) loginLayout).isdInput != null) {
                ((LoginViewHolder) loginLayout).isdInput.setCountry(countryId, countryIsdCode, true);
            }
        }
    }

    /**
     * Ends the detection trace started in requestLocationPermission and stops observing location.
     */
    @Override
    public void onLocationError(String message) {
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.INSTANCE.endTrace("LOCATION_DETECTION_AUTO");
        LocationController.Companion.getInstance().removeObserver(this);
    }

    /**
     * From the splash screen, either fetches the session through LoginAuthCallback when the
     * skip-login session flag is on, or finishes the login flow at once; opened from elsewhere,
     * the screen just closes. clicked separates a user tap from a deep-link bypass in analytics.
     */
    public void skipLogin(boolean clicked) {
        if (fromSplash) {
            if (FeatureFlags.isSkipLoginSessionEnabled()) {
                LoginAuthCallback skipLoginCallback = new LoginAuthCallback(this);
                LoginRepository presenter = getPresenter();
                if (presenter != null) {
                    presenter.fetchLoginDetails(skipLoginCallback);
                }
            } else {
                getEventTracker().finishLogin(fromSplash, fromZomatoActivity, triggerIdentifier);
            }
        } else {
            finish();
        }
        if (clicked) {
            AnalyticsTracker.trackUserAction("tapped_skiplogin", "login_page", "", "", "skiplogintapped");
            CleverTapTracker.INSTANCE.trackEvent(app.location.AnalyticsTracker.createEvent("Skip_Login_Tapped"));
        } else {
            AnalyticsTracker.trackUserAction("bypassed_login", "login_page", "", "", "bypasslogindeeplink");
        }
    }

    /**
     * A login_data extra starts an email login with it under the current oauth setting;
     * tapped_login_link is logged for every intent, with or without the extra.
     */
    public final void handleLoginLinkIntent(Intent intent) {
        LoginData loginData = intent.getParcelableExtra("login_data");
        getEventTracker().trackEvent("tapped_login_link");

        if (loginData != null) {
            loginWithEmail(loginData,
                    Prefs.getBoolean("oauth_enabled", false),
                    true);
            isDeeplinkLogin = true;
        }
    }

    /**
     * Needs both a hash and a token. The hash is stored first because submitEmailOtpRequest reads
     * identifierHash rather than an argument, and the true flag marks this as link-based
     * verification.
     */
    public final void handleDeeplinkIntent(Intent intent) {
        String deeplinkHash = intent.getStringExtra("hash");
        String deeplinkToken = intent.getStringExtra("token");

        if (!TextUtils.isEmpty(deeplinkHash) && !TextUtils.isEmpty(deeplinkToken)) {
            identifierHash = deeplinkHash;
            submitEmailOtpRequest(deeplinkToken, true);
            isDeeplinkLogin = true;
        }
    }

    /**
     * Logs the response, then branches on the access token. With a token, the response becomes
     * LoginDetails and goes through onLoginSucceeded as an OTP login. Without one, identifierHash
     * is saved and login case 1 opens personal details while case 3 opens account linking; other
     * cases do nothing further.
     */
    public final void handleOtpVerificationResponse(LoginOTPVerificationResponse response) {
        String accessToken = response.getAccessToken();
        AnalyticsEvent.AnalyticsEventBuilder responseEvent = AnalyticsEvent.builder();
        responseEvent.eventName = "login_response";
        responseEvent.variable1 = "app_login";
        responseEvent.variable2 = phoneNumberValue;
        responseEvent.variable3 = String.valueOf(response.getLoginCase());
        responseEvent.variable4 = "" + countryId;
        responseEvent.variable5 = "";
        responseEvent.variable6 = "";
        responseEvent.send();
        if (!TextUtils.isEmpty(accessToken)) {
            LoginDetails loginDetails = new LoginDetails();
            loginDetails.setAccessToken(accessToken);
            loginDetails.setExtraInfo(response.getEmail());
            loginDetails.setName(response.getName());
            loginDetails.setThumb(response.getThumb());

            if (response.getOauthToken() != null) {
                loginDetails.setToken(response.getOauthToken());
            }

            // A non-zero nested user id wins over the top-level id; when both are 0 the id is left
            // unset.
            if (response.getId() != 0) {
                loginDetails.setId(response.getId());
            }
            if (response.getUser() != null) {
                if (response.getUser().getId() != 0) {
                    loginDetails.setId(response.getUser().getId());
                }
            }
            onLoginSucceeded(LoginSource.OTP, loginDetails);
        } else {
            identifierHash = response.getIdentifierHash();
            // Without an access token the response must carry a login case. A null case only shows
            // a toast and keeps the user on the current page, as do cases 1 and 3 in the blur
            // layout, which has no personal details or link account page.
            if (response.getLoginCase() == null || (personalDetailsViews == null && (response.getLoginCase() == 1 || response.getLoginCase() == 3))) {
                showToast(getResources().getString(R.string.err_occurred));
                return;
            }
            switch (response.getLoginCase()) {
                case 1:
                    showPersonalDetailsPage();
                    break;

                case 3:
                    // Screen 93 blocks the back button, so the user leaves by picking a link
                    // option or creating an account.
                    screenStack.push(93);
                    loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
                    if (response.getLoginMethods() != null) {
                        // Each known method shows its row filled with the response name and email;
                        // unknown or null entries are skipped.
                        for (String method : response.getLoginMethods()) {
                            if (method != null) {
                                if (method.equals("facebook")) {
                                    linkAccountViews.facebookConnect.setVisibility(View.VISIBLE);
                                    linkAccountViews.facebookLogo.setImageResource(R.drawable.facebook_icon);
                                    linkAccountViews.facebookName.setText(response.getName());
                                    linkAccountViews.facebookEmail.setText(response.getEmail());
                                    continue;
                                }

                                if (method.equals("google")) {
                                    linkAccountViews.googleConnect.setVisibility(View.VISIBLE);
                                    linkAccountViews.googleLogo.setImageResource(R.drawable.google_logo);
                                    linkAccountViews.googleName.setText(response.getName());
                                    linkAccountViews.googleEmail.setText(response.getEmail());
                                    continue;
                                }

                                if (method.equals("email")) {
                                    linkAccountViews.emailConnect.setVisibility(View.VISIBLE);
                                    linkAccountViews.emailLogo.setImageResource(R.drawable.email_icon);
                                    linkAccountViews.emailName.setText(response.getName());
                                    linkAccountViews.emailEmail.setText(response.getEmail());
                                }
                            }
                        }
                        // The impression event records which of google, facebook and email rows
                        // are visible, each as 1 or 0.
                        String googleAvailable = linkAccountViews.googleConnect.getVisibility() == View.VISIBLE ? "1" : "0";
                        String facebookAvailable = linkAccountViews.facebookConnect.getVisibility() == View.VISIBLE ? "1" : "0";
                        String emailAvailable = linkAccountViews.emailConnect.getVisibility() == View.VISIBLE ? "1" : "0";
                        AnalyticsEvent.AnalyticsEventBuilder impressionEvent = AnalyticsEvent.builder();
                        impressionEvent.eventName = "link_account_impression";
                        impressionEvent.variable1 = "app_login";
                        impressionEvent.variable2 = "";
                        impressionEvent.variable3 = googleAvailable;
                        impressionEvent.variable4 = facebookAvailable;
                        impressionEvent.variable5 = emailAvailable;
                        impressionEvent.variable6 = "";
                        impressionEvent.send();
                        // Listeners are attached only when the response lists methods; the page
                        // slides in either way.
                        linkAccountViews.facebookConnect.setOnClickListener(new FacebookLinkClickListener(this, response));
                        linkAccountViews.googleConnect.setOnClickListener(new GoogleLinkClickListener(this, response));
                        linkAccountViews.emailConnect.setOnClickListener(new EmailLoginClickListener(this));
                        linkAccountViews.createAccountButton.setOnClickListener(new LinkAccountClickListener(this));
                    }
                    getEventTracker().slideIn(linkAccountViews.container, screenHeight);
                    break;
            }
        }
    }

    /**
     * Slides a page down by screenHeight over 300 ms and hides it at the end.
     */
    public final void hideWithAnimation(View view) {
        Animation animation = new TranslateAnimation(0, 0, 0, screenHeight);
        animation.setDuration(300L);
        animation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Callers pop the stack first, so the top is the page underneath; when that is 87,
                // the base screen, the status bar and container go back to transparent.
                if (screenStack.isEmpty()) return;
                if (screenStack.peek() == 87) {
                    ViewUtils.setStatusBarColor(ZomatoActivity.this, R.color.color_transparent);
                    loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE after the slide so the page no longer takes touches or layout space; the
                // keyboard is hidden as well.
                view.setVisibility(View.GONE);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(loginLayout.rootView.getWindowToken(), 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Builds one login button: solid, large, white with black text and a grey outline. The type
     * decides the id, scaled icon, default label and click listener for email, facebook and
     * google; any other type gets none of these and an empty label. A title from the option
     * replaces the default label.
     */
    public final ZButton createSocialLoginButton(LoginOptionButton optionButton) {
        ZButton socialButtonTemplate = new ZButton(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.Widget_Sushi_Button));
        ButtonData buttonData = new ButtonData();
        buttonData.setBgColor(new ColorData("white", "500", null, null, 0d, 0d));
        buttonData.setBorderColor(new ColorData("white", "500", null, null, 0d, 0d));
        buttonData.setType("solid");
        buttonData.setSize("large");
        buttonData.setColor(new ColorData("black", null, null, null, 0d, 0d));
        socialButtonTemplate.bindData(buttonData, R.dimen.dimen_0, true);

        // Google and Facebook use the negative extra spacing between icon and text; email and
        // other types use nano spacing.
        socialButtonTemplate.setCompoundDrawablePadding(
                optionButton.getType().equalsIgnoreCase("google") ? ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra_negative) :
                        optionButton.getType().equalsIgnoreCase("facebook") ? ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra_negative) :
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano));
        socialButtonTemplate.setIconGravity(2);
        socialButtonTemplate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_400));
        socialButtonTemplate.setStrokeColorResource(R.color.sushi_grey_300);
        socialButtonTemplate.setStrokeWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
        socialButtonTemplate.setCompoundDrawableTintList(null);

        String text = "";
        if (optionButton.getType().equalsIgnoreCase("email")) {
            socialButtonTemplate.setId(R.id.btn_login_email);
            socialButtonTemplate.setCompoundDrawables(getScaledIcon(R.drawable.email_icon), null, null, null);
            text = ResourceHelper.getString(R.string.continue_with_email);
            socialButtonTemplate.setOnClickListener(new EmailOptionClickListener(this));
        } else if (optionButton.getType().equalsIgnoreCase("facebook")) {
            socialButtonTemplate.setId(R.id.btn_login_facebook);
            socialButtonTemplate.setCompoundDrawables(getScaledIcon(R.drawable.facebook_icon), null, null, null);
            text = ResourceHelper.getString(R.string.facebook);
            socialButtonTemplate.setOnClickListener(new FacebookLoginClickListener(this));
        } else if (optionButton.getType().equalsIgnoreCase("google")) {
            socialButtonTemplate.setId(R.id.btn_login_google);
            socialButtonTemplate.setCompoundDrawables(getScaledIcon(R.drawable.google_logo), null, null, null);
            text = ResourceHelper.getString(R.string.google);
            socialButtonTemplate.setOnClickListener(new GoogleLoginClickListener(this));
        }

        if (optionButton.getTitle() == null || optionButton.getTitle().getText() == null) {
            socialButtonTemplate.setText(text);
        } else {
            socialButtonTemplate.setText(optionButton.getTitle().getText());
        }
        socialButtonTemplate.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold));

        return socialButtonTemplate;
    }

    /**
     * Ends the detection trace, logs the coordinates when a location is given, hands the location
     * to the current manager even when it is null, and stops observing so later updates are
     * ignored.
     */
    @Override
    public void onDeviceLocation(Location location) {
        TraceManager.stopTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.INSTANCE.endTrace("LOCATION_DETECTION_AUTO");
        LocationController.LocationHelper locationCompanion = LocationController.Companion;
        BaseLocationManager locationManager = locationCompanion.getInstance().getCurrentLocationManager();
        String lat = null;
        String lon = null;
        if (location != null) {
            lat = String.valueOf(location.getLatitude());
        }
        if (location != null) {
            lon = String.valueOf(location.getLongitude());
        }
        if (lat != null && lon != null) {
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
            builder.eventName = "LoginLocationSetEvent";
            builder.variable1 = lat;
            builder.variable2 = lon;
            AnalyticsTracker.trackEvent(builder.build(), "");
        }
        locationManager.setCurrentLocation(location);
        locationCompanion.getInstance().removeObserver(this);
    }

    /**
     * Scales an icon's bounds to 32 percent of its intrinsic size, or 38 percent above density
     * 1.5; a 96 px icon at density 2.0 gets 36 by 36. The bounds matter because
     * setCompoundDrawables draws with the bounds already set on each drawable.
     */
    public final Drawable getScaledIcon(int iconSource) {
        Drawable facebookIcon = androidx.core.content.ContextCompat.getDrawable(this, iconSource);
        double scaleFactor = 0.32;
        if (ResourceHelper.getDisplayMetrics().density > 1.5) scaleFactor = 0.38;
        facebookIcon.setBounds(0, 0, (int) (facebookIcon.getIntrinsicWidth() * scaleFactor), (int) (facebookIcon.getIntrinsicHeight() * scaleFactor));
        return facebookIcon;
    }

    /**
     * Builds rows from the allowed_logins map using only its keys: phone_number and email each get
     * their own row, and facebook and google share one. Keys phone_number, facebook and google
     * give [phone_number] and [facebook, google]. An empty string, a null map or a parse error
     * uses setDefaultLoginOptions.
     */
    public final void loadDefaultLoginOptions() {
        String loginFallback = Prefs.getString("allowed_logins", "");
        if (!TextUtils.isEmpty(loginFallback)) {
            try {
                HashMap loginMap = ResponseParser.fromJson(loginFallback, HashMap.class);
                if (loginMap != null) {
                    ArrayList<LoginOptionButton> loginList = new ArrayList<>();
                    if (loginMap.containsKey("phone_number")) {
                        loginList.add(new LoginOptionButton("phone_number", null));
                        loginOptions.add(loginList);
                        loginList = new ArrayList<>();
                    }

                    if (loginMap.containsKey("email")) {
                        loginList.add(new LoginOptionButton("email", null));
                        loginOptions.add(loginList);
                        loginList = new ArrayList<>();
                    }

                    if (loginMap.containsKey("facebook"))
                        loginList.add(new LoginOptionButton("facebook", null));
                    if (loginMap.containsKey("google"))
                        loginList.add(new LoginOptionButton("google", null));
                    if (loginList.size() > 0) loginOptions.add(loginList);
                } else {
                    setDefaultLoginOptions();
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
                setDefaultLoginOptions();
            }
        } else {
            setDefaultLoginOptions();
        }
    }

    /**
     * Appends three rows: phone, email, then Facebook and Google side by side.
     */
    public final void setDefaultLoginOptions() {
        ArrayList<LoginOptionButton> loginList = new ArrayList<>();
        loginList.add(new LoginOptionButton("phone_number", null));
        loginOptions.add(loginList);

        loginList = new ArrayList<>();
        loginList.add(new LoginOptionButton("email", null));
        loginOptions.add(loginList);

        loginList = new ArrayList<>();
        loginList.add(new LoginOptionButton("facebook", null));
        loginList.add(new LoginOptionButton("google", null));
        loginOptions.add(loginList);
    }

    /**
     * Screen 92, which the back button cannot leave. The name field gets focus and the keyboard,
     * submit starts enabled only when the name already has text, PhoneInputWatcher tracks later
     * edits and LoginButtonClickListener handles the tap.
     */
    public void showPersonalDetailsPage() {
        screenStack.push(92);
        ZTextInputField nameInput = personalDetailsViews.nameInput;
        ViewUtils.focusAndShowKeyboard(this, nameInput.getEditText());
        loginLayout.container.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
        int nameLength = signUpInputLength = nameInput.getEditText().length();
        personalDetailsViews.submitButton.setEnabled(nameLength > 0);
        nameInput.setTextWatcher(new PhoneInputWatcher(this, 0));
        personalDetailsViews.submitButton.setOnClickListener(new LoginButtonClickListener(this));
        getEventTracker().slideIn(personalDetailsViews.container, screenHeight);
        AnalyticsEvent.AnalyticsEventBuilder impressionEvent = AnalyticsEvent.builder();
        impressionEvent.eventName = "personal_details_impression";
        impressionEvent.variable1 = "app_login";
        impressionEvent.variable2 = "";
        impressionEvent.variable3 = "";
        impressionEvent.variable4 = "";
        impressionEvent.variable5 = "";
        impressionEvent.variable6 = "";
        impressionEvent.send();
    }

    /**
     * At most one dialog at a time: a call while one is showing keeps the old message. The dialog
     * cannot be cancelled by the user, so each outcome of a request has to call dismissProgress.
     */
    public final void showProgress(String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", message, true, false);
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Does nothing when no dialog is showing; the reference is kept for the next showProgress
     * check.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Waits 100 ms on the shared handler before focusing and raising the keyboard, so onDestroy
     * drops the call if the screen closes first.
     */
    public final void focusEditText(final EditText editText) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.focusAndShowKeyboard(ZomatoActivity.this, editText);
            }
        }, 100L);
    }

    /**
     * Returns 1 when the captured name length is at least 3 and phoneNumberContent is a valid
     * email, else 0; a two-character name gives 0 whatever the email.
     */
    public final int getSignUpButtonState() {
        return signUpInputLength >= 3 && CommonHelpers.isValidEmail(phoneNumberContent) ? 1 : 0;
    }

    /**
     * Lazily creates the LoginHelper, including again after onDestroy set the field to null.
     */
    public final LoginHelper getEventTracker() {
        if (eventTracker == null) {
            eventTracker = new LoginHelper(ZomatoActivity.this);
        }
        return eventTracker;
    }

    /**
     * Validates the number, requests an SMS code and, on success, opens OTPVerificationActivity
     * for the number and country with the returned hash.
     */
    public final void sendOtp() {
        // && binds tighter than ||, so this reads as country 1 with exactly 10 digits, or any
        // other country with at least one digit; 9 digits for country 1 shows the invalid-number
        // toast.
        if (countryId == 1 && phoneNumberValue.length() == 10 || countryId != 1 && phoneNumberValue.length() > 0) {
            if (phoneNumberValue.length() > 0) {
                SendOtpRequest sendOtpRequest = new SendOtpRequest(phoneNumberValue, countryId, getPackageName(), "sms", null);
                LoginActivityCallback responseCallback = new LoginActivityCallback() {
                    @Override
                    public void onStart() {
                        showProgress(ResourceHelper.getString(R.string.sending_otp));
                    }

                    @Override
                    public void onError(String message, String hash) {
                        // An empty error message becomes the generic error when the network is up
                        // and the no-internet text when it is down.
                        String errorMessage = TextUtils.isEmpty(message) ? ResourceHelper.getString(NetworkUtils.isNetworkAvailable(ZomatoActivity.this) ? R.string.something_went_wrong_generic : R.string.app_no_internet_message) : message;
                        showToast(errorMessage);
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String message, String hash) {
                        if (!TextUtils.isEmpty(message)) {
                            showToastIfActive(ZomatoActivity.this, message);
                        }
                        dismissProgress();
                        // The mode passed to the verification screen is 4 with oauth and 3
                        // without.
                        boolean oauthEnabled = Prefs.getBoolean("oauth_enabled", false);
                        OTPVerificationActivity.Companion.startForResult(ZomatoActivity.this, phoneNumberValue, 0, countryId, countryIsdCode,
                                oauthEnabled ? 4 : 3, hash,
                                null, null, null, null);
                    }
                };
                if (Prefs.getBoolean("oauth_enabled", false)) {
                    ActionHandler loginHandler = getLoginHandler();
                    if (loginHandler != null) {
                        loginHandler.handle(new LoginAction.PhoneOtpAction(sendOtpRequest, responseCallback));
                    }
                } else {
                    LoginRepository presenter = getPresenter();
                    if (presenter != null) {
                        responseCallback.onStart();
                        Map<String, String> versionMap = VersionMapProvider.getVersionMap();
                        presenter.service.initiateLogin(sendOtpRequest.getPhone(), sendOtpRequest.getCountryId(), sendOtpRequest.getPackageName(), sendOtpRequest.getVerificationType(), versionMap).enqueue(new LoginStatusCallback(responseCallback));
                    }
                }
            }
        } else {
            showToast(ResourceHelper.getString(R.string.invalid_phone_number));
        }
        // send_otp_tapped is logged on every call, valid number or not.
        AnalyticsEvent.AnalyticsEventBuilder otpEvent = AnalyticsEvent.builder();
        otpEvent.eventName = "send_otp_tapped";
        otpEvent.variable1 = "app_login";
        otpEvent.variable2 = phoneNumberValue;
        otpEvent.variable3 = String.valueOf(countryId);
        otpEvent.variable4 = "";
        otpEvent.variable5 = "";
        otpEvent.variable6 = "";
        otpEvent.send();
    }

    /**
     * Verifies an emailed code or link token against identifierHash, read once at call time. Both
     * outcomes dismiss progress and log email_otp_request_is_successful with true or false, and
     * success hands the response to handleOtpVerificationResponse.
     */
    public final void submitEmailOtpRequest(String deeplinkToken, boolean deeplinkVerify) {
        String hash = identifierHash;
        LoginRepository.AuthCallback responseCallback = new LoginRepository.AuthCallback() {
            @Override
            public void onStart() {
                showProgress(ResourceHelper.getString(R.string.verifying_otp));
            }

            @Override
            public void onError(String error, String description) {
                dismissProgress();
                showToast(error);
                AnalyticsEvent.AnalyticsEventBuilder resultEvent = AnalyticsEvent.builder();
                resultEvent.eventName = "email_otp_request_is_successful";
                resultEvent.variable1 = "app_login";
                resultEvent.variable2 = "";
                resultEvent.variable3 = "false";
                resultEvent.variable4 = "";
                resultEvent.variable5 = "";
                resultEvent.variable6 = "";
                resultEvent.send();
            }

            @Override
            public void onVerified(LoginOTPVerificationResponse response) {
                dismissProgress();
                AnalyticsEvent.AnalyticsEventBuilder resultEvent = AnalyticsEvent.builder();
                resultEvent.eventName = "email_otp_request_is_successful";
                resultEvent.variable1 = "app_login";
                resultEvent.variable2 = "";
                resultEvent.variable3 = "true";
                resultEvent.variable4 = "";
                resultEvent.variable5 = "";
                resultEvent.variable6 = "";
                resultEvent.send();
                handleOtpVerificationResponse(response);
            }
        };
        // The oauth path passes deeplinkVerify in its action; the direct verifyOtp call sends only
        // the hash and token.
        if (Prefs.getBoolean("oauth_enabled", false)) {
            ActionHandler loginHandler = getLoginHandler();
            if (loginHandler != null) {
                loginHandler.handle(new LoginAction.EmailVerifyOtpAction(hash, deeplinkToken, deeplinkVerify, responseCallback));
            }
        } else {
            LoginRepository presenter = getPresenter();
            if (presenter != null) {
                responseCallback.onStart();
                Map<String, String> versionMap = VersionMapProvider.getVersionMap();
                presenter.service.verifyOtp(hash, deeplinkToken, versionMap).enqueue(new OtpVerifyCallback(responseCallback));
            }
        }
    }

    /**
     * Starts automatic location detection: both traces begin, this activity is added as an
     * observer and the controller opens location settings. The observer and traces end in
     * onDeviceLocation or onLocationError, and onDestroy also removes the observer.
     */
    public final void requestLocationPermission() {
        TraceManager.startTrace("LOCATION_DETECTION_AUTO");
        JumboPerfTrace.INSTANCE.startTrace("LOCATION_DETECTION_AUTO");
        LocationController.LocationHelper locationCompanion = LocationController.Companion;
        locationCompanion.getInstance().addObserver(this);
        locationCompanion.getInstance().openLocationSettings(this);
    }
}
