/*
 * Keeps the location field's right-hand action label in step with its content: a change-address
 * label while text is present, and an empty label when it is empty.
 */
package app.ui.addplace;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.R;
import com.application.zomato.activities.addplace.AddPlaceActivity;

import app.utils.ResourceHelper;

public class LocationTextWatcher implements TextWatcher {

    public final AddPlaceActivity activity;

    public LocationTextWatcher(AddPlaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts, because the label depends just on the final text.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, clearing the last character gives length 0 and removes the label, and
        // typing one character brings it back.
        if (editable.toString().length() > 0) {
            activity.locationSection.locationEditText.setRightActionText(ResourceHelper.getString(R.string.change_address));
        }
        else {
            activity.locationSection.locationEditText.setRightActionText("");
        }
    }
}
