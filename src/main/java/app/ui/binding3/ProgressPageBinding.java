/*
 * Binds a page that shows a header, an error view with a retry action and a loading indicator, all
 * driven by a DailyTextMenuViewModel. mDirtyFlags bits record what changed: 1 is the header model,
 * 2 is the state model set or changed, 4 is the state model's field 658 and 8 is a full
 * invalidation. executeBindings builds a new PageHeaderViewModel from the state model and observes
 * it in slot 0, so changes to the header come back through onHeaderModelChange. The included page
 * header binding receives the header model. It is also invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

import f.c.a.g.dailytextmenu.DailyTextMenuViewModel;
import f.c.a.g.dailytextmenu.RetryClickListener;
import app.core.commons.helpers.ResourceUtils;
import app.ui.binding2.PageHeaderBinding;
import ui.pageheader.PageHeaderViewModel;
import com.application.zomato.R;

public class ProgressPageBinding extends ProgressPageBindingBase {
    /**
     * There are six binding slots; the page header layout is included into the root at index 0 and
     * its binding is kept at index 3.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    public static final SparseIntArray sparseViewIds;
    public final PageHeaderBinding mboundView01;
    public final LinearLayout mboundView0;
    public final NoContentView mboundView1;
    public final ZProgressView mboundView2;
    public long mDirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"page_header_layout"}, new int[]{3}, new int[]{R.layout.page_header_layout});
        sparseViewIds = new SparseIntArray();
        // The tabs and view pager, at indexes 4 and 5, are looked up by id only.
        sparseViewIds.put(R.id.tabs, 4);
        sparseViewIds.put(R.id.view_pager, 5);
    }

    public ProgressPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
    }

    // Receives the views already resolved by mapBindings
    private ProgressPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed objects: the header model in slot 0 and the state model in slot 1.
        super(bindingComponent, root, 2, (ZIconFontTabLayout) bindings[4], (NoSwipeViewPager) bindings[5]);
        this.mboundView01 = (PageHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NoContentView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZProgressView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        int stateModelLoadingVisibleInVISIBLEGONE;
        PageHeaderViewModel headerModel;
        RetryClickListener stateModelRetryClickListener;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DailyTextMenuViewModel stateModel = this.stateModel;
        boolean stateModelErrorVisible = false;
        // 15 covers every bit in use; when none is set, all derived values keep their defaults and
        // the view updates below are skipped.
        if ((15 & dirtyFlags) != 0) {
            // Mask 11 means a header change, a state model change or a full invalidation; bit 4
            // alone does not rebuild the header.
            if ((11 & dirtyFlags) != 0) {
                if (stateModel != null) {
                    // The title is one of two strings chosen by the text menu flag. The other header
                    // fields are empty strings.
                    String title = stateModel.manager.isTextMenu ? ResourceUtils.getString(R.string.text_menu) : ResourceUtils.getString(R.string.daily_menu);
                    headerModel = new PageHeaderViewModel(title, "", "");
                } else {
                    headerModel = null;
                }
                // Observing the freshly built header model, or clearing slot 0 with null, means
                // later changes to it set bit 1 and rerun this block.
                updateRegistration(0, headerModel);
            } else {
                headerModel = null;
            }
            // Mask 14 means a state model change, a field 658 change or a full invalidation, and
            // it drives the loading indicator. Example: a change to field 658 sets only bit 4. 4 &
            // 14 is non-zero, so the indicator updates, while 4 & 11 and 4 & 10 are zero, so the
            // header and error view are left as they are.
            long loadingDirtyFlags = dirtyFlags & 14;
            if (loadingDirtyFlags != 0) {
                boolean stateModelLoadingVisible;
                if (stateModel != null) {
                    stateModelLoadingVisible = stateModel.loadingVisible;
                } else {
                    stateModelLoadingVisible = false;
                }
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= stateModelLoadingVisible ? 32 : 16;
                }
                // Loading true gives 0 (VISIBLE), and false or no state model gives 8 (GONE).
                if (!stateModelLoadingVisible) {
                    stateModelLoadingVisibleInVISIBLEGONE = 8;
                } else {
                    stateModelLoadingVisibleInVISIBLEGONE = 0;
                }
            } else {
                stateModelLoadingVisibleInVISIBLEGONE = 0;
            }
            // Mask 10 means a state model change or a full invalidation; with no state model the
            // retry listener is null and the error view is hidden.
            if ((dirtyFlags & 10) != 0 && stateModel != null) {
                stateModelRetryClickListener = new RetryClickListener(stateModel);
                stateModelErrorVisible = stateModel.errorVisible;
            } else {
                stateModelRetryClickListener = null;
            }
        } else {
            stateModelRetryClickListener = null;
            stateModelLoadingVisibleInVISIBLEGONE = 0;
            headerModel = null;
        }
        if ((dirtyFlags & 11) != 0) {
            this.mboundView01.setHeaderData(headerModel);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mboundView1.setOnRefreshListener(stateModelRetryClickListener);
            NoContentView.setViewVisible(this.mboundView1, stateModelErrorVisible);
        }
        if ((14 & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(stateModelLoadingVisibleInVISIBLEGONE);
        }
        // Runs the header binding after the header data has been handed to it.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the child as well makes a full rebind redraw the included header too.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 822 is accepted; any other id returns false.
        if (822 != variableId) {
            return false;
        }
        setStateModel((DailyTextMenuViewModel) variable);
        return true;
    }

    @Override
    public void setStateModel(DailyTextMenuViewModel stateModel) {
        updateRegistration(1, stateModel);
        this.stateModel = stateModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header binding so LiveData bound there is observed too.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onHeaderModelChange(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onStateModelChange(fieldId);
    }

    public final boolean onHeaderModelChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateModelChange(int fieldId) {
        // Field 0 sets bit 2, which refreshes the header, error view and loading indicator; field
        // 658 sets bit 4, which refreshes only the loading indicator; other fields are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 658) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
