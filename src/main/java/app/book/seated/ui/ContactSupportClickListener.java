/*
 * Click handler that opens the deeplink built by MinoZaUrls.build inside the given seated-flow
 * activity through ActivityUtils.openDeeplink, passing null as the last argument.
 */
package app.book.seated.ui;

import android.view.View;

import app.common.ActivityUtils;
import app.minoza.MinoZaUrls;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;

public class ContactSupportClickListener implements View.OnClickListener {
    public final SeatedFlowActivity activity;

    public ContactSupportClickListener(SeatedFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.openDeeplink(activity, MinoZaUrls.build(""), null);
    }
}
