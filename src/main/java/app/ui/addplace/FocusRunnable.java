/*
 * Asks the input method service to show the soft keyboard for one edit field of the add-place
 * screen, as a Runnable that can be scheduled to run later.
 */
package app.ui.addplace;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class FocusRunnable implements Runnable {

    public final AddPlaceActivity activity;
    public final ZEditTextFinal editText;

    public FocusRunnable(AddPlaceActivity activity, ZEditTextFinal zetf) {
        this.activity = activity;
        this.editText = zetf;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes a plain show request with no implicit or forced mode.
        imm.showSoftInput(editText, 0);
    }
}
