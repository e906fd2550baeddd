/*
 * Binds a TagStatusViewModel to a frame holding one text view, showing model.item.message as the
 * title. setModel and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the text. Two
 * observables are watched: local field 1 is the model, registered in setModel, and local field 0
 * is its current item, registered again on each binding pass so that a swapped item is followed.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import usertag.picker.TagStatusItem;
import usertag.picker.TagStatusViewModel;

public class AlbumTitleBinding extends ModelBindingBase  {
    public final FrameLayout rootLayout;
    public final NitroTextView titleView;

    public AlbumTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the layout: slot 0 is the root frame and slot 1 the
        // title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private AlbumTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (NitroTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8 and queues the first pass, so
        // the title is written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            switch(variableId) {
                // Only this variable id is accepted; any other id leaves the binding untouched and
                // returns false.
                case 825 :
                    setModel((TagStatusViewModel) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(TagStatusViewModel model) {
        // Moves the slot-1 observer to the new model, so changes on a replaced model no longer
        // mark this binding dirty.
        updateRegistration(1, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(825);
            super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the casts check the type of the changed observable
        switch (localFieldId) { 
            case 0 :
                TagStatusItem changedItem = (TagStatusItem) object;
                return onChangeModelItem(fieldId);
            case 1 :
                TagStatusViewModel changedModel = (TagStatusViewModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; any other property id on the model returns
            // false and causes no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeModelItem(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 740 on the item sets bit 0x4; because executeBindings tests against 0xf, this
            // bit alone refreshes the title.
            case 740: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        TagStatusItem modelItem = null;
        String modelItemMessage = null;
        TagStatusViewModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {


                if (model != null) {
                    // read model.item
                    modelItem = model.item;
                }
                // Registering again on each pass follows the current item; with a null model this
                // registers null, so no item is watched.
                updateRegistration(0, modelItem);


                if (modelItem != null) {
                    // read model.item.message
                    modelItemMessage = modelItem.message;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // When the model or its item is null, the message stays null and the text view is
            // given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelItemMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.item
        flag 1 (0x2L): model
        flag 2 (0x4L): model.item.message
        flag 3 (0x8L): null
    flag mapping end*/
}
