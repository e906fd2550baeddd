/*
 * Backs one menu page. It takes a section index, finds the shared manager, and on setup fills a
 * list adapter with that section's rows or marks the page empty. The recycler view then gets a
 * vertical linear layout, that adapter and no scroll listener.
 */
package f.c.a.g.dailytextmenu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.CollectionUtils;
import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

public class MenuSectionViewModel extends RecyclerViewViewModel {
    public MenuViewHolderFactory adapter;
    public DailyTextMenuManager manager;
    public boolean isEmpty = false;
    public int sectionIndex = 0;

    /**
     * When the shared manager is absent, the exception is thrown and caught right here, leaving
     * manager null so that setup marks the page empty.
     */
    public MenuSectionViewModel(int i) {
        this.sectionIndex = i;
        try {
            DailyTextMenuManager instance = DailyTextMenuManager.instance;
            if (instance == null) {
                throw new RepositoryNeverInitializedException();
            }
            this.manager = instance;
        } catch (RepositoryNeverInitializedException e) {
            e.printStackTrace();
        }
    }

    /**
     * When a manager exists, its sectionsData must be non-null and the index must be within it. A
     * null or empty section sets isEmpty and leaves adapter unchanged, so it may stay null. The
     * change notification at the end lets bound views react either way.
     */
    @Override
    public void setup() {
        DailyTextMenuManager dailyTextMenuManager = this.manager;
        if (dailyTextMenuManager != null && !CollectionUtils.isNullOrEmpty(dailyTextMenuManager.sectionsData.get(this.sectionIndex))) {
            this.adapter = new MenuViewHolderFactory();
            this.adapter.updateItems(this.manager.sectionsData.get(this.sectionIndex));
            this.isEmpty = false;
        } else {
            this.isEmpty = true;
        }
        notifyPropertyChanged(629);
    }

    @Override // com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * Returns the adapter built in setup, so setup has to run before the recycler view asks for
     * it.
     */
    @Override // com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel
    public RecyclerView.Adapter createAdapter() {
        return this.adapter;
    }

    @Override // com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel
    public RecyclerView.OnScrollListener getScrollListener() {
        return null;
    }
}
