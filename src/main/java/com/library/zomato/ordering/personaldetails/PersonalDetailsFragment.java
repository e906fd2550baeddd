/*
 * Collects a name and mobile number, checks the number, and either skips OTP for an already
 * verified number or requests one and submits through the presenter. populateFields builds a
 * credentials GoogleApiClient, turns off the soft keyboard on the mobile field and attaches
 * FocusHintListener; the result for request code 22 turns the keyboard back on and copies a
 * returned number in. A user who is not logged in gets PersonalDetailsLoginCallBack registered,
 * whose login signal sets refreshOnResume so the next onResume reloads prerequisites; onDestroy
 * unregisters it and disconnects the client.
 */
package com.library.zomato.ordering.personaldetails;

import com.google.android.gms.auth.api.Auth;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel;
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModelUpdateProfileNameClosure;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.renvilin.UserLoggedInCallBack;
import com.library.zomato.ordering.renvilin.UserLoggedInCallBackListenerClosure;
import com.library.zomato.ordering.renvilin.UserLoggedInCallBackObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.utils.ViewUtils;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.utils.KeyboardHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import androidx.lifecycle.ViewModelKt;
import app.concurrent.CoroutineUtils;
import app.location.CurrencyFormatter;
import app.renvilin.UserLoggedInCallbacks2;
import app.personaldetails.AddressLoadTask;
import app.personaldetails.ConnectionFailureLogger;
import app.personaldetails.CountryPickerClickListener;
import app.personaldetails.FocusHintListener;
import app.personaldetails.PhoneVerificationObserver;
import app.personaldetails.PhoneVerificationTracker;
import personaldetails.PersonalDetailsModel;

import java.util.Iterator;

public class PersonalDetailsFragment extends BasePersonalDetailsFragment {

    public static final String TAG = PersonalDetailsFragment.class.getSimpleName();

    /**
     * Set by PersonalDetailsLoginCallBack after a login; onResume consumes it once and resets it.
     */
    public boolean refreshOnResume = false;
    /**
     * Set once the result for request code 22 arrives.
     */
    public boolean credentialHintShown = false;
    public GoogleApiClient googleApiClient;

    /**
     * Kept so onDestroy can remove exactly this listener from the shared callback list.
     */
    public UserLoggedInCallBack loginCallBack;

    /**
     * Set after a country pick; it blocks the shortcut that skips OTP for an already verified
     * number.
     */
    public boolean countryChanged;

    @Override
    public boolean handleBackPressed() {
        hideKeyboard();
        return false;
    }

    @Override
    public void setupViews() {
        presenter = new PhoneVerificationTracker(this);
    }

