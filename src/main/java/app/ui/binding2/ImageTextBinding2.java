/*
 * Fills a page header row from a header view model: an icon loaded from an image URL, title and
 * subtitle text, subtitle visibility, and a click listener on the root LinearLayout. The model is
 * observed in slot 0. setHeaderData and the model's property changes set bits in mDirtyFlags, and
 * executeBindings clears them and reapplies only the affected views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.image.ImageBindings;
import com.zomato.ui.lib.atom.ZTextView;
import ui.pageheader.PageHeaderViewModel;

public class ImageTextBinding2 extends PageHeaderBinding {
    public final android.widget.LinearLayout mboundView0;
    // Bits: 1 header data, 2 click listener, 4 everything
    public long mDirtyFlags = -1L;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View view) {
        // Four view slots are mapped, and slots 1 to 3 are handed to the base class as the icon
        // and the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 gives the base class a single observed slot, used for the header model.
        super(bindingComponent, view, 1, (ImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHeaderData(PageHeaderViewModel pageHeaderViewModel) {
        updateRegistration(0, pageHeaderViewModel);
        this.mData = pageHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Id 0 (whole model) marks bit 1, which refreshes everything, while id 352 marks only bit 2,
     * the click listener. Other ids return false.
     */
    public final boolean onDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 352) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        int subtitleVisibility;
        android.view.View.OnClickListener onClickListener;
        String title;
        String subtitle;
        String imageUrl;
        onClickListener = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PageHeaderViewModel pageHeaderViewModel = this.mData;
        subtitleVisibility = View.VISIBLE;
        subtitle = null;
        title = null;
        imageUrl = null;
        // The mask 7 covers all three bits, and mask 5 = 4|1 gates the image and texts. With a
        // null model the texts and URL stay null and the subtitle stays VISIBLE.
        long changed = dirtyFlags & 7;
        if (changed != 0L) {
            if ((dirtyFlags & 5) != 0L && pageHeaderViewModel != null) {
                subtitle = pageHeaderViewModel.subtitle;
                title = pageHeaderViewModel.title;
                subtitleVisibility = pageHeaderViewModel.getSubtitleVisibility();
                imageUrl = pageHeaderViewModel.imageUrl;
            }
            // The listener is read on any change, including bit 2 alone, and is null when the
            // model is null.
            if (pageHeaderViewModel != null) {
                onClickListener = pageHeaderViewModel.clickListener;
            }
        }
        if ((dirtyFlags & 5) != 0L) {
            ImageBindings.loadImageAndToggleVisibility(this.icon, imageUrl, true);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Example: id 352 gives flags 2. Since 5 & 2 is zero the texts are untouched, while 7 & 2
        // is nonzero, so the root listener is reset.
        if (changed != 0L) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 5 and 7 masks, so the next pass rebinds every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header model, is observed, and other slots report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onDataChanged(fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Id 151 is the only accepted variable. The object is cast to the header model type, so an
        // object of another type throws ClassCastException.
        if (151 == variableId) {
            setHeaderData((PageHeaderViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }
}
