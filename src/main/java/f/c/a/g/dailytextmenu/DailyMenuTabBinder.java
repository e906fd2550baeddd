/*
 * Connects the view model's pager adapter to the activity's view pager and tab layout, and falls
 * back to the error state when there is no adapter.
 */
package f.c.a.g.dailytextmenu;

import app.main.features.databinding.ActivityDailyMenuBinding;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity;

public class DailyMenuTabBinder implements DailyTextMenuViewModel.Callback {
    public final DailyAndTextMenuActivity activity;

    public DailyMenuTabBinder(DailyAndTextMenuActivity dailyAndTextMenuActivity) {
        this.activity = dailyAndTextMenuActivity;
    }

    /**
     * The adapter is read from the activity's view model, not passed in, so it must be assigned
     * before this call. The pager gets its adapter before setupWithViewPager so the tabs follow
     * the pager's pages.
     */
    public void bindTabs() {
        DailyAndTextMenuActivity dailyAndTextMenuActivity = this.activity;
        MenuPagerAdapter menuPagerAdapter = dailyAndTextMenuActivity.viewModel.pagerAdapter;
        if (menuPagerAdapter != null) {
            dailyAndTextMenuActivity.binding.viewPager.setAdapter(menuPagerAdapter);
            dailyAndTextMenuActivity.binding.viewPager.setSwipeable(true);
            ActivityDailyMenuBinding binding = dailyAndTextMenuActivity.binding;
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            return;
        }
        dailyAndTextMenuActivity.viewModel.setErrorVisible(true);
    }
}
