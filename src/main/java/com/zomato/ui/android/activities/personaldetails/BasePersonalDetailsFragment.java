/*
 * Base screen for entering a name and a mobile number before phone verification, with subclasses
 * filling in setup, data and binding through four abstract hooks. onCreate gets the
 * fragment-scoped PhoneVerificationViewModel and onCreateView inflates the layout.
 * onActivityCreated then builds the model from the arguments through the presenter, restores the
 * saved country value, fills the fields, logs a page-view event and wires listeners before calling
 * bindViews and initPageData. The two text watchers enable or disable the continue button as the
 * fields change, reaching the fragment through presenter.callback, and requestOtp sends an SMS
 * verification request through the view model.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.phoneverification.model.VerifyPhoneRequest;
import app.phoneverification.viewmodel.PhoneVerificationViewModelFactory;
import personaldetails.PersonalDetailsCallback;
import personaldetails.PersonalDetailsModel;
import personaldetails.PersonalDetailsPresenter;
import app.caption.header.SectionHeaderHelper;
import app.utils.ResourceHelper;

import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;

public abstract class BasePersonalDetailsFragment extends ZomatoFragment
        implements PersonalDetailsCallback {

    public Bundle arguments;
    public PersonalDetailsViews views;
    public PersonalDetailsModel details;

    /**
     * A subclass must assign this no later than setupViews, because onActivityCreated calls
     * presenter.fromBundle right after it; while it is null the watchers do nothing at all.
     */
    public PersonalDetailsPresenter presenter;

    /**
     * Stays empty unless the arguments carry a "source" entry, and is sent as variable6 of the
     * page-view event.
     */
    public String source = "";

    // Props
    public View rootView;
    public Activity activity;


    /**
     * Copied from details.phone during setup; this class does not copy later edits of the mobile
     * field into it.
     */
    public String mobileNumber;




    /**
     * Does nothing while views is null, that is, before onActivityCreated has built the view
     * container.
     */
    public void disableContinueButton() {
        if(views != null) {
            views.continueButton.setEnabled(false);
            views.continueButton.setClickable(false);
        }
    }


    /**
     * Called at the start of onActivityCreated, before views is built, so an implementation must
     * not read views.
     */
    public abstract void setupViews();
    public abstract void initPageData();
    public abstract void bindViews(PersonalDetailsViews personalDetailsViews);
    public abstract void populateFields(PersonalDetailsModel personalDetailsModel);



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
        arguments = getArguments();
        activity = getActivity();

        setupViews();

        // fromBundle receives the raw arguments, which are null when none were set, and the model
        // it returns is the source of the name, phone and country values used below.
        details = presenter.fromBundle(arguments);
        mobileNumber = details.phone;

        // Built only here because its constructor looks the widgets up through getView(), which is
        // non-null only after onCreateView has returned the inflated layout.
        views = new PersonalDetailsViews();


        // A value saved under "country_id" replaces the one from the arguments, and getInt falls
        // back to 1 if that key holds no int.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("country_id")) {
                details.minLength = savedInstanceState.getInt("country_id", 1);
            }
        }

        // Clamps the country value to at least 1, so a model value of 0 or -3 becomes 1 before it
        // reaches the ISD field and, later, requestOtp.
        if (details.minLength < 1) {
            details.minLength = 1;
        }

        // details.minLength is passed as the country value after any saved-state value is
        // restored above.
        views.isdEditText.setCountry(details.minLength, "+" + details.inputType, true);

        // Fields are filled only from non-empty values, and before the watchers are attached, so
        // these initial texts do not run the watcher logic; the check after bindViews sets the
        // button state for them instead.
        if (!TextUtils.isEmpty(details.name)) {
            views.nameEditText.setText(details.name);
        }

        if (!TextUtils.isEmpty(details.phone)) {
            views.mobileEditText.setText(details.phone);
        }

        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = "PhoneNumberVerificationPageView";
        // Sends "1" only when both name and phone arrived non-empty, otherwise "0"; for example, a
        // name with an empty phone gives "0".
        eventBuilder.variable1 = String.valueOf(!TextUtils.isEmpty(details.name)
                && !TextUtils.isEmpty(details.phone) ? 1 : 0);
        if (arguments != null && arguments.containsKey("source")) {
            source = arguments.getString("source", "");
        }
        // source is read from arguments just above, before this event is built.
        eventBuilder.variable6 = source;

        AnalyticsTracker.track(eventBuilder.build(), "");

        populateFields(details);

        if (views != null) {
            // The base click listener only hides the keyboard, and a view keeps a single click
            // listener, so a listener that bindViews sets on continueButton replaces it.
            views.continueButton.setOnClickListener(new HideKeyboardClickListener());
            views.mobileEditText.setTextWatcher(new MobileTextWatcher());
            views.nameEditText.setTextWatcher(new NameTextWatcher());
        }

        bindViews(views);

        // Starts the button disabled when either prefilled value is missing, since nothing above
        // enables it and the watchers react only to later edits.
        if (TextUtils.isEmpty(details.phone) || TextUtils.isEmpty(details.name)) {
            disableContinueButton();
        }

        initPageData();

    }

    public PhoneVerificationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
        // fragment's ViewModelStore; requestOtp depends on it being set here.
        ViewModel viewModel = new ViewModelProvider(this, new PhoneVerificationViewModelFactory()).get(PhoneVerificationViewModel.class);
        this.viewModel = (PhoneVerificationViewModel) viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, and the MATCH_PARENT LinearLayout params set next
        // replace any params the inflater produced.
        View view = inflater.inflate(R.layout.fragment_personal_details, container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }



    /**
     * UI Callback
     */
    public class HideKeyboardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Relies on activity having been captured in onActivityCreated; the click does nothing
            // else in this class.
            ViewUtils.hideKeyboard(activity);

        }
    }

    public class MobileTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Works through presenter.callback, which must be a BasePersonalDetailsFragment or the
            // casts below throw ClassCastException.
            PersonalDetailsPresenter presenter = BasePersonalDetailsFragment.this.presenter;
            if (presenter != null) {
                // A mobile number counts as entered once it has at least one character
                String value = s.toString();
                if (value != null && value.length() >= 1) {
                    BasePersonalDetailsFragment basePersonalDetailsFragment = (BasePersonalDetailsFragment) presenter.callback;
                    if (basePersonalDetailsFragment != null && basePersonalDetailsFragment.views != null) {
                        basePersonalDetailsFragment.views.mobileEditText.setError("");
                        BasePersonalDetailsFragment basePersonalDetailsFragment1 = (BasePersonalDetailsFragment) presenter.callback;
                        PersonalDetailsPresenter presenter1 = basePersonalDetailsFragment1.presenter;
                        // Re-reads the field's own text instead of using s, and enables continue
                        // from the mobile text alone; this branch does not look at the name field.
                        String text = basePersonalDetailsFragment1.views.mobileEditText.getText();
                        if (text != null && text.length() >= 1) {
                            BasePersonalDetailsFragment basePersonalDetailsFragment2 = (BasePersonalDetailsFragment) presenter1.callback;
                            if (basePersonalDetailsFragment2 != null && basePersonalDetailsFragment2.views != null) {
                                basePersonalDetailsFragment2.views.continueButton.setEnabled(true);
                                basePersonalDetailsFragment2.views.continueButton.setClickable(true);
                            }
                        }
                    }
                } else {
                    // When the field is emptied, the button is disabled and the error text is
                    // cleared rather than set, so no mobile error is shown.
                    BasePersonalDetailsFragment basePersonalDetailsFragment3 = (BasePersonalDetailsFragment) presenter.callback;
                    if (basePersonalDetailsFragment3 != null) {
                        basePersonalDetailsFragment3.disableContinueButton();
                        PersonalDetailsViews personalDetailsViews = ((BasePersonalDetailsFragment) presenter.callback).views;
                        if (personalDetailsViews != null) {
                            personalDetailsViews.mobileEditText.setError("");
                        }
                    }
                }
            }
        }
    }

    public class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            PersonalDetailsPresenter presenter = BasePersonalDetailsFragment.this.presenter;
            if (presenter != null) {
                // The name field's blank check is made; the mobile field must also be non-empty
                // before continue is enabled.
                if (presenter.isNotBlank(s.toString())) {
                    BasePersonalDetailsFragment basePersonalDetailsFragment = (BasePersonalDetailsFragment) presenter.callback;
                    if (basePersonalDetailsFragment != null && basePersonalDetailsFragment.views != null) {
                        basePersonalDetailsFragment.views.nameEditText.setError("");
                        BasePersonalDetailsFragment basePersonalDetailsFragment1 = (BasePersonalDetailsFragment) presenter.callback;
                        PersonalDetailsPresenter presenter1 = basePersonalDetailsFragment1.presenter;
                        // Both conditions are re-read from the views; for example, a valid name
                        // typed while the mobile field is empty clears the name error but leaves
                        // continue disabled.
                        if (presenter1 != null && presenter1.isNotBlank(basePersonalDetailsFragment1.views.nameEditText.getText())
                                && !TextUtils.isEmpty(basePersonalDetailsFragment1.views.mobileEditText.getText())) {
                            BasePersonalDetailsFragment basePersonalDetailsFragment2 = (BasePersonalDetailsFragment) presenter1.callback;
                            if (basePersonalDetailsFragment2 != null && basePersonalDetailsFragment2.views != null) {
                                basePersonalDetailsFragment2.views.continueButton.setEnabled(true);
                                basePersonalDetailsFragment2.views.continueButton.setClickable(true);
                            }
                        }
                    }
                } else {
                    // A blank name disables continue and shows the name error string, whereas an
                    // empty mobile field only clears its error.
                    BasePersonalDetailsFragment basePersonalDetailsFragment3 = (BasePersonalDetailsFragment) presenter.callback;
                    if (basePersonalDetailsFragment3 != null) {
                        basePersonalDetailsFragment3.disableContinueButton();
                        PersonalDetailsViews personalDetailsViews = ((BasePersonalDetailsFragment) presenter.callback).views;
                        if (personalDetailsViews != null) {
                            personalDetailsViews.nameEditText.setError(ResourceHelper.getString(R.string.ui_kit_personal_details_name_error));
                        }
                    }
                }
            }
        }
    }




    /**
     * Requests the OTP by SMS for the entered mobile number
     *
     * @param value res id sent with the request
     */
    public void requestOtp(String value) {

        // Must run after onActivityCreated because it reads views and details; nothing is
        // returned, and what follows the request is up to viewModel.verifyPhone.
        VerifyPhoneRequest verifyPhoneRequest = new VerifyPhoneRequest();
        verifyPhoneRequest.setVerificationType("sms");
        verifyPhoneRequest.setResId(value);
        verifyPhoneRequest.setPhone(views.mobileEditText.getText());
        // Falls back to an empty package name when the fragment has no activity.
        String str = "";

        if (getActivity() != null) {
            str = getActivity().getApplicationContext().getPackageName();
        }

        verifyPhoneRequest.setPackageName(str);
        // Sends the clamped country value from details.minLength, for example "1" when none was
        // given.
        verifyPhoneRequest.setCountryId(String.valueOf(details.minLength));
        viewModel.verifyPhone(verifyPhoneRequest);
    }






    /**
     * View container
     */
    public class PersonalDetailsViews {

        // General
        public SectionHeaderHelper header;

        public ZUKButton continueButton;

        public ZEditTextFinal nameEditText;
        public ZEditTextFinal mobileEditText;
        public IsdEditText isdEditText;

        // Constructor
        public PersonalDetailsViews() {
            // Every lookup goes through getView(), so building this container before onCreateView
            // has returned a view throws NullPointerException.
            header = new SectionHeaderHelper(getView().findViewById(R.id.header));
            continueButton = (ZUKButton) getView().findViewById(R.id.continue_button);
            nameEditText = (ZEditTextFinal) getView().findViewById(R.id.name_edit_text);
            mobileEditText = (ZEditTextFinal) getView().findViewById(R.id.mobile_edit_text);
            isdEditText = (IsdEditText) getView().findViewById(R.id.isd_text);
        }
    }

}
