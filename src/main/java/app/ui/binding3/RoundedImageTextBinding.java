/*
 * Binds a card with a rounded image, a title and a subtitle, all read from the ReviewData of the
 * observed ReviewItem. setCardModel and property changes on that item set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears the bits and works out each value only when
 * its own bit, the model bit 1 or the all bit 256 is set. Each view property is then set under the
 * same mask that produced its value, so the visibility and content of one view can change apart
 * from each other.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.membership.model.benefit.ReviewData;
import app.restaurant.pager.ReviewItem;
import app.ui.image.ImageBindings;

import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class RoundedImageTextBinding extends SnippetSpacingBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 256.
     */
    public long mDirtyFlags = -1;
    public final ZTextView mboundView3;

    public RoundedImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RoundedImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding slots 1, 0 and 2 go to the base class as image, container and title; slot 3, the
        // subtitle text view, is kept in this class.
        super(bindingComponent, root, 1, (ZRoundedImageView) bindings[1], (LinearLayout) bindings[0], (ZTextView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView3 = (ZTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 822 is accepted; other ids return false without changing the binding.
        if (822 != variableId) {
            z = false;
        } else {
            setCardModel((ReviewItem) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every group mask in executeBindings, so this forces all seven view
            // updates.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ReviewItem changedModel = (ReviewItem) object;
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each known field id sets one bit: 0 sets 1, 298 sets 2, 286 sets 4, 768 sets 8, 774 sets 16,
     * 767 sets 32, 727 sets 64, 729 sets 128; any other id returns false and triggers nothing.
     */
    public final boolean handleFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 286) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 774) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 727) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 729) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public void setCardModel(ReviewItem CardModel) {
        // Registers the item in observed slot 0 so its property changes are routed to
        // onFieldChange.
        updateRegistration(0, CardModel);
        this.mCardModel = CardModel;
        synchronized (this) {
            // Bit 1 belongs to every group mask, so replacing the model refreshes every view
            // property.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int imageViewVisibility;
        int titleViewTextViewType = 0;
        long j;
        String cardTitle;
        String imageUrl;
        int dealTextSubtitleVisibility;
        int titleVisibility;
        String subtitle = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReviewItem reviewItem = this.mCardModel;
        // 511 is the union of bits 1 to 256, and each mask below is 1|256 plus one field bit. For
        // example 265 is 256+8+1, so a change to field 768 (bit 8) refreshes only the title text.
        if ((511 & j) != 0) {
            ReviewData titleData;
            // The heading becomes null when the model, or its data, is null.
            if ((265 & j) != 0 && reviewItem != null && (titleData = reviewItem.getData()) != null) {
                cardTitle = titleData.getHeading();
            } else {
                cardTitle = null;
            }
            if ((385 & j) != 0 && reviewItem != null) {
                ReviewData subtitleData = reviewItem.getData();
                // The subtitle is hidden when its subheading is null or empty; when the mask
                // misses or the model is null, the default stays VISIBLE.
                if (TextUtils.isEmpty(subtitleData != null ? subtitleData.getSubheading() : null)) {
                    dealTextSubtitleVisibility = View.GONE;
                } else {
                    dealTextSubtitleVisibility = View.VISIBLE;
                }
            } else {
                dealTextSubtitleVisibility = View.VISIBLE;
            }
            // The title visibility follows the same rule, keyed on the heading text.
            if ((273 & j) != 0 && reviewItem != null) {
                ReviewData titleVisibilityData = reviewItem.getData();
                if (TextUtils.isEmpty(titleVisibilityData != null ? titleVisibilityData.getHeading() : null)) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = View.VISIBLE;
            }
            // The image is hidden when the image URL from data is null or empty, and shown
            // otherwise.
            if ((259 & j) != 0 && reviewItem != null) {
                ReviewData imageVisibilityData = reviewItem.getData();
                if (TextUtils.isEmpty(imageVisibilityData != null ? imageVisibilityData.getImage() : null)) {
                    imageViewVisibility = View.GONE;
                } else {
                    imageViewVisibility = View.VISIBLE;
                }
            } else {
                imageViewVisibility = View.VISIBLE;
            }
            ReviewData imageData;
            if ((261 & j) != 0 && reviewItem != null && (imageData = reviewItem.getData()) != null) {
                imageUrl = imageData.getImage();
            } else {
                imageUrl = null;
            }
            if ((289 & j) != 0) {
                ReviewData typeData;
                Integer textViewType;
                if (reviewItem != null && (typeData = reviewItem.getData()) != null) {
                    textViewType = typeData.getTextViewType();
                } else {
                    textViewType = null;
                }
                // safeUnbox turns a missing type into 0, so a null model or null data gives text
                // view type 0.
                titleViewTextViewType = ViewDataBinding.safeUnbox(textViewType);
            }
            // subtitle keeps its initial null unless the model and its data are present.
            if ((321 & j) != 0 && reviewItem != null) {
                ReviewData subtitleTextData = reviewItem.getData();
                if (subtitleTextData != null) {
                    subtitle = subtitleTextData.getSubheading();
                }
            }
        } else {
            subtitle = null;
            cardTitle = null;
            imageUrl = null;
            imageViewVisibility = View.VISIBLE;
            dealTextSubtitleVisibility = View.VISIBLE;
            titleViewTextViewType = 0;
            titleVisibility = View.VISIBLE;
        }
        // Each setter runs only when its own mask matched; for example a change to field 298 (bit
        // 2) only re-applies the image visibility.
        if ((259 & j) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((261 & j) != 0) {
            // The image URL is handed to ImageBindings even when null, for a null model or missing
            // data.
            ImageBindings.loadImage(this.imageView, imageUrl);
        }
        if ((321 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        if ((385 & j) != 0) {
            this.mboundView3.setVisibility(dealTextSubtitleVisibility);
        }
        if ((265 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
        if ((273 & j) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((289 & j) != 0) {
            // The title view receives the text type as an int, 0 when no type was found.
            this.titleView.setTextViewType(titleViewTextViewType);
        }
    }
}
