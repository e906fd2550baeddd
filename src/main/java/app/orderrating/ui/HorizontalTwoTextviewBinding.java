/*
 * Binds a HorizontalTwoTextDataType model to a pair of ZTextViews, left and right, under a
 * LinearLayout root. setData registers the model for change events at local slot 0, stores it and
 * marks bit 0 dirty. onFieldChange marks the same bit when the model reports field 0, and
 * invalidateAll marks bit 1. executeBindings takes and clears the flags, reads a
 * SnippetHorizontalTwoTextData from the model's item and pushes its text and spacing config to
 * both views through ViewBindings.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.snippet.horizontaltwotext.HorizontalTwoTextDataType;
import app.ui.listing.BaseItemViewModel;
import app.ui.view2.ViewBindings;
import com.library.tonguestun.faworderingsdk.viewrender.snippethorizontaltextlist.SnippetHorizontalTwoTextData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.data.text.ZTextData;

public class HorizontalTwoTextviewBinding extends TwoTextBindingBase {

    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags;
    public HorizontalTwoTextviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the left text and 2 the right text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private HorizontalTwoTextviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot that setData registers the model
        // in.
        super(bindingComponent, root, 1, (ZTextView) bindings[1], (ZTextView) bindings[2]);
        this.dirtyFlags = -1;
        // Tags left on the views by the layout are cleared once the views have been mapped.
        this.leftText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                HorizontalTwoTextDataType changedData = (HorizontalTwoTextDataType) object;
                return markFieldDirty(fieldId);
            }
        }

        return false;
    }

    /**
     * Only field id 0 counts as a change; any other id returns false and leaves the flags alone.
     */
    public final boolean markFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being set raises a fresh flag and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemViewModel twoTextData = this.twoTextData;
        ZTextData valueRvItemsLeftTextData = null;
        // Mask 0x3 covers bit 0 (model set or changed) and bit 1 (invalidateAll); with neither
        // set, nothing below touches the views.
        long changedFlags = dirtyFlags & 0x3L;
        LayoutConfigData valueRvItemsLeftLayoutConfigData;
        ZTextData valueRvItemsRightTextData;
        LayoutConfigData valueRvItemsRightLayoutConfigData;

        if (changedFlags != 0) {
            // read (twoTextData != null) ? (twoTextData.rvItems as SnippetHorizontalTwoTextData) : null
            SnippetHorizontalTwoTextData data;
            if (twoTextData != null) {
                // The cast assumes the model's item is a SnippetHorizontalTwoTextData; any other
                // type throws ClassCastException here.
                data = (SnippetHorizontalTwoTextData) twoTextData.item;
            } else {
                data = null;
            }
            if (data != null) {
                valueRvItemsRightLayoutConfigData = data.getRightLayoutConfigData();
                valueRvItemsLeftLayoutConfigData = data.getLeftLayoutConfigData();
                valueRvItemsRightTextData = data.getRightTextData();
                valueRvItemsLeftTextData = data.getLeftTextData();
            } else {
                valueRvItemsRightLayoutConfigData = null;
                valueRvItemsLeftLayoutConfigData = null;
                valueRvItemsRightTextData = null;
            }
        } else {
            valueRvItemsRightLayoutConfigData = null;
            valueRvItemsLeftLayoutConfigData = null;
            valueRvItemsRightTextData = null;
        }
        if (changedFlags != 0) {
                // A null model or item leaves every value null, so both views receive null text
                // data and null spacing config.
                ViewBindings.setTextData(this.leftText, valueRvItemsLeftTextData);


                ViewBindings.applySpacing(this.leftText, valueRvItemsLeftLayoutConfigData);


                ViewBindings.setTextData(this.rightText, valueRvItemsRightTextData);


                ViewBindings.applySpacing(this.rightText, valueRvItemsRightLayoutConfigData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a bit that only this method sets, so the next executeBindings finds
                // changedFlags nonzero even when no model has been set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this binding.
        if (151 == variableId) {
            setData((HorizontalTwoTextDataType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(HorizontalTwoTextDataType Item) {
        // Registering at slot 0 routes later change events from this model to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.twoTextData = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
