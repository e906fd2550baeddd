/*
 * Writes the title from a RatingScaleViewModel into titleView, for a layout inflated as several
 * root views. setModel or setVariable registers the model and sets a dirty bit. Property
 * notifications from the model reach onChangeTitleVm through onFieldChange. executeBindings reads
 * the title again whenever any of the three bits is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZTextView;

import belvonix.viewmodel.RatingScaleViewModel;

/**
 * Binds a RatingScaleViewModel's title to titleView. Bit 0 marks the model replaced or fully changed,
 * bit 1 property 760, and bit 2 a full rebind.
 */
public class TitleBinding extends ContainerBinding2 {
    /**
     * The only bits used are 1, 2 and 4; executeBindings tests them together as 7.
     */
    public long mDirtyFlags;
    public final ZTextView titleView;
    public final Space spacerView;
    public final ImageView imageView;

    /**
     * The layout has several root views. mapBindings searches all of them and fills four slots,
     * with no includes and no id-only views.
     */
    public TitleBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 4, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot 1, the LinearLayout, goes to the parent as its container. The 1 is the single
        // observable local field, the model.
        super(bindingComponent, views[0], 1, (LinearLayout)bindings[1]);
        // All bits are set during construction; invalidateAll then narrows the mask to bit 4.
        this.mDirtyFlags = -1;
        this.titleView = (ZTextView)bindings[0];
        this.titleView.setTag(null);
        this.spacerView = (Space)bindings[2];
        this.spacerView.setTag(null);
        this.imageView = (ImageView)bindings[3];
        this.imageView.setTag(null);
        this.container.setTag(null);
        // Every root view is tagged with this binding, not only views[0].
        this.setRootTag(views);
        this.invalidateAll();
    }

    /**
     * The model is registered as local field 0, so its notifications reach onChangeTitleVm.
     * Passing null drops the earlier registration.
     */
    @Override
    public void setModel(RatingScaleViewModel titleVm) {
        this.updateRegistration(0, titleVm);
        this.model = titleVm;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        // 822 is the same variable id that setVariable handles.
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Ids other than 0 and 760 return false and do not request a rebind.
     */
    public final boolean onChangeTitleVm(int titleVm) {
        if(titleVm == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        else if(titleVm == 760) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Bits 1, 2 and 4 all lead to the same single update, so any change reapplies the title.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        RatingScaleViewModel model = super.model;
        if((dirtyFlags & 7L) != 0L) {
            // With no model, title stays null and the text view is set to null. The view's text is
            // cleared instead of keeping the previous model's title.
            if(model != null) {
                title = model.titleData.getTitle();
            }
        }

        if((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    /**
     * Pending work depends only on this binding's own flags, since the layout has no included
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 is part of mask 7, so a full invalidation also rewrites the title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered, by setModel, so every other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value;
        switch(localFieldId) {
            case 0: {
                value = onChangeTitleVm(fieldId);
                break;
            }
            default: {
                value = false;
                break;
            }
        }
        return value;
    }

    /**
     * Only variable 822 is handled; other ids return false. A value that is not a
     * RatingScaleViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if(822 == variableId) {
            this.setModel(((RatingScaleViewModel)value));
            return true;
        }

        return false;
    }
}
