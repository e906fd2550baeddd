/*
 * Rewrites the expiry field as the user types and tells the add-card activity whether the value is
 * usable. beforeTextChanged and onTextChanged record the text before and after each edit.
 * afterTextChanged uses both, detaches itself while it rewrites the field, and then reattaches.
 * Every use casts the listener to AddCardActivityListener to reach the activity's expiryValid
 * flag, submit state and input.
 */
package payment.cards.add;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;

import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity.AddCardActivityListener;

import app.util2.CommonHelpers;
import app.ui.color.ActivityCleaner;

/**
 * Formats the card expiry input as MM/YY and rejects months or years that are not valid.
 */
public class ExpiryTextWatcher implements TextWatcher {

    public Listener listener;
    public EditText input;
    public String previousText;
    public String currentText;
    /**
     * Reset at the start of each afterTextChanged and set by truncate; while it is set the expiry
     * is not marked valid and the field is rewritten instead.
     */
    public boolean formatting = false;

    public ExpiryTextWatcher(final EditText inputEditText, final Listener l) {
        this.input = inputEditText;
        this.listener = l;
    }

    public final String getMonthPart() {
        String inputText = input.getText().toString();
        int slashIndex = inputText.indexOf("/");
        if (slashIndex != -1) {
            return inputText.substring(0, slashIndex);
        } else {
            return inputText;
        }
    }

    public void afterTextChanged(Editable s) {
        // Detached so setText and replace below don't re-enter this method.
        input.removeTextChangedListener(this);
        formatting = false;

        // Backspacing over the slash, for example 12/ to 12, also drops the second month digit,
        // leaving 1 with the cursor after it.
        if (previousText.length() == 3
                && previousText.charAt(2) == '/'
                && currentText.length() == 2) {
            input.setText("" + currentText.charAt(0));
            input.setSelection(1);
        }

        ((AddCardActivityListener) listener).activity.expiryValid = false;
        ((AddCardActivityListener) listener).activity.refreshSubmitState();
        String monthPart = getMonthPart();
        if (TextUtils.isEmpty(monthPart)) {
            monthPart = "";
        } else {
            int monthCheck = Integer.parseInt(input.getText().subSequence(0, 1).toString());
            if (monthPart.length() == 1) {
                // A single first digit above 1, for example 5, can't start a two-digit month, so
                // the month part is rebuilt from "0" and that digit through concatInt.
                if (monthCheck > 1) {
                    monthPart = CommonHelpers.concatInt("0", monthCheck);
                }
            } else if (monthPart.length() == 2) {
                monthCheck = Integer.parseInt(input.getText().subSequence(1, 2).toString());
                // Rejects a first digit above 1, months 13 to 19, and 00 by setting formatting
                // through truncate.
                if (Integer.parseInt(input.getText().subSequence(0, 1).toString()) > 1
                        || Integer.parseInt(input.getText().subSequence(0, 1).toString()) == 1 && monthCheck > 2
                        || Integer.parseInt(input.getText().subSequence(0, 1).toString()) == 0 && monthCheck == 0) {
                    monthPart = truncate(monthPart).toString();
                }
            }
        }

        String yearPart = "";
        String inputText = input.getText().toString();
        int slashIndex = inputText.indexOf("/");
        if (slashIndex != -1 && slashIndex + 1 < input.getText().length()) {
            yearPart = inputText.substring(slashIndex + 1);
        }
        if (yearPart.length() == 1) {
            // Takes the decade digit, the third character of the four-digit year; a typed year
            // digit below it is rejected.
            int curYear = Integer.parseInt(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)).toString().substring(2, 3));
            if (Integer.parseInt(yearPart.substring(0, 1)) < curYear) {
                yearPart = truncate(yearPart).toString();
            }
        } else if (yearPart.length() == 2) {
            // Calendar.MONTH counts from 0, hence the +1 to compare with a typed month.
            int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int curYearTwoDigits = Calendar.getInstance().get(Calendar.YEAR) - 2000;
            int yearPartInt = Integer.parseInt(yearPart);
            if (!TextUtils.isEmpty(getMonthPart())) {
                int monthPartInt = Integer.parseInt(getMonthPart());
                // A year before the current two-digit year, or the current year with an earlier
                // month, is in the past; for example, month 04 fails during month 5 of the same
                // year.
                if (yearPartInt < curYearTwoDigits || (monthPartInt < curMonth && yearPartInt == curYearTwoDigits)) {
                    yearPart = truncate(yearPart).toString();
                }
            } else if (yearPartInt < curYearTwoDigits) {
                yearPart = truncate(yearPart).toString();
            }
        }

        //If both valid
        boolean valid = monthPart.length() == 2 && yearPart.length() == 2;

        // A complete value that needed no correction marks the expiry valid and clears the field
        // error, leaving the text as typed.
        if (valid && !formatting) {
            ((AddCardActivityListener) listener).activity.expiryValid = true;
            ((AddCardActivityListener) listener).activity.expiryInput.setError("");
            ((AddCardActivityListener) listener).activity.refreshSubmitState();
            ActivityCleaner.clean(((AddCardActivityListener) listener).activity);

        } else {
            // Otherwise the field is rewritten, and a full month or any year gets the slash, so
            // typing 0 then 5 gives 05/.
            if (monthPart.length() == 2 || !TextUtils.isEmpty(yearPart)) {
                String formattedText = monthPart + "/" + yearPart;
                replaceText(formattedText);
            } else {
                replaceText(monthPart);
            }

        }

        if (monthPart.length() == 2) {
            input.setSelection(input.length());
        }
        input.addTextChangedListener(this);
    }

    public final void replaceText(CharSequence charSequence) {
        final Editable editable = input.getText();
        final InputFilter[] inputs = editable.getFilters();
        // Filters are removed for the replace and restored after, so an InputFilter on the field
        // can't alter or block the rewritten text.
        editable.setFilters(new InputFilter[0]);
        editable.replace(0, editable.length(), charSequence);
        editable.setFilters(inputs);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    /**
     * Returns every character of the text and marks the edit as formatting, which is what keeps a
     * rejected part from counting as valid.
     */
    public final CharSequence truncate(String curText) {
        formatting = true;
        if (curText != null && curText.length() > 0) { //Sanity check
            return curText.subSequence(0, curText.length());
        } else {
            return "";
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s.toString();
    }

    public interface Listener {

    }
}
