/*
 * Screen-level view model that builds and configures the shared menu manager from launch extras,
 * then either binds tabs at once or asks the manager to fetch. Loading and error flags are bound
 * properties, and each of the two setters raises a change notification for its flag. onDestroy
 * unlinks the static manager and the listener, so a late response finds no listener.
 */
package f.c.a.g.dailytextmenu;

import android.os.Bundle;

import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.ArrayList;

public class DailyTextMenuViewModel extends ViewModel {
    public Callback callback;
    public DailyTextMenuManager manager;
    public MenuPagerAdapter pagerAdapter;
    public boolean errorVisible = false;
    public boolean loadingVisible = false;

    public interface Callback {
    }

    /**
     * Replaces any earlier shared manager. The listener is attached before any loading so that
     * callbacks reach this view model. A menu list in the extras is loaded according to the
     * text-menu flag; without one, sectionsData stays null and setup fetches.
     */
    public DailyTextMenuViewModel(Bundle bundle, Callback callback) {
        this.callback = callback;
        DailyMenuLoadListener listener = new DailyMenuLoadListener(this);
        DailyTextMenuManager.instance = new DailyTextMenuManager();
        DailyTextMenuManager.instance.listener = listener;
        DailyTextMenuManager instance = DailyTextMenuManager.instance;
        instance.isTextMenu = bundle.getBoolean("IS_TEXT_MENU_EXTRA", false);
        instance.restaurantId = bundle.getInt("RESTAURANT_ID_EXTRA", 0);
        instance.startTime = bundle.getString("START_TIME", "");
        instance.endTime = bundle.getString("END_TIME", "");
        if (bundle.getSerializable("MENU_LIST_EXTRA") != null) {
            if (instance.isTextMenu) {
                instance.loadTextMenus((ArrayList) bundle.getSerializable("MENU_LIST_EXTRA"));
            } else {
                instance.loadDailyMenus((ArrayList) bundle.getSerializable("MENU_LIST_EXTRA"), instance.startTime, instance.endTime);
            }
        }
        this.manager = DailyTextMenuManager.instance;
    }

    /**
     * Null sections start a network fetch. Otherwise the data came with the launch bundle and tabs
     * are built immediately. callback must be a DailyMenuTabBinder.
     */
    @Override
    public void setup() {
        if (this.manager.sectionsData == null) {
            this.manager.fetchMenus();
            return;
        }
        this.pagerAdapter = new MenuPagerAdapter(((DailyMenuTabBinder) this.callback).activity.getSupportFragmentManager(), this.manager.sectionTitles);
        ((DailyMenuTabBinder) this.callback).bindTabs();
    }

    public void setErrorVisible(boolean visible) {
        this.errorVisible = visible;
        notifyPropertyChanged(651);
    }

    public void setLoadingVisible(boolean visible) {
        this.loadingVisible = visible;
        notifyPropertyChanged(658);
    }

    /**
     * manager is null after this, and setup and retry both depend on it, so neither may run
     * afterwards. MenuResponseCallback checks the listener, so a response that arrives later is
     * ignored.
     */
    @Override
    public void onDestroy() {
        this.manager.listener = null;
        DailyTextMenuManager.instance = null;
        this.manager = null;
        this.callback = null;
    }
}
