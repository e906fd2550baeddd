/*
 * Binds a titled row of deep-link buttons. The title text and its visibility come from the title
 * of viewModel.listData. The button view models from getCuisineVMList are inflated into the flow
 * layout using horizontal_deeplink_button_layout. setViewModel, onChangeViewModel and
 * invalidateAll set bits in mDirtyFlags. executeBindings takes and clears those bits, then
 * recomputes and writes only the parts whose masks are hit.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.restaurant.detail.DeepLinkButtonViewModel;
import app.ui.view2.ViewBindings;
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM;
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.molecules.FlowLayout;

import java.util.ArrayList;
import com.application.zomato.R;

public class DeepLinkListBinding2 extends DeepLinkListBinding {

    /**
     * Bit layout: 0x1 means viewModel was replaced or changed as a whole, 0x2 is field id 760, 0x4
     * is field id 775, and 0x8 is a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public DeepLinkListBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout has three bound slots and no id-only views, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // bindings holds the layout's bound views, indexed by their binding position
    private DeepLinkListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FlowLayout) bindings[2], (ZTextView) bindings[1]);
        this.flowLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every write mask (0x9, 0xb, 0xd), so this bit alone refreshes the
            // list, the title text and the title visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts as true and is cleared only when the id is not 825.
        boolean variableSet = true;
        if (825 == variableId) {
            setViewModel((HorizontalDeepLinkListButtonListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HorizontalDeepLinkListButtonListVM ViewModel) {
        // Registering under local id 0 routes the view model's property changes to onFieldChange
        // case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                HorizontalDeepLinkListButtonListVM viewModel = (HorizontalDeepLinkListButtonListVM) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 marks the whole view model dirty with the same bit as replacing it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 760) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 775) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HorizontalDeepLinkListButtonListVM viewModel = this.viewModel;
        int titleVisibility = View.VISIBLE;
        ArrayList<DeepLinkButtonViewModel> viewModelCuisineVMList = null;
        String viewModelListDataTitleText;

        if ((dirtyFlags & 0xfL) != 0) {
            // Visibility is recomputed for field 775, not 760. A change to field 760 alone gives
            // 0x2, and 0x2 & 0xd is zero. The title text is then rewritten, but its visibility
            // keeps its old value.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean viewModelShowTitle;
                if (viewModel != null) {
                    HorizontalDeeplinkButtonListData viewModelListData = viewModel.listData;
                    TextData viewModelListDataTitle;
                    String titleText;
                    if (viewModelListData != null && (viewModelListDataTitle = viewModelListData.getTitle()) != null) {
                        titleText = viewModelListDataTitle.getText();
                    } else {
                        titleText = null;
                    }
                    // The title is shown only when the text is non-empty. A title of "" or null, a
                    // missing listData or title, or a null viewModel all give View.GONE.
                    viewModelShowTitle = !TextUtils.isEmpty(titleText);
                } else {
                    viewModelShowTitle = false;
                }
                dirtyFlags |= viewModelShowTitle ? 0x20L : 0x10L;
                if (!viewModelShowTitle) {
                    titleVisibility = View.GONE;
                }
            }
            HorizontalDeeplinkButtonListData viewModelListData;
            TextData viewModelListDataTitle;
            // The title text is read again for mask 0xb, so field 760 updates it. Any missing link
            // yields null.
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null && (viewModelListData = viewModel.listData) != null
                    && (viewModelListDataTitle = viewModelListData.getTitle()) != null) {
                viewModelListDataTitleText = viewModelListDataTitle.getText();
            } else {
                viewModelListDataTitleText = null;
            }
            // The list is refreshed only when the view model is replaced or on a full rebind.
            // Neither field bit triggers it.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                viewModelCuisineVMList = viewModel.getCuisineVMList();
            }
        } else {
            viewModelListDataTitleText = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null viewModel, a null list is passed to bindListItems.
            ViewBindings.bindListItems(this.flowLayout, viewModelCuisineVMList, R.layout.horizontal_deeplink_button_layout);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelListDataTitleText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.textView.setVisibility(titleVisibility);
        }
    }
}
