/*
 * Drives one ZUKToggleButton from an AddressTagItem. It sets the title text, a selected-state
 * title and a click interceptor, a red or grey gradient from the enabled LiveData, and a selected
 * state when the item's tag is the one held by the selected-tag LiveData. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits,
 * re-registers the two LiveData observers for the current viewmodel, and updates only the button
 * properties whose inputs changed.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTag;
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection;
import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.address.tag.viewmodel.AddressTagItem;

import app.common.utils.text.format.helper.ListUtils;

import androidx.databinding.DataBindingComponent;

public class LayoutLocationTagItemBindingImpl extends LayoutLocationTagItemBinding {
    /**
     * Bit 0x1 is the enabled LiveData, 0x2 the selected-tag LiveData, 0x4 the viewmodel and 0x8 a
     * full invalidation. -1 keeps all bits set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutLocationTagItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot suffices because the toggle button is itself the root view, found at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private LayoutLocationTagItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed local fields: 0 for the enabled LiveData, 1 for the selected-tag LiveData
        // and 2 for the viewmodel.
        super(bindingComponent, view, 3
                , (ZUKToggleButton) bindings[0]
        );
        this.toggleButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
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
        boolean variableSet = true;
        // Accepts only id 825, the id also used in notifyPropertyChanged; a value of another type
        // would fail the cast.
        if (825 == variableId) {
            setViewmodel((AddressTagItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(AddressTagItem Viewmodel) {
        // Slot 2 observes the item itself; the two LiveData slots are re-pointed later in
        // executeBindings, not here.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each slot maps to its own dirty bit, so only the button properties fed by that
                // input are rebound.
                return onChangeViewmodelEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelSelectedTag((LiveData<AddressTag>) object, fieldId);
            case 2:
                return onChangeViewmodel((AddressTagItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelEnabled(LiveData<Boolean> ViewmodelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelSelectedTag(LiveData<AddressTag> ViewmodelSelectedTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(AddressTagItem Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewmodelTagDataAddressTagTitle = null;
        java.lang.String viewmodelTagDataAddressTagTitleViewmodelTagDataAddressTagTitleDollarjavaLangStringTag = null;
        ZUKToggleButton.ToggleInterceptor viewmodelToggleListener = null;
        int viewmodelTagDataEnabledColor = 0;
        boolean viewmodelSelectedTagGetValueViewmodelAddressTaginteger = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressTagItem Viewmodel = this.mViewmodel;

        // 0xf is any of the four bits. Of the inner masks, 0xc is viewmodel or invalidation, 0xd
        // adds the enabled bit and 0xe adds the selected-tag bit.
        if ((dirtyFlags & 0xfL) != 0) {

            // Title, selected text and listener depend only on the item, so a LiveData update
            // alone skips this block. With a null viewmodel, all three stay null and are applied
            // as null.
            if ((dirtyFlags & 0xcL) != 0 && Viewmodel != null) {
                // read (viewmodel.tagData.addressTag.title) + ("  $")
                AddressTagWithSelection viewmodelTagData = Viewmodel.getTagData();
                AddressTag viewmodelTagDataAddressTag = viewmodelTagData != null ? viewmodelTagData.getAddressTag() : null;
                // The selected text is the title followed by two spaces and a dollar sign.
                viewmodelTagDataAddressTagTitleViewmodelTagDataAddressTagTitleDollarjavaLangStringTag = ListUtils.safeString(
                        viewmodelTagDataAddressTag != null ? viewmodelTagDataAddressTag.getTitle() : null) + "  $";
                // read (viewmodel.tagData.addressTag.title)
                viewmodelTagData = Viewmodel.getTagData();
                viewmodelTagDataAddressTag = viewmodelTagData != null ? viewmodelTagData.getAddressTag() : null;
                viewmodelTagDataAddressTagTitle = ListUtils.safeString(
                        viewmodelTagDataAddressTag != null ? viewmodelTagDataAddressTag.getTitle() : null);
                // read viewmodel.toggleListener
                viewmodelToggleListener = Viewmodel.getToggleListener();
            }

            if ((dirtyFlags & 0xdL) != 0) {

                AddressTagWithSelection viewmodelTagData = Viewmodel != null ? Viewmodel.getTagData() : null;
                LiveData<Boolean> viewmodelTagDataEnabled = null;
                if (viewmodelTagData != null) {
                    // read viewmodel.tagData.enabled
                    viewmodelTagDataEnabled = viewmodelTagData.getEnabled();
                }
                // Re-points slot 0 at the current item's enabled LiveData, so a new item replaces
                // the old observer. A null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, viewmodelTagDataEnabled);

                // read viewmodel.tagData.enabled.getValue()
                boolean viewmodelTagDataEnabledGetValue = ViewDataBinding.safeUnbox(
                        viewmodelTagDataEnabled != null ? viewmodelTagDataEnabled.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodelTagDataEnabledGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // safeUnbox turns a null or unset value into false. So enabled true resolves
                // R.color.sushi_red_400, while false or missing resolves R.color.sushi_grey_400,
                // applied to the gradient under mask 0xd.
                viewmodelTagDataEnabledColor = ViewDataBinding.getColorFromResource(this.toggleButton,
                        viewmodelTagDataEnabledGetValue ? R.color.sushi_red_400 : R.color.sushi_grey_400);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                AddressTag viewmodelAddressTag = null;
                LiveData<AddressTag> viewmodelSelectedTag = null;
                if (Viewmodel != null) {
                    // read viewmodel.addressTag
                    viewmodelAddressTag = Viewmodel.getAddressTag();
                    // read viewmodel.selectedAddressTag
                    viewmodelSelectedTag = Viewmodel.getSelectedAddressTag();
                }
                // Slot 1 tracks the selected-tag LiveData, so a new selection sets bit 0x2 and
                // re-runs only the selected-state comparison.
                updateLiveDataRegistration(1, viewmodelSelectedTag);

                // same instance as the selected tag
                viewmodelSelectedTagGetValueViewmodelAddressTaginteger =
                        (viewmodelSelectedTag != null ? viewmodelSelectedTag.getValue() : null) == viewmodelAddressTag;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.toggleButton.setSelectedState(viewmodelSelectedTagGetValueViewmodelAddressTaginteger);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toggleButton.setToggleButtonClickListener(viewmodelToggleListener);
            this.toggleButton.setText(viewmodelTagDataAddressTagTitle);
            this.toggleButton.setSelectedText(viewmodelTagDataAddressTagTitleViewmodelTagDataAddressTagTitleDollarjavaLangStringTag);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.toggleButton.setGradientColor(viewmodelTagDataEnabledColor);
        }
    }
}