    @Override
    public void initPageData() {
        // Registration is skipped for a logged-in user, so loginCallBack stays null and onDestroy
        // has nothing to remove.
        if (!CurrencyFormatter.isUserLoggedIn()) {
            PersonalDetailsLoginCallBack callBack = new PersonalDetailsLoginCallBack(this);
            loginCallBack = callBack;
            // register the callback only once
            boolean registered = false;
            // The scan compares each registered listener by identity with the new callback; an
            // entry is added only when none matches.
            Iterator<UserLoggedInCallBackObject> iterator = UserLoggedInCallbacks2.callbacks.iterator();
            while (iterator.hasNext()) {
                if (callBack == iterator.next().getListener()) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                UserLoggedInCallbacks2.callbacks.add(new UserLoggedInCallBackListenerClosure(callBack, callBack));
            }
        }
        AnalyticsEvent.Builder event = AnalyticsEvent.builder();
        event.eventName = "PhoneNumberVerificationPageView";
        // The page-view event carries details.maxLength as its only variable.
        event.variable1 = String.valueOf(details.maxLength);
        AnalyticsTracker.track(event.build(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0: details.minLength takes the country id only when the extras name the
        // select_country action, and the base class then also handles the result.
        if (requestCode == 0 && data != null) {
            Bundle result = data.getExtras();
            if (result != null) {
                if (result.containsKey("action") && result.getString("action").equals("select_country") && result.containsKey("country_id")) {
                    details.minLength = result.getInt("country_id");
                }
            }
            super.onActivityResult(requestCode, resultCode, data);

        } else if (requestCode == 1037 && data != null) {
            // Country picker result: both the id and the dialling code are copied into details and
            // shown in the ISD field with a leading plus, so code 44 shows as "+44".
            countryChanged = true;
            details.minLength = data.getExtras().getInt("country_id");
            details.inputType = data.getExtras().getInt("country_isd_code");
            views.isdEditText.setCountry(details.minLength, "+" + details.inputType, true);
        } else if (requestCode == 22) {

            // the phone number hint dialog is closed, so the soft input may show again
            credentialHintShown = true;
            views.mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);

            // Only a credential id containing "+91" is used: everything after its first occurrence
            // fills the mobile field, so "+919876543210" becomes "9876543210", and the Google
            // client is then disconnected; other ids leave the field unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential != null) {
                    String phoneNumber = credential.getId();
                    if (phoneNumber != null && !phoneNumber.isEmpty()) {
                        if (phoneNumber.contains("+91")) {
                            phoneNumber = phoneNumber.substring(phoneNumber.indexOf("+91") + 3);
                            this.views.mobileEditText.setText(phoneNumber);
                            disconnectGoogleApi();
                        }
                    }
                }
            }

            // The keyboard is toggled whether or not a number arrived, as long as the activity is
            // still alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                KeyboardHelper.toggleKeyboard(getActivity());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with the fragment as lifecycle owner, so PhoneVerificationObserver stops
        // getting updates once the fragment is destroyed.
        viewModel.getVerifyPhoneResult().observe(this, new PhoneVerificationObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserLoggedInCallBack callBack = loginCallBack;
        if (callBack != null) {
            // Removes every entry whose listener is this fragment's callback, pairing with the
            // registration in initPageData.
            Iterator<UserLoggedInCallBackObject> iterator = UserLoggedInCallbacks2.callbacks.iterator();
            while (iterator.hasNext()) {
                if (callBack == iterator.next().getListener()) {
                    iterator.remove();
                }
            }
        }
        disconnectGoogleApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            // Reloads prerequisites on the thread pool with details.maxLength;
            // PrerequisitesCallback then decides whether the phone is already verified.
            new PrerequisitesCallback(details.maxLength).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            refreshOnResume = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super, so the country id goes into the bundle alongside the base class
        // state.
        outState.putInt("country_id", details.minLength);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindViews(PersonalDetailsViews views) {
        // Views may be null here; in that case no listener is attached.
        if (views != null) {
            views.continueButton.setOnClickListener(new SubmitClickListener());
            views.mobileEditText.setTextWatcher(new MobileTextWatcher());
            views.nameEditText.setTextWatcher(new NameTextWatcher());
        }
    }

    @Override
    public void populateFields(PersonalDetailsModel model) {
        if (views != null) {
            if (getActivity() != null) {
                // The header depends on the activity's requestCode: 102 gets the step header with
                // its subtitle, and any other code gets the plain header with an empty subtitle.
                if (((PersonalDetailsActivity) getActivity()).requestCode == 102) {
                    views.header.bind(ResourceHelper.getString(R.string.order_personal_details_step_header), ResourceHelper.getString(R.string.order_personal_details_step_subtitle));
                } else {
                    views.header.bind(ResourceHelper.getString(R.string.order_personal_details_header), "");
                }
            }

            views.isdEditText.setOnClickListener(new CountryPickerClickListener(this));

            // When a name is already known, the cursor goes to the end of the mobile field.
            if (!TextUtils.isEmpty(model.name)) {
                views.mobileEditText.setCursorAtEnd();
            }

            View mobileEditTextView = views.mobileEditText;
            int leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_16);
            int topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_tiny);
            // Margins are set only when the layout params support them, and requestLayout applies
            // the change.
            if (mobileEditTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) mobileEditTextView.getLayoutParams()).setMargins(leftMargin, topMargin, 0, 0);
                mobileEditTextView.requestLayout();
            }

