/*
 * Binds a save-address layout to an AddressSelectionContract view model by tracking two of its
 * LiveData<Boolean> values, buttonState and showButtonLoader, and redrawing the save button and
 * progress view from them. Setting the view model, or a change in either LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views that depend on them. A click on the save button goes through an
 * IndexedClickListener back into _internalCallbackOnClick, which forwards to the view model's
 * dismissDialog. The view model field and the dirty flags are shared state, and the flags are read
 * and written under the instance lock.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.address.tag.viewmodel.AddressSelectionContract;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;

public class LayoutSaveAddressBindingImpl extends LayoutSaveAddressBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the array built by mapBindings; slots 0 to 3 are filled
     * from the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.button_layout, 6);
        sViewsWithIds.put(R.id.seperator, 7);
    }
    private final FrameLayout frameLayout;

    // OnClickListener of the save address button
    private final View.OnClickListener mCallback;

    /**
     * mapBindings walks the root view and returns an 8-slot array, which the private constructor
     * unpacks.
     */
    public LayoutSaveAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 2 as the local field count, one slot for each observed LiveData; the casts rely on
     * the slot order set by sViewsWithIds and the tagged views.
     */
    private LayoutSaveAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (RelativeLayout) bindings[6], (ZButton) bindings[3], (View) bindings[4],
                (ZProgressView) bindings[2], (RecyclerView) bindings[5], (RelativeLayout) bindings[1],
                (NitroZSeparator) bindings[7]);
        // Tags used only to find these views during mapBindings are cleared once the views are
        // held in fields, and setRootTag then links the root to this binding.
        this.buttonSaveAddress.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progress.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId on click; there is only one callback, so the handler
        // does not check it.
        mCallback = new IndexedClickListener(this, 1);
        // Starts with a full rebind so that the first executeBindings draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-views bit; it falls inside both the 0xd and 0xe masks in
            // executeBindings, so both blocks run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 825 is the only variable id this binding handles; any other id is reported as not set.
        if (825 == variableId) {
            setViewmodel((AddressSelectionContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(AddressSelectionContract Viewmodel) {
        // The view model itself is not observed, only its two LiveData; bit 0x4 lies in both
        // masks, so the next pass re-reads and re-registers both of them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        AddressSelectionContract viewmodel = mViewmodel;

        // With no view model bound, a click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.dismissDialog();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buttonState registration and 1 is showButtonLoader, matching the
        // indices passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelButtonState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowButtonLoader((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelButtonState(LiveData<Boolean> ViewmodelButtonState, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowButtonLoader(LiveData<Boolean> ViewmodelShowButtonLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel
        AddressSelectionContract viewmodel = mViewmodel;
        // viewmodel.buttonState
        LiveData<Boolean> viewmodelButtonState = null;
        // viewmodel.buttonState.getValue()
        boolean viewmodelButtonStateGetValueBoolean = false;
        // viewmodel.showButtonLoader
        LiveData<Boolean> viewmodelShowButtonLoader = null;
        // viewmodel.showButtonLoader.getValue()
        boolean viewmodelShowButtonLoaderBoolean = false;
        // the button is clickable only while the loader is hidden
        boolean buttonSaveAddressClickable = false;
        int progressVisibility = View.VISIBLE;
        String buttonSaveAddressAndroidStringOrderSaveAddress = null;
        int buttonSaveAddressColor = 0;

        // 0xf matches any of the four bits; 0xd matches buttonState, view model or all, and 0xe
        // matches showButtonLoader, view model or all.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.buttonState
                    viewmodelButtonState = viewmodel.getButtonState();
                }
                // Registers buttonState as local field 0 so its updates reach onFieldChange; with
                // no view model this passes null.
                updateLiveDataRegistration(0, viewmodelButtonState);

                // safeUnbox turns a null LiveData or a null value into false, so a missing state
                // picks the second color resource.
                viewmodelButtonStateGetValueBoolean = ViewDataBinding.safeUnbox(
                        viewmodelButtonState != null ? viewmodelButtonState.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelButtonStateGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read viewmodel.buttonState ? sushi_red_400 : sushi_grey_200
                buttonSaveAddressColor = ((viewmodelButtonStateGetValueBoolean) ? (ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_red_400)) : (ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_grey_200)));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showButtonLoader
                    viewmodelShowButtonLoader = viewmodel.getShowButtonLoader();
                }
                // Same pattern for showButtonLoader, registered as local field 1.
                updateLiveDataRegistration(1, viewmodelShowButtonLoader);

                viewmodelShowButtonLoaderBoolean = ViewDataBinding.safeUnbox(
                        viewmodelShowButtonLoader != null ? viewmodelShowButtonLoader.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodelShowButtonLoaderBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // Example: loader shown (true) gives visibility 0, a null button text and
                // clickable false; loader hidden (false) gives visibility 8, the
                // order_save_address string and clickable true.
                if (!viewmodelShowButtonLoaderBoolean) {
                    buttonSaveAddressAndroidStringOrderSaveAddress = this.buttonSaveAddress.getResources().getString(R.string.order_save_address);
                }
                // read viewmodel.showButtonLoader.getValue() ? 0 : 8
                progressVisibility = (viewmodelShowButtonLoaderBoolean) ? (0) : (8);
                buttonSaveAddressClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewmodelShowButtonLoaderBoolean));
            }
        }

        // Text, listener, clickability and progress visibility all depend only on
        // showButtonLoader, so they are written together under the 0xe mask; the listener is set
        // again on each such pass.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.buttonSaveAddress, buttonSaveAddressAndroidStringOrderSaveAddress);
            this.buttonSaveAddress.setOnClickListener(mCallback);
            this.buttonSaveAddress.setClickable(buttonSaveAddressClickable);
            this.progress.setVisibility(progressVisibility);
        }
        // The button color depends only on buttonState and is written under the 0xd mask.
        if ((dirtyFlags & 0xdL) != 0) {
            this.buttonSaveAddress.setButtonColor(buttonSaveAddressColor);
        }
    }

    // dirty flags: 0x1 viewmodel.buttonState, 0x2 viewmodel.showButtonLoader, 0x4 viewmodel, 0x8 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
