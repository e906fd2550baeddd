/*
 * Shows a text item from a GoldTextItemHolder in a ZTextView label inside a FrameLayout root,
 * applying its text, color, text view type and top margin. setViewModel and invalidateAll set bits
 * in dirtyFlags and request a rebind, and executeBindings then reads the holder's data and applies
 * all four values together. Nothing is registered for observation, so changes inside the holder
 * appear only after setViewModel or invalidateAll is called again.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.gold.ui.GoldTextItemHolder;
import app.gold.ui.GoldTextRVData;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.utils.ResourceHelper;

import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class FeedTextBinding extends TextBinding {


    public final FrameLayout rootLayout;
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll; executeBindings treats both the
     * same way.
     */
    public long dirtyFlags;
    public FeedTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Maps both views, the root and the label, in one pass and passes the array to the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private FeedTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ZTextView) bindings[1]);
        dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((GoldTextItemHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GoldTextItemHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String viewModelItemText = null;
        int viewModelItemTextColor = 0;
        int viewModelItemTextViewType = 0;
        int viewModelItemTopMargin = 0;

        GoldTextItemHolder viewModel = this.viewModel;

        // Either bit refreshes everything. The text falls back to an empty string when the data or
        // their text are null, the color to sushi_black, the view type to 11 and the margin to 0
        // when the data are missing.
        if ((dirtyFlagsLocal & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.item.text


                GoldTextRVData viewModelItem = viewModel.getData();


                if (viewModelItem != null) {

                    viewModelItemText = viewModelItem.getText();

                }
                if(viewModelItemText==null)
                    viewModelItemText="";


                // read viewModel.item.textColor
                if(viewModelItem!=null){
                viewModelItemTextColor = viewModelItem.getTextColor();}
                else{
                    viewModelItemTextColor = ResourceHelper.getColor3(R.color.sushi_black);
                }
                GoldTextRVData viewModelItemForStyle = viewModel.getData();

                if(viewModelItemForStyle!=null)
                // read viewModel.item.textViewType
                viewModelItemTextViewType = viewModelItemForStyle.getTextViewType();
                else{
                    viewModelItemTextViewType = 11;
                }

                if(viewModelItemForStyle!=null)
                // read viewModel.item.topMargin
                viewModelItemTopMargin = viewModelItemForStyle.getTopMargin();

            } else{
                // With no holder the text stays null and the numbers stay 0; these are still
                // applied to the label below.
                viewModelItemTextColor = 0;
                viewModelItemTextViewType = 0;
                viewModelItemTopMargin = 0;
            }
        }


        // The label receives all four values on every pass, so a new holder with missing data
        // resets earlier values to the fallbacks.
        if ((dirtyFlagsLocal & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelItemText);


            this.label.setTextColor(viewModelItemTextColor);

            this.label.setTextViewType(viewModelItemTextViewType);
            CornerRadiusUtils.setMarginTop(this.label, viewModelItemTopMargin);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 3 mask, so the scheduled pass rebinds everything; it also
                // replaces the constructor's -1.
                dirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false ;
    }

}
