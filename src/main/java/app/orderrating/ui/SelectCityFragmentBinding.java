/*
 * Binds a ValtaVoViewModel to a screen with a header (title and icon), a separator, a list and a
 * NitroOverlay. Unlike the other bindings here, the view model is observed as local field 1 and
 * its overlayData LiveData as field 0. executeBindings fills the title and header visibility from
 * whether a view model exists and feeds the overlay from the LiveData. It attaches the icon's
 * click listener on a full invalidate. A click sets the view model's cityClickName LiveData to
 * null.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.overlay.OverlayViewModel;
import app.payments.listeners.ClickListener;
import app.valtavo.ValtaVoViewModel;
import app.ui.image.ImageBindings;
import app.utils.ResourceUtils;
import com.library.tonguestun.faworderingsdk.R;

/**
 * Binds a ValtaVoViewModel to the header, title, close icon and overlay. Dirty bits: 0x1 means
 * the overlayData LiveData changed, 0x2 means the view model was set or changed, and 0x4 means a
 * full invalidate.
 */
public class SelectCityFragmentBinding extends OverlayBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // separator and recycler_view carry no binding expressions and are found by id into slots
        // 5 and 6.
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    /**
     * Assigned once in the constructor and attached to iconView only on a full-invalidate pass.
     * Clicks arrive in _internalCallbackOnClick with source id 1.
     */
    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public SelectCityFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 to 4 hold the root, header, title, icon and overlay, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SelectCityFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here fixes which view fills each OverlayBinding field. For example, slot
        // 3 becomes iconView and slot 2 becomes titleView.
        super(bindingComponent, root, 2
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.zomato.ui.android.overlay.NitroOverlay) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[5]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.headerLayout.setTag(null);
        this.overlay.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Only variable id 151 is accepted, and the value is cast to ValtaVoViewModel.
          if (151 == variableId) {
            setViewModel((app.valtavo.ValtaVoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ValtaVoViewModel ViewModel) {
        // Uses field 1 rather than 0, because executeBindings registers the overlay LiveData under
        // field 0.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 meets both the 0x6 and 0x7 masks, so a new view model refreshes the header,
            // title and overlay.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Two overloads share the name onViewModelChanged. The cast in each case selects
                // the LiveData handler or the view model handler, and so sets bit 0x1 or 0x2.
                return onViewModelChanged((androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData>) object, fieldId);
            case 1 :
                return onViewModelChanged((app.valtavo.ValtaVoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData> ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. Other ids return false and trigger no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(app.valtavo.ValtaVoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.valtavo.ValtaVoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Without a view model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The click's only effect is to set cityClickName's value to null, which observers of
            // that LiveData then receive.
            viewModel.getCityClickName().setValue(null);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a notice arriving during the pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelTitleJavaLangStringR = null;
        com.zomato.ui.android.overlay.NitroOverlayData viewModelOverlayDataGetValue = null;
        OverlayViewModel viewModel = this.viewModel;
        LiveData<com.zomato.ui.android.overlay.NitroOverlayData> viewModelOverlayData = null;

        // 0x6 means a new view model or a full invalidate. An overlay-only change (0x1) skips this
        // block, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The title comes from the select_your_location string resource, not from the view
                // model. It is set only while a view model exists and stays null otherwise.
                if (viewModelJavaLangObjectNull) {
                    // read ResourceUtils.getString(R.string.select_your_location)
                    viewModelTitleJavaLangStringR = ResourceUtils.getString(R.string.select_your_location);
                }
        }
        // 0x7 takes any bit. Re-registering field 0 moves the observer to the current view model's
        // overlay LiveData, or drops it when the view model is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayData
                    viewModelOverlayData = viewModel.getOverlayData();
                }
            updateLiveDataRegistration(0, viewModelOverlayData);

            if (viewModelOverlayData != null) {
                // read viewModel.overlayData.getValue()
                viewModelOverlayDataGetValue = viewModelOverlayData.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once, on a full invalidate, because it reads the view model
            // itself at click time.
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, the header gets false and the title gets null.
            ImageBindings.setVisible(this.headerLayout, viewModelJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleJavaLangStringR);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked case: an overlay value change sets 0x1, and 0x1 & 0x7 is 1. Only the overlay
            // is updated, while the 0x6 and 0x4 blocks are skipped.
            this.overlay.setItem(viewModelOverlayDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets every mask, so the next pass attaches the listener and refreshes the
                // header, title and overlay.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
