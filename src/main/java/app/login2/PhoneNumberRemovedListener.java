/*
 * Records an analytics event when the clear cross of the phone field is tapped, passing on the
 * type string it receives; plain clicks do nothing.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class PhoneNumberRemovedListener implements ZEditTextFinal.CrossClickListener {

    public final ZomatoActivity activity;

    public PhoneNumberRemovedListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Do Nothing
    }

    @Override
    public void onCrossClicked(String type) {
        activity.getEventTracker().trackEventWithDetails("PhoneNoRemovedClick", type, "app_login", "");
    }
}