            EditText addMobileEditText = this.views.mobileEditText.getzEditTextFinalViewHolder().editText;
            // Without a context or activity the credentials client cannot be built, so setup stops
            // here after the margins are applied.
            if (getContext() == null || getActivity() == null) {
                return;
            }
            if (addMobileEditText != null) {
                try {
                    // enableAutoManage ties the client's connection to the activity lifecycle;
                    // disconnectGoogleApi undoes this with stopAutoManage.
                    googleApiClient = new GoogleApiClient.Builder(getContext())
                            .addApi(Auth.CREDENTIALS_API)
                            .enableAutoManage(getActivity(), ConnectionFailureLogger.instance)
                            .build();
                    addMobileEditText.setShowSoftInputOnFocus(false);
                    addMobileEditText.setOnFocusChangeListener(new FocusHintListener(this, addMobileEditText));
                } catch (Exception e) {
                    // If building the client fails, the field goes back to the normal soft
                    // keyboard, which is shown right away, and the error is logged.
                    addMobileEditText.setShowSoftInputOnFocus(true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        KeyboardHelper.toggleKeyboard(getActivity());
                    }
                    ZCrashLogger.logException(e);
                }
            }
        }
    }

    /**
     * Needs both a client and an attached activity, because stopAutoManage takes the activity;
     * failures are logged, never thrown.
     */
    public final void disconnectGoogleApi() {
        if (googleApiClient != null && getActivity() != null) {
            try {
                googleApiClient.stopAutoManage(getActivity());
                googleApiClient.disconnect();
            } catch (Exception e) {
                ZCrashLogger.logMessage("Client could not disconnect");
                ZCrashLogger.logException(e);
            }
        }
    }

    /**
     * Loads order prerequisites for the id given to AddressLoadTask; only onLoadFinished does any
     * work.
     */
    public class PrerequisitesCallback extends AddressLoadTask {

        public PrerequisitesCallback(int maxLength) {
            super(maxLength);
        }

        @Override
        public void onLoadPrepare() {
            //do nothing
        }

        @Override
        public void onLoadFinished(OrderPrerequisites prerequisites) {
            try {
                // Results are ignored once the fragment is detached, or when no user comes back.
                if (PersonalDetailsFragment.this.isAdded() && prerequisites != null && prerequisites.getUser() != null) {
                    User user = prerequisites.getUser();
                    // A verified phone finishes the step through the activity, passing the country
                    // id as a string; otherwise the mobile field is cleared and focused and the
                    // keyboard is requested.
                    if (user.isPhoneVerified()) {
                        ((PersonalDetailsActivity) activity).onPhoneVerified(user.get_phone(), "" + details.minLength);
                    } else {
                        if (views != null) {
                            views.mobileEditText.setText("");
                            views.mobileEditText.requestFocus();
                        }
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(views.mobileEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as the activity not being a PersonalDetailsActivity, is logged
                // rather than thrown.
                ZCrashLogger.logException(e);
            }
        }

        @Override
        public void onBeginLoad() {
            //do nothing
        }
    }

    public class SubmitClickListener extends HideKeyboardClickListener {

        public SubmitClickListener() {
            super();
        }

        @Override
        public void onClick(View v) {
            // Blank input after trimming does nothing.
            if (views != null && views.mobileEditText.getText() != null &&
                    views.mobileEditText.getText().trim().length() > 0) {
                // numbers for country 1 must have 10 digits
                if (details.minLength == 1 && views.mobileEditText.getText().length() != 10
                        && getActivity() != null && !getActivity().isFinishing()) {
                    // For country 1, a 9-digit entry stops here with a toast, and nothing is saved
                    // or sent.
                    String message = ResourceHelper.getString(R.string.invalid_phone_number);
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The presenter gets the raw texts first; the alias is then stored trimmed.
                presenter.update(details, views.nameEditText.getText(), views.mobileEditText.getText());
                Prefs.putString("delivery_alias", views.nameEditText.getText().trim());
                ViewUtils.hideKeyboard(activity);

                // A logged-in user whose trimmed name differs from details.name gets a profile
                // name update launched in the view model's scope; a null stored name counts as
                // changed.
                if (CurrencyFormatter.isUserLoggedIn()) {
                    boolean isNameUnchanged = details != null && details.name != null && details.name.trim().equals(views.nameEditText.getText().trim());
                    if (!isNameUnchanged) {
                        final String nameText = views.nameEditText.getText().trim();
                        PhoneVerificationViewModel viewModel = PersonalDetailsFragment.this.viewModel;
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PhoneVerificationViewModelUpdateProfileNameClosure(viewModel, nameText, null), 3, null);
                    }
                }

                //if we already have their verified phone number, then dont bother them with sending an OTP and press continue directly
                if (mobileNumber != null && mobileNumber.trim().equals(views.mobileEditText.getText().trim()) && details.enabled && !countryChanged) {
                    // The shortcut needs the same trimmed number as mobileNumber, details.enabled
                    // set, and no country change since the screen opened.
                    try {
                        if (getActivity() != null) {
                            ((PersonalDetailsActivity) getActivity()).onPhoneAlreadyVerified(details.phone, Integer.toString(details.minLength));
                        }
                    } catch (ClassCastException e) {
                        ZCrashLogger.logException(e);
                    }
                    // Returning here skips requestOtp and presenter.submit.
                    return;
                }
                // Otherwise an OTP is requested for details.maxLength and the form is submitted.
                requestOtp(String.valueOf(details.maxLength));
                presenter.submit(details, views.nameEditText.getText(), views.mobileEditText.getText());
            }
        }
    }

    public final void hideKeyboard() {
        try {
            // Any failure, such as a missing activity or root view, is logged instead of thrown.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }
}
