/*
 * Click listener that sends a toolbar tap to the activity's onBackPressed, where ConditionChecker
 * screens can block it.
 */
package app.ui.base;

import android.view.View;

public class ToolbarBackClickListener implements View.OnClickListener {
    public final ToolbarActivity activity;

    public ToolbarBackClickListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
