/*
 * Binds a photo-upload view model to a row with an image, an icon-font view and a title.
 * setViewModel registers the model at slot 0 and sets bit 1. Field notifications set bits 2 to 16
 * by field id, and invalidateAll sets bit 32. executeBindings takes and clears those bits, reads
 * the model's item for each view whose mask is hit, and writes only those views. Clicking the
 * image calls the model's upload listener, which is looked up at click time.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;

import app.feed.items.ImageTextItem;
import app.restaurant.detail.PhotoUploadViewModel;
import app.ui.image.ImageBindings;
import app.payments.generated.callback.OnClickListener;

public class IconTitleBinding extends IconTitleBindingBase implements OnClickListener.Listener {
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final ZTextView titleView;

    public IconTitleBinding(DataBindingComponent d, View view) {
        // Four slots: 0 root, 1 icon font, 2 title, 3 image.
        this(d, view, ViewDataBinding.mapBindings(d, view, 4, null, null));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private IconTitleBinding(DataBindingComponent d, View view, Object[] bindings) {
        super(d, view, 1, (ImageView) bindings[3], (IconFont) bindings[1]);
        this.image.setTag(null);
        this.iconFont.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (ZTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(view);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so this one pass rewrites all views and also attaches the
            // image's click listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 822 is accepted; setViewModel then does the registration and flagging.
        if (822 != i) {
            return false;
        }
        setViewModel((PhotoUploadViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(PhotoUploadViewModel photoUploadViewModel) {
        // Registers the model at slot 0, replacing any earlier one, so its notifications reach
        // onFieldChange with index 0.
        updateRegistration(0, photoUploadViewModel);
        this.viewModel = photoUploadViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }
        PhotoUploadViewModel changedModel = (PhotoUploadViewModel) obj;
        return onItemFieldChange(fieldId);
    }

    /**
     * Field 0 → bit 1, 285 → 2 icon visibility, 277 → 4 icon text, 279 → 8 icon color, 740 → 16
     * title text. The image drawable and text view type have no field bit and refresh only on a
     * full refresh or a new model. Other ids return false.
     */
    public final boolean onItemFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 279) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId != 740) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        PhotoUploadViewModel photoUploadViewModel = this.viewModel;
        // A null model or null listener makes the click a no-op.
        if (photoUploadViewModel != null) {
            PhotoUploadViewModel.PhotoUploadListener listener = photoUploadViewModel.getListener();
            if (listener != null) {
                listener.onPhotoUploadRequested();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a notification arriving mid-pass sets new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhotoUploadViewModel photoUploadViewModel = this.viewModel;
        // Starts false because the visibility branch only flips it, and it must hold a defined
        // value when that branch is skipped.
        boolean iconVisible = false;
        String text;
        String iconText;
        int iconColor;
        Drawable drawable;
        int textViewType;
        // Each dirty bit marks a changed model property; only the views bound to it are refreshed.
        if ((63 & dirtyFlags) != 0L) {
            if ((dirtyFlags & 49) != 0L && photoUploadViewModel != null) {
                ImageTextItem imageTextItem = photoUploadViewModel.getItem();
                if (imageTextItem != null) {
                    text = imageTextItem.getTitle();
                    // A missing item and a missing title both end as an empty string.
                    if (text == null) {
                        text = "";
                    }
                } else {
                    text = "";
                }
            } else {
                text = null;
            }
            if ((dirtyFlags & 33) != 0L && photoUploadViewModel != null) {
                ImageTextItem imageTextItem = photoUploadViewModel.getItem();
                // Without an item, the text view type falls back to 22 and the drawable to null.
                textViewType = imageTextItem != null ? imageTextItem.getKind() : 22;
                drawable = imageTextItem != null ? imageTextItem.getIcon() : null;
            } else {
                drawable = null;
                textViewType = 0;
            }
            ImageTextItem colorItem;
            Integer color;
            // The icon color comes from getBadgeCount. A null model, item or count along the chain
            // gives 0.
            if ((dirtyFlags & 41) != 0L && photoUploadViewModel != null && (colorItem = photoUploadViewModel.getItem()) != null && (color = colorItem.getBadgeCount()) != null) {
                iconColor = color;
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 35) != 0L && photoUploadViewModel != null) {
                ImageTextItem imageTextItem = photoUploadViewModel.getItem();
                String itemText;
                if (imageTextItem != null) {
                    itemText = imageTextItem.getTitle();
                } else {
                    itemText = null;
                }
                // Sets the flag for a null or empty title, and the XOR then inverts it. Title
                // "Add": stays false, becomes true, and the icon shows. Title "": becomes true,
                // then false, and the icon hides.
                if (itemText == null || itemText.length() == 0) {
                    iconVisible = true;
                }
                iconVisible ^= true;
            }
            if ((dirtyFlags & 37) != 0L && photoUploadViewModel != null) {
                ImageTextItem imageTextItem = photoUploadViewModel.getItem();
                if (imageTextItem != null) {
                    // The icon's text is the item's getSubtitle5, or empty when the item or value
                    // is null.
                    iconText = imageTextItem.getSubtitle5();
                    if (iconText == null) {
                        iconText = "";
                    }
                } else {
                    iconText = "";
                }
            } else {
                iconText = null;
            }
        } else {
            iconText = null;
            text = null;
            textViewType = 0;
            iconVisible = false;
            iconColor = 0;
            drawable = null;
        }
        if ((dirtyFlags & 32) != 0L) {
            // Attached only on a full refresh, since the callback re-reads the model whenever it
            // fires.
            this.image.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 33) != 0L) {
            this.image.setImageDrawable(drawable);
            this.titleView.setTextViewType(textViewType);
        }
        if ((dirtyFlags & 35) != 0L) {
            ImageBindings.setVisible(this.iconFont, iconVisible);
        }
        if ((dirtyFlags & 37) != 0L) {
            TextViewBindingAdapter.setText(this.iconFont, iconText);
        }
        if ((41 & dirtyFlags) != 0L) {
            this.iconFont.setTextColor(iconColor);
        }
        if ((dirtyFlags & 49) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
