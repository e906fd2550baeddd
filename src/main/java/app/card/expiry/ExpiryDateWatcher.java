/*
 * Formats and checks a card expiry field as the user types, in MM/YY form. Android calls the three
 * TextWatcher callbacks in order: the first two store the text before and after each edit, and
 * afterTextChanged uses them to undo a deleted slash, pad or flag the month, flag a past year, and
 * then rewrite the field. The watcher detaches itself from the field while it edits and reattaches
 * at the end. The result goes to the add-card activity's expiry flag and submit state, and a
 * complete valid date moves focus to the CVV field.
 */
package app.card.expiry;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity;
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity.ExpiryListener;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import app.utils.ResourceHelper;

import java.util.Calendar;

public class ExpiryDateWatcher implements TextWatcher {

    public ZEditTextFinal editText;
    /**
     * Must also implement ExpiryListener, because afterTextChanged casts it to that type to reach
     * the activity.
     */
    public ExpiryDateListener listener;
    /**
     * Set by markInvalid and cleared at the start of each afterTextChanged; while it is true a
     * full-length date is still not accepted.
     */
    public boolean    invalidDate = false;
    /**
     * Set in beforeTextChanged and onTextChanged, which run before afterTextChanged on each edit,
     * so afterTextChanged sees the latest edit's text.
     */
    public String     textBefore;
    public String     textAfter;

    public interface ExpiryDateListener {

    }

    public ExpiryDateWatcher(ZEditTextFinal editText,
                             ExpiryDateListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    /**
     * Returns the text before the first slash, or the whole text when there is no slash; for
     * example "12/2" gives "12" and "1" gives "1".
     */
    public final String getMonthText() {
        String editTextString = editText.getText();
        String monthValue = editTextString;
        int endPosition = editTextString.indexOf("/");
        if (endPosition != -1) {
            monthValue = editTextString.substring(0, endPosition);
        }
        return monthValue;
    }

    @Override
    public void afterTextChanged(Editable e) {
        // REMOVE TEXT CHANGED LISTENER TO PREVENT RECURSION DURING FORMATTING
        editText.resetTextWatcher();

        editText.setError("");
        invalidDate = false;

        // A 3-character text ending in a slash that became 2 characters means the slash was
        // deleted, so the month's last digit goes too: "12/" becomes "1" with the cursor after it.
        if ((textBefore.length() == 3) && (textBefore.charAt(2) == '/')) {
            if (textAfter.length() == 2) {
                editText.setText("" + textAfter.charAt(0));
                editText.setSelection(1);
            }
        }
        ZomatoAddCardActivity activity  = ((ExpiryListener)listener).getActivity();
        // The expiry counts as invalid until the full check below passes.
        activity.isExpiryValid = false;
        activity.updateSubmitState();
        String monthValue = getMonthText();
        CharSequence cs1 = monthValue;
        CharSequence cs2;

        if (!TextUtils.isEmpty(cs1)) {
            int month1 = Integer.parseInt(editText.getText().subSequence(0, 1).toString());
            if (monthValue.length() == 1) {
                // A single digit above 1 can only be a month with a leading zero, so "5" becomes
                // "05".
                if (month1 > 1) {
                    cs1 = "0" + month1;
                }
            } else if (monthValue.length() == 2) {
                int month2 = Integer.parseInt(editText.getText().subSequence(1, 2).toString());
                // Months 13 to 19, any month starting with 2 to 9, and 00 are flagged.
                if (((month1 > 1) || (month1 == 1 && month2 > 2))
                        || (month1 == 0 && month2 == 0)) {
                    cs1 = markInvalid(monthValue);
                }
            }
        } else {
            cs1 = "";
        }
        int endPosition;
        String yearText = editText.getText();
        endPosition = yearText.indexOf("/");
        if (endPosition != -1) {
            endPosition = endPosition + 1;
            if (endPosition < editText.getText().length()) {
                yearText = yearText.substring(endPosition);
                cs2 = yearText;
            } else {
                cs2 = "";
                yearText = "";
            }
        } else {
            cs2 = "";
            yearText = "";
        }
        if (yearText.length() == 1) {
            Calendar calendar = Calendar.getInstance();
            // With only one year digit, just the decade is compared: in 2024 the third digit is 2,
            // so typing 1 is flagged.
            int thisYear = Integer.parseInt(Integer.valueOf(calendar.get(Calendar.YEAR)).toString().substring(2, 3));
            int selectedYear = Integer.parseInt(yearText.substring(0, 1));
            if (selectedYear < thisYear) {
                cs2 = markInvalid(yearText);
            }
        } else if (yearText.length() == 2) {
            Calendar calendar = Calendar.getInstance();
            int thisMonth = calendar.get(Calendar.MONTH) + 1;
            // Two digits are compared as a full year after 2000, and the current year passes only
            // from the current month onward; in March 2025, "02/25" is flagged.
            int thisYear = calendar.get(Calendar.YEAR) - 2000;
            int selectedYear = Integer.parseInt(yearText);
            if (!TextUtils.isEmpty(getMonthText())) {
                int selectedMonth = Integer.parseInt(getMonthText());
                if ((selectedYear < thisYear) || ((selectedMonth < thisMonth) && (selectedYear == thisYear))) {
                    cs2 = markInvalid(yearText);
                }
            } else {
                if (selectedYear < thisYear) {
                    cs2 = markInvalid(yearText);
                }
            }
        }
        if ((cs1.length() == 2) && (cs2.length() == 2) && (!invalidDate)) {
            activity.isExpiryValid = true;
            activity.expiryField.setError("");
            activity.cvvField.requestFocus();
            activity.updateSubmitState();
        } else if ((cs1.length() == 2) || !TextUtils.isEmpty(cs2)) {
            String result = cs1 + "/" + cs2;
            final InputFilter[] filters = e.getFilters();
            // Filters are removed for the rewrite and then restored, so they can't reject the
            // formatted text; for example "05" with no year becomes "05/".
            e.setFilters(new InputFilter[0]);
            e.replace(0, e.length(), result);
            e.setFilters(filters);
        } else {
            // Reached only with a month under 2 characters and an empty year, so the field is left
            // holding just the month.
            String finalString = cs1.toString() + cs2;
            final InputFilter[] filters = e.getFilters();
            e.setFilters(new InputFilter[0]);
            e.replace(0, e.length(), finalString);
            e.setFilters(filters);
        }
        // A complete month puts the cursor at the end, after the slash.
        if (cs1.length() == 2) {
            editText.setSelection(e.length());
        }
        // REATTACH LISTENER
        editText.setTextWatcher(this);
    }

    /**
     * Shows the invalid-expiry error and sets invalidDate, then returns the text as it was, or ""
     * for null or empty input, so flagged input stays in the field.
     */
    public final CharSequence markInvalid(String sequence) {
        CharSequence resultSequence;
        editText.setError(ResourceHelper.getString(R.string.payments_invalid_expiry_date));
        invalidDate = true;
        if (sequence != null && sequence.length() > 0) {
            resultSequence = sequence.subSequence(0, sequence.length());
        } else {
            resultSequence = "";
        }
        return resultSequence;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        textBefore = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        textAfter = charSequence.toString();
    }
}
