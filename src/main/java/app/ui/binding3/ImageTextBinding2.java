/*
 * Binds an image card with a title, a subtitle and an info icon from a TextInfoViewModel. The
 * image, title and subtitle come from item.getData(). The icon's text, visibility and click
 * handler come from the info text and the item itself. Replacing item, a change to one of its
 * observable fields, or invalidateAll each set bits in mDirtyFlags. executeBindings takes those
 * bits, recomputes the values whose mask is hit and writes only those views.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.delayclick.DelayedClickListener;
import app.plan.viewmodel.TextInfoClickListener;
import app.plan.viewmodel.TextInfoViewModel;
import app.ui.image.ImageBindings;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class ImageTextBinding2 extends IconTitleImageBinding {

    /**
     * Bit layout: 0x1 means item was replaced or changed as a whole. 0x2, 0x4, 0x8, 0x10 and 0x20
     * stand for field ids 258, 270, 699, 146 and 147 in order. 0x40 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Five bound slots. The root in slot 0 is handed to the superclass as container, so no
        // separate root field is kept.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // bindings holds the layout's bound views, indexed by their binding position
    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ZIconFontTextView) bindings[4], (ZTextView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0], (ZTextView) bindings[3]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every write mask, so it alone rewrites all six view properties.
            mDirtyFlags = 0x40L;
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
        // Only variable id 822 is accepted. Other ids leave the binding unchanged and return
        // false.
        if (822 == variableId) {
            setItem((TextInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TextInfoViewModel Item) {
        // Registering under local id 0 routes item's property changes to onFieldChange case 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                TextInfoViewModel item = (TextInfoViewModel) object;
                return onChangeItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Field id 0 marks the whole item dirty with the same bit as replacing it.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 699) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextInfoViewModel viewModel = item;
        // Starts at 0, which is View.VISIBLE, so the icon stays visible unless the check below
        // finds empty info text.
        int viewModelHasInfoPopViewGONEVISIBLE = 0;
        String viewModelItemTitle = null;
        DelayedClickListener infoIconClickListener;
        CharSequence viewModelInfoIconText;
        String viewModelItemSubtitle;
        String viewModelItemImage;

        if ((dirtyFlags & 0x7fL) != 0) {
            // For example, an info text of null or "" gives View.GONE, while "Details" leaves the
            // value at 0 (visible). A null viewModel also leaves the icon visible.
            if ((dirtyFlags & 0x61L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.getInfoText())) {
                viewModelHasInfoPopViewGONEVISIBLE = View.GONE;
            }
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                // The image is recomputed for field 258. A null image is turned into "" before it
                // reaches loadImage.
                viewModelItemImage = viewModel.getData().getImage();
                if (viewModelItemImage == null) {
                    viewModelItemImage = "";
                }
            } else {
                viewModelItemImage = null;
            }
            // The subtitle depends on field 699 and falls back to "".
            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                viewModelItemSubtitle = viewModel.getData().getSubtitle();
                if (viewModelItemSubtitle == null) {
                    viewModelItemSubtitle = "";
                }
            } else {
                viewModelItemSubtitle = null;
            }
            // A new wrapped listener is built on each item change or full rebind and holds the
            // current item. With a null viewModel it is null, which clears the icon's click
            // handler.
            infoIconClickListener = (dirtyFlags & 0x41L) != 0 && viewModel != null
                    ? new DelayedClickListener(new TextInfoClickListener(viewModel)) : null;
            // The icon text follows field 146 and may be null even when viewModel is set.
            viewModelInfoIconText = (dirtyFlags & 0x51L) != 0 && viewModel != null ? viewModel.getInfoText() : null;
            // The title follows field 270 and falls back to "".
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                String title = viewModel.getData().getTitle();
                viewModelItemTitle = title == null ? "" : title;
            }
        } else {
            viewModelItemTitle = null;
            viewModelItemImage = null;
            infoIconClickListener = null;
            viewModelInfoIconText = null;
            viewModelItemSubtitle = null;
            viewModelHasInfoPopViewGONEVISIBLE = 0;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The click handler is written only for mask 0x41, so field changes never replace it.
            this.iconView.setOnClickListener(infoIconClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModelInfoIconText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Visibility (field 147) is written separately from the icon text (field 146), so each
            // can change without rewriting the other.
            this.iconView.setVisibility(viewModelHasInfoPopViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelItemTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ImageBindings.loadImage(this.imageView, viewModelItemImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelItemSubtitle);
        }
    }
}
