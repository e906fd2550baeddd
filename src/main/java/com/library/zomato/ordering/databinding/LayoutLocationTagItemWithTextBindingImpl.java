/*
 * Combines an address tag toggle and an address text field. The AddressTagWithTextItem's tag model
 * goes to the nested tag binding and its text model to the nested field binding. The field is made
 * invisible unless the tag model's address tag equals the currently selected tag. Observer
 * callbacks, setViewmodel and invalidateAll only set bits in mDirtyFlags. executeBindings
 * snapshots them, re-registers observers for the current models, sets the children's variables,
 * then runs the children's own bindings in the same pass. Lifecycle owner, invalidation and
 * pending-binding checks are forwarded to both children.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTag;

import app.address.tag.viewmodel.AddressTagItem;
import app.address.tag.viewmodel.AddressTagWithTextItem;
import app.address.tag.viewmodel.AddressTextFieldItem;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class LayoutLocationTagItemWithTextBindingImpl extends LayoutLocationTagItemWithTextBinding {
    /**
     * Bits: 0x1 selected-tag LiveData, 0x2 tag child, 0x4 tag model, 0x8 text child, 0x10
     * viewmodel, 0x20 text model, 0x40 full invalidation. -1 holds every bit until the
     * constructor's invalidateAll sets 64.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root ConstraintLayout at 0, the included tag item at 1 and the
        // included address field at 2, both inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_location_tag_item", "item_address_field"}, new int[]{1, 2},
                new int[]{R.layout.layout_location_tag_item, R.layout.item_address_field});
        sViewsWithIds = null;
    }

    public LayoutLocationTagItemWithTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLocationTagItemWithTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Six observed local fields, numbered as in onFieldChange.
        super(bindingComponent, view, 6
                , (LayoutLocationTagItemBinding) bindings[1]
                , (ItemAddressFieldBinding) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the children as contained bindings, so a rebind a child requests is forwarded
        // to this binding.
        setContainedBinding(this.tagLayout);
        setContainedBinding(this.textLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        // Children are invalidated too, so a full rebind also re-applies every property inside the
        // nested layouts.
        this.tagLayout.invalidateAll();
        this.textLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since executeBindings runs their bindings as part
        // of this one.
        if (tagLayout.hasPendingBindings()) {
            return true;
        }
        if (textLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewmodel((AddressTagWithTextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(AddressTagWithTextItem Viewmodel) {
        // Slot 4 observes the outer item; the tag model and text model slots are re-registered in
        // executeBindings.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the LiveData observers registered inside the children follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tagLayout.setLifecycleOwner(lifecycleOwner);
        this.textLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelTagModelSelectedTag((LiveData<AddressTag>) object, fieldId);
            case 1:
                return onChangeTagLayout((LayoutLocationTagItemBinding) object, fieldId);
            case 2:
                return onChangeViewmodelTagModel((AddressTagItem) object, fieldId);
            case 3:
                return onChangeTextLayout((ItemAddressFieldBinding) object, fieldId);
            case 4:
                return onChangeViewmodel((AddressTagWithTextItem) object, fieldId);
            case 5:
                return onChangeViewmodelTextModel((AddressTextFieldItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelTagModelSelectedTag(LiveData<AddressTag> ViewmodelTagModelSelectedTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagLayout(LayoutLocationTagItemBinding TagLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelTagModel(AddressTagItem ViewmodelTagModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextLayout(ItemAddressFieldBinding TextLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(AddressTagWithTextItem Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelTextModel(AddressTextFieldItem ViewmodelTextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewmodelTextModelViewINVISIBLEViewVISIBLE = 0;
        AddressTagItem viewmodelTagModel1 = null;
        AddressTextFieldItem viewmodelTextModel = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressTagWithTextItem Viewmodel = this.mViewmodel;
        // 0x75 joins the bits of the two read blocks below; the tag and text child bits 0x2 and
        // 0x8 alone trigger no reads.
        if ((dirtyFlags & 0x75L) != 0) {


            if ((dirtyFlags & 0x55L) != 0) {

                if (Viewmodel != null) {
                    // read viewmodel.tagModel
                    viewmodelTagModel1 = Viewmodel.getTag();
                }
                // Slot 2 now observes the current tag model, so its changes set bit 0x4 and re-run
                // this block.
                updateRegistration(2, viewmodelTagModel1);

                LiveData<AddressTag> viewmodelTagModel = null;
                AddressTag viewmodelTagModelGetAddressTag = null;
                if (viewmodelTagModel1 != null) {
                    // read viewmodel.tagModel.selectedAddressTag
                    viewmodelTagModel = viewmodelTagModel1.getSelectedAddressTag();
                    // read viewmodel.tagModel.addressTag
                    viewmodelTagModelGetAddressTag = viewmodelTagModel1.getAddressTag();
                }
                // Slot 0 follows the tag model's selected-tag LiveData; with no tag model it is
                // left unobserved.
                updateLiveDataRegistration(0, viewmodelTagModel);

                // read viewmodel.tagModel.selectedAddressTag.getValue()
                AddressTag viewmodelTagModelSelectedAddressTagGetValue =
                        viewmodelTagModel != null ? viewmodelTagModel.getValue() : null;

                // read viewmodel.tagModel.addressTag.equals(viewmodel.tagModel.selectedAddressTag.getValue())
                boolean viewmodelTagModelAddressTagViewmodelTagModelSelectedAddressTagGetValue;
                // Uses equals, so a distinct but equal AddressTag still counts as selected; a null
                // address tag is never selected.
                if (viewmodelTagModelGetAddressTag != null) {
                    viewmodelTagModelAddressTagViewmodelTagModelSelectedAddressTagGetValue =
                            viewmodelTagModelGetAddressTag.equals(viewmodelTagModelSelectedAddressTagGetValue);
                } else {
                    viewmodelTagModelAddressTagViewmodelTagModelSelectedAddressTagGetValue = false;
                }
                if ((dirtyFlags & 0x55L) != 0) {
                    if (viewmodelTagModelAddressTagViewmodelTagModelSelectedAddressTagGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Visibility starts at 0, which is View.VISIBLE. Example: tag Home with Home
                // selected keeps the field visible. Another selection or none gives
                // View.INVISIBLE, which keeps the field's space in the layout.
                if (!viewmodelTagModelAddressTagViewmodelTagModelSelectedAddressTagGetValue) {
                    viewmodelTextModelViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (Viewmodel != null) {
                    // read viewmodel.textModel
                    viewmodelTextModel = Viewmodel.getField();
                }
                // Slot 5 observes the text model; its changes set 0x20 and re-run only the text
                // model block.
                updateRegistration(5, viewmodelTextModel);
            }
        }
        // Mask 0x54 omits the selected-tag bit, so a selection change alone does not reset the
        // child's viewmodel; the child observes that LiveData itself.
        if ((dirtyFlags & 0x54L) != 0) {

            this.tagLayout.setViewmodel(viewmodelTagModel1);
        }
        // Same mask 0x55 as the comparison above, so visibility is only written when it was just
        // recomputed.
        if ((dirtyFlags & 0x55L) != 0) {

            this.textLayout.getRoot().setVisibility(viewmodelTextModelViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.textLayout.setData(viewmodelTextModel);
        }
        // Children run after their variables are set, so they render the new models in this same
        // pass.
        executeBindingsOn(this.tagLayout);
        executeBindingsOn(this.textLayout);
    }
}
