/*
 * Turns the manager's load events into loading and error flags on the menu view model. On success
 * it also builds the tab pager adapter and asks the binder to attach it.
 */
package f.c.a.g.dailytextmenu;

import app.ui.action.ActionData2;
import app.utils.CollectionUtils;

public class DailyMenuLoadListener implements ActionData2.ActionCallback {
    public final DailyTextMenuViewModel viewModel;

    public DailyMenuLoadListener(DailyTextMenuViewModel dailyTextMenuViewModel) {
        this.viewModel = dailyTextMenuViewModel;
    }

    /**
     * fetchMenus calls this before any request. It shows loading and clears an earlier error, so a
     * retry starts from a clean state.
     */
    @Override
    public void onComplete() {
        DailyTextMenuViewModel dailyTextMenuViewModel = this.viewModel;
        dailyTextMenuViewModel.setLoadingVisible(true);
        dailyTextMenuViewModel.setErrorVisible(false);
    }

    /** A cancelled load shows neither the progress nor the error state. */
    @Override
    public void onCancel() {
        this.viewModel.setLoadingVisible(false);
    }

    /**
     * Reached when no restaurant id is set, when the request fails, or when the response has no
     * body.
     */
    @Override
    public void onError(String str) {
        DailyTextMenuViewModel dailyTextMenuViewModel = this.viewModel;
        dailyTextMenuViewModel.setLoadingVisible(false);
        dailyTextMenuViewModel.setErrorVisible(true);
    }

    /**
     * This is the success path, called after the manager has stored fresh sections. Empty sections
     * show the error state instead of tabs. bindTabs runs in both cases and shows the error itself
     * when no adapter exists. callback must be a DailyMenuTabBinder for these casts to succeed.
     */
    @Override
    public void onClick2() {
        this.viewModel.setLoadingVisible(false);
        if (!CollectionUtils.isNullOrEmpty(this.viewModel.manager.sectionsData)) {
            this.viewModel.pagerAdapter = new MenuPagerAdapter(((DailyMenuTabBinder) this.viewModel.callback).activity.getSupportFragmentManager(), this.viewModel.manager.sectionTitles);
            DailyTextMenuViewModel dailyTextMenuViewModel = this.viewModel;
            dailyTextMenuViewModel.setErrorVisible(false);
        } else {
            this.viewModel.setErrorVisible(true);
        }
        DailyTextMenuViewModel dailyTextMenuViewModel2 = this.viewModel;
        ((DailyMenuTabBinder) dailyTextMenuViewModel2.callback).bindTabs();
    }
}
