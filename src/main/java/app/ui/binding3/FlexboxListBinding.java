/*
 * Fills a FlexboxLayout with one tag view per tag of the bound PhotoListViewModel's TagsItem.
 * setModel observes the model and marks bit 0x1. Only a whole-model change notification (field 0)
 * marks it again later. executeBindings wraps each tag in a GenericItemViewModel and passes the
 * list, with layout_tag as the item layout, to ViewBindings.bindListItems.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.items.TagsItem;
import app.restaurant.detail.PhotoListViewModel;
import app.restaurant.detail.GenericItemViewModel;
import app.ui.view2.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import com.application.zomato.R;

public class FlexboxListBinding extends FlexTagsBinding  {

    /**
     * Bit 0x1 marks a new or wholly changed model and 0x2 a full refresh; both trigger the same
     * work.
     */
    public long mDirtyFlags = -1;

    public FlexboxListBinding(DataBindingComponent bindingComponent, View root) {
        // The single mapped view at index 0 is the root FlexboxLayout, handed to the superclass
        // constructor.
        super(bindingComponent, root, 1, (FlexboxLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.flexboxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, replacing any pending bits; it is inside the 0x3 mask
            // used by executeBindings.
            mDirtyFlags = 0x2L;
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
        // 822 is the id of the bound model variable
        if (822 == variableId) {
            setModel((PhotoListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PhotoListViewModel Model) {
        // Observes the model under slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                PhotoListViewModel TagsModel = (PhotoListViewModel) object;
                return onItemsChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * Only field id 0 (all properties changed) marks the list dirty; a notification for any single
     * property returns false and causes no rebind.
     */
    public final boolean onItemsChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change during the pass schedule a fresh pass.
            mDirtyFlags = 0;
        }
        ArrayList modelTagsTags = null;
        PhotoListViewModel oldModel = model;
        long modelDirty = dirtyFlags & 0x3L;

        // A new list is built on each pass. A null item or null tags gives an empty list, while a
        // null model passes null. Three tags give three GenericItemViewModel in the same order.
        if (modelDirty != 0 && oldModel != null) {
            // wrap every tag in its own item view model
            modelTagsTags = new ArrayList<>();
            TagsItem modelTagsTagsValue = oldModel.getItem();
            if (modelTagsTagsValue != null) {
                Iterable tags = modelTagsTagsValue.getTags();
                if (tags != null) {
                    for (TagsItem.Tag2 tag : (Iterable<TagsItem.Tag2>) tags) {
                        // The wrappers are created in the tags' iteration order, so view order
                        // follows it.
                        modelTagsTags.add(new GenericItemViewModel(tag));
                    }
                }
            }
        }
        if (modelDirty != 0) {
            // Runs whenever either bit is set, including with a null model, so the layout always
            // receives the current result.
            ViewBindings.bindListItems(this.flexboxLayout, modelTagsTags, R.layout.layout_tag);
        }
    }
}
