/*
 * Forwards any click on a view to the held activity's onBackPressed, so a toolbar button acts like
 * the Back key.
 */
package app.ui.backpress;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {
    public final RecyclerViewActivity activity;

    public BackPressClickListener(RecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
