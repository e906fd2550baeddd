/*
 * Binds only the visibility of the daily menu page's views. The model's error and loading flags
 * decide whether the error view, the loader and the pager are shown. The tabs and the pager's
 * contents are never touched here. A change to any other property of the model is ignored and does
 * not cause a rebind.
 */
package app.main.features.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

import f.c.a.g.dailytextmenu.DailyTextMenuViewModel;

/**
 * Binding of activity_daily_menu: the section tabs and their pager (which the tab binder fills),
 * and the loader and error state, shown by the view model's loadingVisible and errorVisible
 * (properties 658 and 651).
 */
public class ActivityDailyMenuBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final NoSwipeViewPager viewPager;
    public final ZProgressView progressView;
    public final NoContentView errorView;
    public DailyTextMenuViewModel mViewModel;
    private long dirtyFlags = -1;

    public ActivityDailyMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        this.viewPager = (NoSwipeViewPager) root.findViewById(R.id.view_pager);
        this.progressView = (ZProgressView) root.findViewById(R.id.progress_view);
        this.errorView = (NoContentView) root.findViewById(R.id.error_view);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(DailyTextMenuViewModel viewModel) {
        // Observes the new model under local id 0 and stops observing the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored. Only the type of the object decides whether it is accepted.
        if (variable instanceof DailyTextMenuViewModel) {
            setViewModel((DailyTextMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The whole model (0), errorVisible (651) and loadingVisible (658) are what this layout shows.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 651 || fieldId == 658)) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags first lets a change made during the bind schedule a further bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
        DailyTextMenuViewModel viewModel = mViewModel;
        // A missing model counts as false for both flags. Without a model the pager is shown and
        // the error and loader are hidden.
        boolean errorVisible = viewModel != null && viewModel.errorVisible;
        boolean loadingVisible = viewModel != null && viewModel.loadingVisible;
        errorView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        progressView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        // Only the error hides the pager. While loading without an error, the loader and the pager
        // are both visible.
        viewPager.setVisibility(errorVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any other pending bits with 0x4 and schedules a full bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
