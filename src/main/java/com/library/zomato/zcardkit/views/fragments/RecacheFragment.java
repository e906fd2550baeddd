/*
 * Shows a form that asks for the CVV of one saved card. It reads the card as JSON from its
 * arguments and pops itself off the back stack when the card ID or token is missing. It then sets
 * up the header, a description naming the card, a narrow CVV field and a submit button. The button
 * is enabled only once the field holds at least three non-space characters, and taps go to a
 * RecacheClickListener that is given this fragment. Analytics go to the shared cvvLiveData: code
 * 300 after setup, 500 on back and null on detach.
 */
package com.library.zomato.zcardkit.views.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.zcardkit.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.caption.header.SectionHeaderHelper;
import app.utils.ResourceHelper;
import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import app.card.model.CardRecacheModel2;
import app.card.livedata.GenericLiveDataModel;
import app.card.recache.RecacheClickListener;
import app.card.expiry.JsonUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

public class RecacheFragment extends ZomatoFragment {

    public static final int defaultCode = 0;
    public int cardId;
    /**
     * Starts empty so the trim check in onActivityCreated works even when no card model gets
     * parsed.
     */
    public String cardNumber = "";
    public String pendingText = "";
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // TextUtils.isEmpty covers null. For example, "12" gives length 2 and keeps the button
            // disabled, while " 123 " trims to 3 and enables it.
            if (TextUtils.isEmpty(editable) || editable.toString().trim().length() < 3) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    public CardRecacheModel2 cardModel;
    public FragmentActivity activity;
    public Bundle arguments;
    public ZEditTextFinal cvvInput;
    public String serviceType;
    public View rootView;
    public CardApiClient service;
    public ZUKButton submitButton;

    /**
     * Posts the back analytics event and hides the keyboard; returning false reports the press as
     * not consumed here.
     */
    @Override
    public boolean handleBackPressed() {
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cvvLiveData, 500, (String) null);
        ViewUtils.hideKeyboard(this.activity);
        return false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.activity = getActivity();
        this.rootView = getView();
        this.arguments = getArguments();
        Bundle bundle2 = this.arguments;
        if (bundle2 != null) {
            // The "" default means a missing key skips parsing, which leaves cardId at 0 and
            // cardNumber empty.
            String string2 = bundle2.getString("recache_card_model", "");
            this.serviceType = this.arguments.getString("service_type", null);
            if (!string2.equals("")) {
                CardRecacheModel2 cardRecacheModel2 = JsonUtils.Companion.fromJson(string2, CardRecacheModel2.class);
                this.cardModel = cardRecacheModel2;
                if (cardRecacheModel2 != null) {
                    this.cardNumber = cardRecacheModel2.getCardToken();
                    this.cardId = this.cardModel.getCardID();
                }
            }
            // cardId defaults to 0, so a missing or unparsed model, or a blank token such as "  ",
            // pops this fragment.
            if (this.cardId < 1 || this.cardNumber.trim().length() < 1) {
                this.activity.getSupportFragmentManager().popBackStack();
            }
        }
        SectionHeaderHelper sectionHeaderHelper = new SectionHeaderHelper(this.rootView.findViewById(R.id.card_cvv_header));
        sectionHeaderHelper.titleView.setText(ResourceHelper.getString2(R.string.payment_enter_cvv));
        sectionHeaderHelper.subtitleView.setVisibility(View.GONE);
        NitroTextView nitroTextView = (NitroTextView) this.rootView.findViewById(R.id.card_cvv_page_desc);
        int i = R.string.payment_enter_cvv_of_card;
        CardRecacheModel2 cardRecacheModel22 = this.cardModel;
        // The description is filled with the card's name and last four digits, in that order.
        nitroTextView.setText(ResourceHelper.getStringWithArgs(i, new Object[]{cardRecacheModel22.cardName, cardRecacheModel22.cardLastFourDigits}));
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        ZEditTextFinal zEditTextFinal = (ZEditTextFinal) this.rootView.findViewById(R.id.card_cvv_enter_cvv);
        this.cvvInput = zEditTextFinal;
        // The CVV field is set to a fifth of the display width. For example, a display 1080 px
        // wide gives 216 px.
        zEditTextFinal.getLayoutParams().width = width / 5;
        this.cvvInput.setTextWatcher(this.textWatcher);
        this.cvvInput.requestTextFocus();
        ZUKButton zUKButton = (ZUKButton) this.rootView.findViewById(R.id.card_cvv_submit);
        this.submitButton = zUKButton;
        zUKButton.setButtonPrimaryText(ResourceHelper.getString2(R.string.payment_proceed));
        // The button starts disabled because the text watcher only re-enables it after an edit.
        this.submitButton.setEnabled(false);
        // The listener is given the fragment itself, so it can read cardId, the CVV field and the
        // other public fields when tapped.
        this.submitButton.setOnClickListener(new RecacheClickListener(this));
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cvvLiveData, 300, (String) null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Turning on the options menu is what lets onOptionsItemSelected receive the toolbar's
        // home item.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_zomato_recache, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MutableLiveData<GenericLiveDataModel> deleteCardLiveData = CardLiveDataHub.deleteCardLiveData;
        if (deleteCardLiveData != null) {
            // Resets the shared deleteCardLiveData to null when detaching, so its observers
            // receive null; when the holder is missing, a crash-log message is written.
            deleteCardLiveData.setValue(null);
        } else {
            ZCrashLogger.logMessage("Recache card live data is null");
        }
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cvvLiveData, (Integer) null, (String) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home/up item is handled here; it runs the same back logic and returns true to
        // consume the event.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        handleBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ZEditTextFinal zEditTextFinal = this.cvvInput;
        if (zEditTextFinal != null) {
            // The CVV is cleared every time the fragment resumes, so a typed value does not
            // survive leaving and coming back.
            zEditTextFinal.setText("");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
