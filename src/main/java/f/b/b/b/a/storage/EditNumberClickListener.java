/*
 * Click listener that asks the given verification fragment to bind its page content again.
 */
package f.b.b.b.a.storage;

import android.view.View;

import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

public class EditNumberClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public EditNumberClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bindPageContent();
    }
}
