/*
 * Starts the menu request again when the retry view is clicked; through the listener, fetchMenus
 * first shows loading and hides the error.
 */
package f.c.a.g.dailytextmenu;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final DailyTextMenuViewModel viewModel;

    public RetryClickListener(DailyTextMenuViewModel dailyTextMenuViewModel) {
        this.viewModel = dailyTextMenuViewModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.manager.fetchMenus();
    }
}
