/*
 * Binds a SnippetOrderTokenStatusViewModel to an order status tile: a title with the order placed
 * time, a subtitle with the token number, an image and a Lottie animation that share one URL, and
 * a container whose visibility follows the animation state. Each observed field of the model has
 * its own dirty bit, and executeBindings recomputes and applies only the values whose bits are
 * set. setItem and field 0 mark bit 0, and invalidateAll marks bit 7; both reach every value.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import app.orderstatus.snippet.SnippetOrderTokenStatusViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetordertokenstatus.SnippetOrderTokenStatusData;
import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class SnippetOrderTokenStatusBinding extends TileSnippetBinding {

    /**
     * Ids of the views found by id, with their slots 6 to 8; slots 0 to 5 are mapped without this
     * table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.order_receipt_image, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.order_status_token_title, 8);
    }
    public SnippetOrderTokenStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SnippetOrderTokenStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views whose tags are cleared below are the ones executeBindings writes; the receipt
        // image, separator and token title from the id table are only passed through to the base.
        super(bindingComponent, root, 1, (ZTextView) bindings[5], (AppCompatImageView) bindings[6], (ZRoundedImageView) bindings[3], (ZLottieAnimationView) bindings[2], (ConstraintLayout) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[8], (View) bindings[7]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.animationView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                SnippetOrderTokenStatusViewModel changedItem = (SnippetOrderTokenStatusViewModel) object;
                return markFieldDirty(fieldId);
            }
        }

        return false;
    }

    /**
     * Each recognised field id sets its own bit: 0 sets 1, 429 sets 2, 653 sets 4, 693 sets 8, 666
     * sets 16, 776 sets 32 and 430 sets 64. The masks in executeBindings decide what each bit
     * refreshes; for example, 429 touches only the container visibility and 776 only the subtitle.
     */
    public final boolean markFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 429) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 653) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 693) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 776) {
            synchronized(this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 430) {
            synchronized(this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change made during binding sets a fresh bit
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SnippetOrderTokenStatusViewModel item = this.item;
        String orderStatusImageUrl = null;
        int animationVisibility;
        String valueRvItemsTokenNo;
        int imageVisibility;
        String valueRvItemsOrderPlacedTime;
        int containerVisibility;

        // 0xff covers every bit this class can set. When none is set, the else branch fills
        // defaults that no apply step uses, because every apply mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            SnippetOrderTokenStatusData data;
            // Mask 0xc1 is bits 0, 6 and 7: a new item, field 430 or invalidateAll. A null item or
            // null inner data yields null text.
            if ((dirtyFlags & 0xc1L) != 0 && item != null && (data = item.item) != null) {
                valueRvItemsOrderPlacedTime = data.getOrderPlacedTime();
            } else {
                valueRvItemsOrderPlacedTime = null;
            }
            // Starts at GONE, and the branches below raise it to VISIBLE in every case except an
            // enabled animation with a non-empty URL.
            imageVisibility = View.GONE;
            // the animation is shown only when it is enabled and has a URL
            if ((dirtyFlags & 0x85L) != 0 && item != null) {
                SnippetOrderTokenStatusData animationData = item.item;
                if (animationData != null && animationData.isOrderStatusAnimation()) {
                    SnippetOrderTokenStatusData urlData = item.item;
                    if (!TextUtils.isEmpty(urlData != null ? urlData.getOrderStatusImageUrl() : null)) {
                        animationVisibility = View.VISIBLE;
                    } else {
                        animationVisibility = View.GONE;
                    }
                } else {
                    animationVisibility = View.GONE;
                }
            } else {
                animationVisibility = View.GONE;
            }
            // the image is shown whenever the animation is not
            if ((dirtyFlags & 0x91L) != 0 && item != null) {
                SnippetOrderTokenStatusData animationData = item.item;
                if (animationData != null && animationData.isOrderStatusAnimation()) {
                    SnippetOrderTokenStatusData urlData = item.item;
                    if (TextUtils.isEmpty(urlData != null ? urlData.getOrderStatusImageUrl() : null)) {
                        imageVisibility = View.VISIBLE;
                    }
                } else {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                imageVisibility = View.VISIBLE;
            }
            // Mask 0xa1 is bits 0, 5 and 7, so field 776 refreshes only the subtitle's token
            // number.
            if ((dirtyFlags & 0xa1L) != 0 && item != null && (data = item.item) != null) {
                valueRvItemsTokenNo = data.getTokenNo();
            } else {
                valueRvItemsTokenNo = null;
            }
            // Mask 0x89 is bits 0, 3 and 7 (field 693). When the item or its data is null, the URL
            // stays null and is still applied below.
            if ((dirtyFlags & 0x89L) != 0 && item != null) {
                SnippetOrderTokenStatusData urlData = item.item;
                if (urlData != null) {
                    orderStatusImageUrl = urlData.getOrderStatusImageUrl();
                }
            }
            if ((dirtyFlags & 0x83L) != 0 && item != null) {
                // Mask 0x83 is bits 0, 1 and 7 (field 429). The container stays INVISIBLE, keeping
                // its space in the layout, until getAnimationFinished returns true; with no item
                // it is VISIBLE.
                containerVisibility = !item.getAnimationFinished() ? View.INVISIBLE : View.VISIBLE;
            } else {
                containerVisibility = View.VISIBLE;
            }
        } else {
            valueRvItemsOrderPlacedTime = null;
            orderStatusImageUrl = null;
            valueRvItemsTokenNo = null;
            imageVisibility = View.VISIBLE;
            containerVisibility = View.VISIBLE;
            animationVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, valueRvItemsOrderPlacedTime);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The same URL goes to both the image and the animation view; the visibility values
            // worked out above decide which of the two is seen.
            ImageBindings.loadImage(this.imageView, orderStatusImageUrl);
            this.animationView.setAnimationFromUrl(orderStatusImageUrl);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, valueRvItemsTokenNo);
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
                // 0x80 is a bit that only this method sets, and every apply mask in
                // executeBindings includes it, so a full invalidate rebinds all six values.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 822 is accepted; any other id returns false.
        if (822 == variableId) {
            setItem((SnippetOrderTokenStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(SnippetOrderTokenStatusViewModel Item) {
        // Registering at slot 0 routes the item's change events to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
