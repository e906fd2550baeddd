/*
 * Runs the add-card form: name, card number, expiry, CVV, a nickname choice and a save-card
 * option, which are collected into a ZomatoCard and handed to AddCardPresenter for tokenizing.
 * onCreate builds the presenter from the intent extras and asks it for card settings, then
 * attaches listeners that call back into it on edits and focus changes. The AddCardView methods
 * here update validity flags, icons, field visibility and errors. A non-empty name plus the
 * number, expiry and CVV flags gate the pay button through updateSubmitState, which most validity
 * changes call. Pressing pay may show a confirm dialog before submitCard builds the card, and a
 * layout listener active between onStart and onStop hides the pay button while the keyboard is up.
 */
package com.library.zomato.zcardkit.views.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.models.ZomatoCard;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import app.card.response.CardValidationModel;
import app.card.model.CardType;
import app.cards.presenter.AddCardPresenter;
import app.card.expiry.ExpiryDateWatcher;
import app.card.expiry.JsonUtils;
import app.cards.view.AddCardView;
import app.ui.base.ToolbarActivity;
import dialog.listeners.ZCustomDialog;
import app.snippet.style.ProgressStateHelper;
import app.caption.header.SectionHeaderHelper;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZomatoAddCardActivity extends ToolbarActivity implements AddCardView, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Zero, used as the toolbar's "no value" argument in onCreate and as the empty-length test in
     * the card number watcher.
     */
    public static final int NO_VALUE = 0;

    protected String source;
    private String userId;
    private String countryId;

    private AddCardPresenter presenter;

    private LinearLayout scrollLayout;
    private SectionHeaderHelper headerView;

    private ZEditTextFinal nameOnCardField;
    private ZEditTextFinal cardNumberField;
    public ZEditTextFinal expiryField;
    public ZEditTextFinal cvvField;
    private ZEditTextFinal nicknameField;

    private ZUKToggleButton personalToggle;
    private ZUKToggleButton businessToggle;
    private ZUKToggleButton otherToggle;
    private ZCheckLabel saveCardCheck;

    private ImageView pciDssImage;
    private ImageView visaImage;
    private ImageView mastercardImage;

    private ZUKButton payButton;
    private NitroZSeparator separator;

    /**
     * updateSubmitState reads this flag, but nothing in this class sets it to true.
     */
    public boolean isExpiryValid = false;
    private boolean isCvvValid = false;
    private boolean isCardNumberValid = false;
    /**
     * Starts at 0, so the first resetCardNumberField call always installs the length filter.
     */
    private int cardNumberMaxLength;
    /**
     * -1 means the pay button's space has not been measured yet; onGlobalLayout replaces it with a
     * positive size once it can.
     */
    private int bottomPadding = -1;

    /**
     * Wraps the overlay view; setLoading shows or hides the overlay and its progress together.
     */
    ProgressStateHelper overlayHolder;


    /**
     * Returns the card number field to its no-type state: default icon, a limit of 21 characters
     * with spaces included, and not valid. Called from onCreate and whenever the field is emptied;
     * it does not refresh the pay button.
     */
    private void resetCardNumberField() {
        cardNumberField.setRightDrawable(R.drawable.zomato_card_default);
        int defaultMaxLen = 15 + 6;
        // The filter is replaced only when the limit changes, so repeated resets leave the
        // existing filter alone.
        if (cardNumberMaxLength != defaultMaxLen) {
            cardNumberMaxLength = defaultMaxLen;
            cardNumberField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(cardNumberMaxLength) });
        }
        isCardNumberValid = false;
    }


    @Override
    public void showValidLength() {
        // Marks the CVV valid, clears its error and re-checks the pay button.
        isCvvValid = true;
        cvvField.setError(null);
        updateSubmitState();
    }

    @Override
    public void showInvalidLength() {
        isCvvValid = false;
        // An empty CVV is invalid but gets no error text, so a field the user has not filled stays
        // quiet.
        if (cvvField.getText() != null && cvvField.getText().length() != 0) {
            cvvField.setError(ResourceHelper.getString(R.string.payments_invalid_cvv));
        }
        updateSubmitState();
    }

    @Override
    public void showValidCardNumber() {
        isCardNumberValid = true;
        cardNumberField.setError("");
        // A valid number moves focus to expiry while the number field still holds focus.
        if (cardNumberField.hasFocus()) {
            expiryField.requestFocus();
        }
        updateSubmitState();
    }

    @Override
    public void showInvalidCardNumber() {
        isCardNumberValid = false;
        // Sets the invalid-number message and turns the pay button off through the cleared flag.
        cardNumberField.setError(ResourceHelper.getString(R.string.payments_invalid_card_number));
        updateSubmitState();
    }

    @Override
    public void setLoading(boolean loading) {
        // Overlay visibility and progress switch together; showError calls this with false before
        // its toast.
        overlayHolder.rootView.setVisibility(loading ? View.VISIBLE: View.GONE);
        overlayHolder.showProgress(loading);
    }

    @Override
    public void showCardLabel(String message) {
        // Writes the message into the header's subtitle, below the title set in onCreate.
        headerView.subtitleView.setText(message);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Toggles the expiry field's visibility. The card number watcher passes true when the
        // detected type's expiry flag is 1 or when no type matched, and false otherwise.
        expiryField.setVisibility(enabled?View.VISIBLE:View.GONE);
    }

    @Override
    public void resetFields() {
        isCardNumberValid = false;
        // Marks the number invalid with the "card not supported" message. The card number watcher
        // calls this only when no type matched and no type's pattern reached the end of the
        // digits.
        cardNumberField.setError(ResourceHelper.getString(R.string.payments_card_not_supported));
        updateSubmitState();
    }

    @Override
    public void showExpiry(String imageUrl) {
        // Shows the detected card type's image, loaded from its URL, as the card number field's
        // right icon.
        cardNumberField.setRightDrawable(imageUrl);
    }

    @Override
    public void showNextStep() {
        // Posts analytics with a null code, the same event onBackPressed sends, then closes the
        // screen.
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, null, null);
        finish();
    }

    @Override
    public boolean isInputValid() {

        // Reports whether the card should be saved: the checkbox state when it is visible, and
        // false when it is hidden.
        return saveCardCheck.getVisibility() == View.VISIBLE ? saveCardCheck.checked : false;
    }

    @Override
    public void showCardNameLength(int visibility) {
        // Shows or hides the save-card checkbox. Making it visible also ticks it; hiding it keeps
        // its state, which submitCard then ignores.
        saveCardCheck.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            saveCardCheck.setChecked(true);
        }
    }

    @Override
    public void showCvvLength(int drawable) {
        // Sets a drawable resource, not a URL, as the card number field's right icon; the watcher
        // uses it to restore the default icon.
        cardNumberField.setRightDrawable(drawable);
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        // true hides the CVV field and false shows it; the watcher passes true when the detected
        // type's CVV length is 0.
        cvvField.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCardIcon(String message) {
            // Acts as a confirm step before submitting. A non-empty message opens a dialog in
            // which OK submits the card and No only closes it; an empty or null message submits at
            // once. The pay button passes the presenter's payments-page card info, or "" when no
            // settings are loaded.
            if(!TextUtils.isEmpty(message)) {
                ZCustomDialog.Builder builder = new ZCustomDialog.Builder(ZomatoAddCardActivity.this);
                builder.messageText = message;
                builder.setPositiveButton(R.string.ok);
                builder.setNegativeButton(R.string.no);
                builder.listener = new ZCustomDialog.ButtonListener() {
                            @Override
                            public void onPositiveClicked(ZCustomDialog dialog) {
                                submitCard();
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClicked(ZCustomDialog dialog) {
                                dialog.dismiss();
                            }
                        };
                // Not cancelable, so the dialog stays open until OK or No is pressed.
                builder.show().setCancelable(false);
            }
            else{
                submitCard();
            }
    }

    @Override
    public void showError(String error) {
        // Hides the loading overlay first, so a failed submit leaves the form usable.
        setLoading(false);
        Toast.makeText(ZomatoAddCardActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResult(CardValidationModel cardValidationModel) {
        // Only a null model is handled here: the screen closes and a generic error toast is shown.
        // A non-null model changes nothing in this method.
        if(cardValidationModel ==null) {
            finish();
            Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the flags rather than re-validating, so a flag change affects the button only once
     * this runs afterwards.
     */
    public void updateSubmitState() {
        String nameOnCard = nameOnCardField.getText();
        boolean isEnabled = nameOnCard != null && nameOnCard.length() != 0 && isCardNumberValid && isExpiryValid && isCvvValid;
        payButton.setEnabled(isEnabled);
    }

    private void submitCard() {
        String nameOnCard = nameOnCardField.getText();
        String cardNumber = cardNumberField.getText();
        String expiryDate = expiryField.getText();
        String cvv = cvvField.getText();

        // The nickname comes from the first selected toggle, checked in the order personal,
        // business, other. "Other" uses the typed nickname and falls back to the default string
        // when it is blank.
        String nickname = null;
        if (personalToggle.selected) {
            nickname = ResourceHelper.getString(R.string.payments_nickname_personal);
        } else if (businessToggle.selected) {
            nickname = ResourceHelper.getString(R.string.payments_nickname_business);
        } else if (otherToggle.selected) {
            nickname = nicknameField.getText();
            if(TextUtils.isEmpty(nickname)){
                nickname = ResourceHelper.getString(R.string.payments_nickname_other);
            }

        }
        // Covers the case where no toggle is selected, so the card always gets a nickname.
        if (TextUtils.isEmpty(nickname)) {
            nickname = ResourceHelper.getString(R.string.payments_nickname_other);
        }

        // Retain flag: a visible checkbox decides. Otherwise it is 1 when the presenter has no
        // settings yet; with settings it is 1 only when their default retain value is exactly 1,
        // and 0 in every other case.
        int saveCard = 0;
        if(saveCardCheck.getVisibility() == View.VISIBLE){
            saveCard = saveCardCheck.checked ? 1 : 0;
        }
        else if(presenter.cardResponse == null) {
            saveCard = 1;
        }
        else {
            saveCard = presenter.cardResponse.getDefaultRetainCardValue() == 1 ?
                    1 :
                    0;
        }

        AddCardPresenter addCardPresenter = presenter;
        ZomatoCard card = new ZomatoCard();
        try {
            // Digits only, with formatting spaces removed: "1234 5678" becomes "12345678".
            String cardDigits = addCardPresenter.stripNonDigits(cardNumber);
            card.setValidForPayment(true);
            card.setIsCardSavedOnlyLocally(true);
            card.setAllDigits(cardDigits);
            CardValidationModel cardResponse = addCardPresenter.cardResponse;
            // The CVV goes into the card only when the settings' send-verification value is 1;
            // otherwise it is left out even if typed.
            if (cardResponse != null && cardResponse.getMSendVerificationValue() == 1L) {
                card.setCvv(cvv);
            }
            card.setFirstName(nameOnCard);
            card.setLastName("");
            card.setCardName(nickname);
            card.setPhone("");
            card.setRetainCard(saveCard);
            CardType selectedCardType = addCardPresenter.selectedCardType;
            if (selectedCardType != null) {
                card.setImageUrl(selectedCardType.getImageUrl());
            }
            // Needs at least 7 digits. With "1234567" the first six are "123456" and the last four
            // are "4567", so the two overlap. Shorter numbers get neither.
            if (cardDigits.length() > 6) {
                card.setFirstSixDigits(cardDigits.substring(0, 6));
                card.setLastFourDigits(cardDigits.substring(cardDigits.length() - 4));
            }
            // Expiry is entered as MM/YY
            String[] expiryParts = expiryDate.split("/");
            // Assumes a two-digit year after the slash: "08/27" becomes month 8, year 2027. Text
            // without a slash throws; nothing is submitted and an error is shown.
            card.setCardExpiryYear(Integer.parseInt("20" + expiryParts[1]));
            card.setCardExpiryMonth(Integer.parseInt(expiryParts[0]));
            card.setIsSelected(true);
            // The card is marked valid for payment, saved only locally and selected before the
            // presenter tokenizes it.
            addCardPresenter.tokenizeCard(card, 3);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            showError(getString(R.string.error_message));
        }

    }

    /**
     * Turns off each given button that is on by toggling it; buttons that are already off are left
     * alone.
     */
    private void deselectButtons(ZUKToggleButton[] buttons) {
        for (ZUKToggleButton b : buttons) {
            if (b.selected)
                b.toggle();
        }
    }

    /**
     * The nickname field and the separator take turns. Showing the field hides the separator and
     * focuses the field's text; hiding the field brings the separator back.
     */
    private void toggleOtherNicknameField(boolean show) {
        if (show) {
            separator.setVisibility(View.GONE);
            nicknameField.setVisibility(View.VISIBLE);
            nicknameField.requestTextFocus();
        } else {
            nicknameField.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed () {
        // Posts the back-press code 1300, then the same null-code event showNextStep sends, before
        // the default back handling runs.
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1300, null);
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, null, null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zomato_add_card);
        // The toolbar's back icon goes through onBackPressed, so it posts the same analytics as
        // the system back key.
        setupToolbar("", true, NO_VALUE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        headerView = new SectionHeaderHelper(findViewById(R.id.header));
        headerView.titleView.setText(R.string.payments_add_a_card);
        scrollLayout = findViewById(R.id.ll_scroll);
        nameOnCardField = (ZEditTextFinal) findViewById(R.id.edit_text_name_on_card);
        cardNumberField = (ZEditTextFinal) findViewById(R.id.edit_text_card_number);
        expiryField = (ZEditTextFinal) findViewById(R.id.edit_text_expiry_date);
        cvvField = (ZEditTextFinal) findViewById(R.id.edit_text_cvv);
        nicknameField = (ZEditTextFinal) findViewById(R.id.edit_text_other_nickname);

        personalToggle = (ZUKToggleButton) findViewById(R.id.toggle_button_personal);
        businessToggle = (ZUKToggleButton) findViewById(R.id.toggle_button_business);
        otherToggle = (ZUKToggleButton) findViewById(R.id.toggle_button_other);
        saveCardCheck = findViewById(R.id.check_label_save_card);

        pciDssImage = (ImageView) findViewById(R.id.image_view_pci_dss);
        visaImage = (ImageView) findViewById(R.id.image_view_visa);
        mastercardImage = (ImageView) findViewById(R.id.image_view_mastercard);

        payButton = (ZUKButton) findViewById(R.id.button_pay);

        separator = (NitroZSeparator) findViewById(R.id.separator);
        overlayHolder = new ProgressStateHelper(findViewById(R.id.overlay_viewholder));

        // The extras supply source and user id (default ""), country id (default "1") and service
        // type. No presenter is built and no settings are requested unless service_type is
        // present.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            source = bundle.getString("source", "");
            userId = bundle.getString("user_id", "");
            countryId = bundle.getString("country_id", "1");
            String cardType = bundle.getString("service_type", null);

            if (cardType != null) {
                presenter = new AddCardPresenter(this, bundle, new CardApiClient(cardType));
                // Loading is shown and settings are requested only while the presenter's weak view
                // reference still points to a live view.
                WeakReference<AddCardView> viewReference = presenter.view;
                if (viewReference != null && viewReference.get() != null) {
                    presenter.view.get().setLoading(true);
                    presenter.addCard(countryId, source, userId, 2);
                }
            }
        }

        // Installs the initial 21-character limit and the default icon on the card number field.
        resetCardNumberField();
        // CVV takes up to 4 characters; expiry takes up to 5, the length of MM/YY.
        cvvField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        expiryField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

        ZImageLoader.loadImage(pciDssImage,
                null,
                "drawable://" + R.drawable.z_pci_dss);

        ZImageLoader.loadImage(visaImage,
                null,
                "drawable://" + R.drawable.z_verified_by_visa);

        ZImageLoader.loadImage(mastercardImage,
                null,
                "drawable://" + R.drawable.z_mastercard_securecode);

        // The three toggles work as one choice: each turns the other two off. Personal and
        // business also hide the custom nickname field.
        personalToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void onToggle(ZUKToggleButton this_) {
                deselectButtons(new ZUKToggleButton[]{
                        businessToggle,
                        otherToggle
                });
                toggleOtherNicknameField(false);
                ZomatoAddCardActivity.this.updateSubmitState();
            }
        });
        businessToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void onToggle(ZUKToggleButton this_) {
                deselectButtons(new ZUKToggleButton[]{
                        personalToggle,
                        otherToggle
                });
                toggleOtherNicknameField(false);
                ZomatoAddCardActivity.this.updateSubmitState();
            }
        });

        otherToggle.setToggleButtonClickListener(new ZUKToggleButton.ToggleClickListener() {
            @Override
            public void onToggle(ZUKToggleButton this_) {
                deselectButtons(new ZUKToggleButton[]{
                        personalToggle,
                        businessToggle
                });
                // The nickname field shows only if this tap left "other" selected, so tapping it
                // again hides the field.
                toggleOtherNicknameField(otherToggle.getSelectedState());
                ZomatoAddCardActivity.this.updateSubmitState();
            }
        });


        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 600, then asks the live view to confirm or submit. With no settings
                // loaded the message is "", and showCardIcon submits at once.
                JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 600, null);
                AddCardPresenter addCardPresenter = presenter;
                AddCardView addCardView = addCardPresenter.view.get();
                if (addCardView != null) {
                    CardValidationModel cardResponse = addCardPresenter.cardResponse;
                    addCardView.showCardIcon(cardResponse != null ? cardResponse.getMCardInfoPaymentsPage() : "");
                }
            }
        });

        nameOnCardField.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the name re-checks the pay button, since an empty name keeps it off.
                updateSubmitState();
            }
        });

        // The expiry watcher gets an ExpiryListener bound to this screen.
        expiryField.setTextWatcher(new ExpiryDateWatcher(expiryField, new ExpiryListener(this)));
        expiryField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = expiryField.getText();
                // Leaving a non-empty expiry shows an error if the flag is still false and posts
                // code 700; leaving it empty does nothing.
                if (!hasFocus && text != null && text.length() > 0) {
                    if (!isExpiryValid) {
                        expiryField.setError(ResourceHelper.getString(R.string.payments_invalid_expiry_date));
                    }
                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 700, null);
                }
            }
        });
        cvvField.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first invalidates the CVV and clears its error. Validation runs only
                // from 3 characters, so 1 or 2 digits stay invalid with no error shown and no
                // refresh of the pay button.
                isCvvValid = false;
                cvvField.setError("");
                int cvvLength = s.length();
                if (cvvLength >= 3) {
                    presenter.validateLength(s.toString());
                }
            }
        });

        cvvField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 800, null);
                    // Leaving the field validates whatever it holds, at any length;
                    // showInvalidLength keeps an empty field free of an error.
                    presenter.validateLength(cvvField.getText());
                }
            }
        });

            cardNumberField.setTextWatcher(new TextWatcher() {

                // Text before and after each edit, and where the edit started, used in
                // afterTextChanged to handle deletions and place the cursor.
                private String textBefore;
                private String textAfter;
                private int changeStart;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    textBefore = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    textAfter = s.toString();
                    changeStart = start;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    cardNumberField.setError("");
                    // An emptied field returns to its default icon, limit and invalid state, and
                    // detection and formatting are skipped.
                    if (s.length() == NO_VALUE) {
                        resetCardNumberField();
                    } else {
                        AddCardPresenter addCardPresenter = presenter;
                        String cardNumber = s.toString();
                        // Detect the card type from the digits entered so far
                        if (!CollectionUtils.isNullOrEmpty(addCardPresenter.cardTypes)) {
                            // Detection needs loaded card types and a live view; without them,
                            // selectedCardType keeps its last value.
                            AddCardView addCardView = addCardPresenter.view.get();
                            if (addCardView != null) {
                                String digits = addCardPresenter.stripNonDigits(cardNumber);
                                boolean hitEnd = false;
                                // Tries each type's regex on the digits. The first type found wins
                                // and ends the loop, and each miss clears selectedCardType, so it
                                // ends null when nothing matches. hitEnd becomes true once any
                                // pattern tried reads to the end of the digits, which means more
                                // digits could still produce a match.
                                for (CardType type : addCardPresenter.cardTypes) {
                                    Matcher matcher = Pattern.compile(type.getRegex()).matcher(digits);
                                    boolean found = matcher.find();
                                    if (!hitEnd) {
                                        hitEnd = matcher.hitEnd();
                                    }
                                    if (found) {
                                        addCardPresenter.selectedCardType = type;
                                        break;
                                    }
                                    addCardPresenter.selectedCardType = null;
                                }
                                CardType selectedCardType = addCardPresenter.selectedCardType;
                                // A known type sets the icon from its image URL, hides the CVV
                                // when its CVV length is 0, and shows the expiry only when its
                                // expiry flag is 1. Without a type, both fields are shown and the
                                // default icon is restored.
                                if (selectedCardType != null) {
                                    addCardView.showExpiry(selectedCardType.getImageUrl());
                                    addCardView.setSaveEnabled(addCardPresenter.selectedCardType.getCvvLength() == 0);
                                    addCardView.setButtonEnabled(addCardPresenter.selectedCardType.getExpiry() == 1);
                                } else {
                                    addCardView.setSaveEnabled(false);
                                    addCardView.setButtonEnabled(true);
                                    addCardView.showCvvLength(R.drawable.zomato_card_default);
                                    // No type matched and none can match with more digits
                                    if (!hitEnd) {
                                        addCardView.resetFields();
                                    }
                                }
                            }
                        }

                        // Detach this watcher while the text is reformatted
                        cardNumberField.resetTextWatcher();

                        // When one character was removed from text that ended in a space, the
                        // digit before that space is removed too: "1234 5678 " edited to "1234
                        // 5678" becomes "1234 567".
                        if (textBefore.length() != 0 && textAfter.length() != 0) {
                                //deleting
                                if (textBefore.charAt(textBefore.length() - 1) == ' ' && textAfter.length() + 1 == textBefore.length()) {
                                    cardNumberField.setText(textAfter.substring(0, textAfter.length() - 1));
                                }

                        }

                        // If the old text already had a valid length and the text grew, the old
                        // text is restored, so no digits can be added to a complete number.
                        if (presenter.isValidLength(textBefore) && textAfter.length() > textBefore.length())
                            cardNumberField.setText(textBefore);

                        // Reformats from the digits alone; without a selected type, the result is
                        // the bare digits with no spaces.
                        String formattedCardNumber = presenter.stripNonDigits(cardNumberField.getText());
                        CardType selectedCardType = presenter.selectedCardType;
                        if (selectedCardType != null) {
                            // Group the digits with spaces according to the card type's format
                            Matcher matcher = Pattern.compile(selectedCardType.getFormat()).matcher(formattedCardNumber);
                            StringBuilder builder = new StringBuilder();
                            // Each non-null capture group of each match is appended with a
                            // trailing space, and the end is trimmed: groups "1234" and "5678"
                            // give "1234 5678". Digits that no group captures are dropped.
                            while (matcher.find()) {
                                int groupCount = matcher.groupCount();
                                for (int i = 1; i <= groupCount; i++) {
                                    String group = matcher.group(i);
                                    if (group != null) {
                                        builder.append(group);
                                        builder.append(" ");
                                    }
                                }
                            }
                            formattedCardNumber = builder.toString().trim();
                        }
                        cardNumberField.setText(formattedCardNumber);
                        // Re-read from the field so the cursor is placed within the text the field
                        // actually holds.
                        formattedCardNumber = cardNumberField.getText();
                        int newSelection = formattedCardNumber.length();
                        // After typing, the cursor goes to the end; after a deletion it stays at
                        // the edit's start, capped at the new length.
                        if (textBefore.length() > textAfter.length()) {
                            newSelection = changeStart <= newSelection ? changeStart : newSelection;
                        }

                        cardNumberField.setSelection(newSelection);

                        // Full validation runs only once the presenter accepts the length; shorter
                        // numbers are marked invalid right away.
                        if (presenter.isValidLength(formattedCardNumber)) {
                            presenter.validateNumber(formattedCardNumber);
                        } else {
                            isCardNumberValid = false;
                            updateSubmitState();
                        }
                        // Re-attached last, so none of the setText calls above re-entered this
                        // watcher.
                        cardNumberField.setTextWatcher(this);

                    }

                }
            });

            cardNumberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String cardNumber = cardNumberField.getText();
                    // Leaving a non-empty number re-validates it and posts code 900.
                    if (!hasFocus && cardNumber != null && cardNumber.length() != 0) {
                        presenter.validateNumber(cardNumber);
                        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 900, null);
                    }
                }
            });

            nameOnCardField.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Posts code 1000 only when the name field loses focus while holding
                            // text; the nickname field below does the same with 1100.
                            if (!hasFocus) {
                                if (!TextUtils.isEmpty(nameOnCardField.getText())){
                                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1000, null);
                                }
                            }
                        }
                    }
            );

            nicknameField.setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                if (!TextUtils.isEmpty(nicknameField.getText()))
                                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1100, null);
                            }
                        }
                    }
            );

            // Every check change is allowed, and both directions post the same code 1200.
            saveCardCheck.setOnCheckChangeListener(new ZCheckLabel.CheckChangeListener() {
                @Override
                public boolean onBeforeCheckChange(ZCheckLabel buttonWithLabel) {
                    return true;
                }

                @Override
                public void onChecked(ZCheckLabel buttonWithLabel) {
                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1200, null);
                }

                @Override
                public void onUnchecked(ZCheckLabel buttonWithLabel) {
                    JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardValidationLiveData, 1200, null);
                }
            });
        }

        @Override
        public void onDestroy () {
            // The keyboard is hidden and the text watchers are detached before the views are torn
            // down.
            ViewUtils.hideKeyboard(this);
            nameOnCardField.resetTextWatcher();
            cardNumberField.resetTextWatcher();
            cvvField.resetTextWatcher();
            expiryField.resetTextWatcher();
            super.onDestroy();
        }

        @Override
        public void onStart () {
            super.onStart();
            // Added in onStart and removed in onStop, so layout handling runs only while the
            // screen is visible.
            scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onStop () {
            super.onStop();
            scrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout () {

            // Measures once. On the first layout with the pay button shown, if the scroll layout
            // is taller than the button's top, the bottom padding becomes the button's height plus
            // its bottom margin: top 900, bottom 1000, margin 16 and height 1200 give 116.
            // Otherwise bottomPadding stays -1 and the measurement is retried on the next layout.
            // Top padding is set to 0.
            if (bottomPadding == -1 && payButton.getVisibility() == View.VISIBLE) {
                int pay_bottom = payButton.getBottom();
                int pay_top = payButton.getTop();
                int scrollLayoutHeight = scrollLayout.getHeight();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) payButton.getLayoutParams();
                pay_bottom += layoutParams.bottomMargin;
                int extraSpace = (scrollLayoutHeight > pay_top) ? pay_bottom - pay_top : 0;
                if (extraSpace != 0) {
                    bottomPadding = extraSpace;
                    scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), bottomPadding);
                }
            }
            // While the keyboard is up, the pay button is hidden and the bottom padding removed.
            // Once the keyboard is gone, both come back after 50 ms; padding is touched only after
            // it has been measured.
            if (ViewUtils.isKeyboardVisible(scrollLayout.getRootView())) {
                payButton.setVisibility(View.GONE);
                if (bottomPadding > 0) {
                    scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), 0);
                }
            } else if (payButton.getVisibility() == View.GONE) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                payButton.setVisibility(View.VISIBLE);
                                if (bottomPadding > 0) {
                                    scrollLayout.setPadding(scrollLayout.getPaddingStart(), 0, scrollLayout.getPaddingEnd(), bottomPadding);
                                }
                            }
                        },
                        50);
            }
        }

    /**
     * Hands the expiry field's watcher this screen, so it can mark the expiry valid and move on to
     * the CVV.
     */
    public static class ExpiryListener implements ExpiryDateWatcher.ExpiryDateListener {
        /**
         * Holds the screen directly, not through a weak reference, for as long as this listener
         * lives.
         */
        private final ZomatoAddCardActivity activity;

        public ExpiryListener(ZomatoAddCardActivity activity) {
            this.activity = activity;
        }

        /**
         * Returns the bound screen, whose expiryField, cvvField and isExpiryValid are public.
         */
        public ZomatoAddCardActivity getActivity() {
            return activity;
        }
    }
}
