/*
 * Click handler for the email input: it gives the tapped view focus, then toggles the soft
 * keyboard for the activity.
 */
package app.login2;

import android.view.View;

import app.utils.KeyboardHelper;
import com.application.zomato.login.ZomatoActivity;

public class EmailFocusClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public EmailFocusClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        KeyboardHelper.toggleKeyboard(activity);
    }
}
