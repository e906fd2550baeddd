/*
 * Reloads the brand page's restaurants when the reload view is clicked.
 */
package app.ui.brandpage;

import android.view.View;

import com.application.zomato.activities.brandpage.BrandPageActivity;

import app.core.click.listener.ClickListener;

public class ReloadClickListener implements ClickListener {

    public final BrandPageActivity activity;

    public ReloadClickListener(BrandPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reloadRestaurants();
    }
}
