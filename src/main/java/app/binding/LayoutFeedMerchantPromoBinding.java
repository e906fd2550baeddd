/*
 * Binds a promo feed item to a card made of four included child bindings (header, post header,
 * event-action snippet and bottom section) and two text views, one for the promo title and one for
 * its disclaimer. setData or setVariable stores the item, observes it as local field 0, sets bits
 * in dirtyFlags and requests a rebind, and onItemChanged adds bits when the observed item reports
 * a change. executeBindings later takes and clears the flags under the lock, recomputes only the
 * texts those bits call for, hands the item to the includes and runs their bindings. A click on
 * the root container passes the promo to the item's MerchantPostListener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.util2.CommonHelpers;
import restaurant.reviews.PromoFeedItem;
import app.ui.listener2.MerchantPostListener;
import app.ui.clicks.IndexedClickListener;
import app.ui.binding2.AbstractUiModelBinding;
import app.spans.RichTextFormatter;

public class LayoutFeedMerchantPromoBinding extends FeedMerchantPromoBindingBase implements IndexedClickListener.IndexedClickCallback {

    /**
     * Shared by every instance: the four included layouts sit under view slot 0, the root, and
     * fill binding slots 3 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final FeedHeaderBindingBase header;
    public final LinearLayout container;
    public final NitroTwoTextBinding merchantPostHeader;
    public final EventActionBindingBase eventActionSnippet;
    public final AbstractUiModelBinding feedBottom;
    /**
     * One listener instance, attached to the container only on the initial pass.
     */
    public final View.OnClickListener callback;
    // 0x1: item, 0x2: item property 171, 0x4: one-time listener setup
    public long dirtyFlags = -1;

    static {
        // Seven slots: 0 is the root container, 1 and 2 are the two text views, and 3 to 6 are the
        // included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_feed_header", "layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.layout_feed_header, R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, com.zomato.ui.android.R.layout.layout_feed_bottom});
    }

    public LayoutFeedMerchantPromoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the seven-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private LayoutFeedMerchantPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the base class's addBookingResult and secondaryText views; the 1 is
        // the local field count, covering only the observed item.
        super(bindingComponent, root, 1, (NitroTextView) bindings[1], (NitroTextView) bindings[2]);
        addBookingResult.setTag(null);
        secondaryText.setTag(null);
        this.header = (FeedHeaderBindingBase) bindings[3];
        // Each include is registered as a child binding of this one.
        setContainedBinding(this.header);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.merchantPostHeader = (NitroTwoTextBinding) bindings[4];
        setContainedBinding(this.merchantPostHeader);
        this.eventActionSnippet = (EventActionBindingBase) bindings[5];
        setContainedBinding(this.eventActionSnippet);
        this.feedBottom = (AbstractUiModelBinding) bindings[6];
        setContainedBinding(this.feedBottom);
        setRootTag(root);
        // The index 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // the container is the only clickable view here.
        this.callback = new IndexedClickListener(this, 1);
        // Sets the initial bit and schedules the first pass, so the container gets its listener
        // even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it replaces the -1 from the field initializer with
            // just 0x4. Because 0x4 lies in both the 0x5 and 0x7 masks, the next pass still
            // recomputes both texts and feeds the includes again.
            dirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full refresh reaches their own views.
        this.header.invalidateAll();
        this.merchantPostHeader.invalidateAll();
        this.eventActionSnippet.invalidateAll();
        this.feedBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the includes are asked only when nothing
            // is pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (merchantPostHeader.hasPendingBindings()) {
            return true;
        }
        if (eventActionSnippet.hasPendingBindings()) {
            return true;
        }
        if (feedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the only variable id accepted; any other id returns false, so the caller can tell
        // the value was not taken.
        if (822 == variableId) {
            setData((PromoFeedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(PromoFeedItem data) {
        // Registers the item as observable local field 0, so its later change notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, data);
        this.item = data;
        synchronized (this) {
            // Bit 0x1 lies in both the 0x5 and 0x7 masks, so a new item refreshes the title, the
            // disclaimer and the includes.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is registered; any other id returns false and sets no
        // bits.
        switch (localFieldId) {
            case 0:
                PromoFeedItem changedItem = (PromoFeedItem) object;
                return onItemChanged(fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence colorText = null;
        String promoTitle = null;
        // The item is read once, so every step of this pass uses the same object.
        PromoFeedItem item = this.item;
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item, colorText stays null and is applied as null; a missing promoData
            // or zPromo gives an empty string instead.
            if (item != null) {
                if (item.promoData != null) {
                    if (item.promoData.zPromo != null) {
                        // The disclaimer gets an underscore on each side before
                        // RichTextFormatter.format: a disclaimer "X" becomes "_X_".
                        colorText = RichTextFormatter.format(CommonHelpers.newBuilderWithString("_").append(item.promoData.zPromo.getDisclaimer()).append("_").toString());
                    } else {
                        colorText = "";
                    }
                } else {
                    colorText = "";
                }
            }
        }
        // The title is recomputed for a new item (0x1) or the initial pass (0x4), but not for a
        // property 171 change alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                if (item.promoData != null) {
                    if (item.promoData.zPromo != null) {
                        promoTitle = item.promoData.zPromo.getText();
                    } else {
                        promoTitle = "";
                    }
                } else {
                    promoTitle = "";
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The title and the includes share the 0x5 mask, so they are refreshed together from
            // the same item, including a null one.
            TextViewBindingAdapter.setText(this.addBookingResult, promoTitle);
            this.header.setViewData(item);
            this.merchantPostHeader.setItem(item);
            this.eventActionSnippet.setViewData(item);
            this.feedBottom.setData(item);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, colorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the initial pass; the handler reads this.item at click time, so it
            // never needs re-attaching when the item changes.
            this.container.setOnClickListener(this.callback);
        }
        // Runs unconditionally, so each include applies its own pending changes even when this
        // binding had no bits set.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.merchantPostHeader);
        ViewDataBinding.executeBindingsOn(this.eventActionSnippet);
        ViewDataBinding.executeBindingsOn(this.feedBottom);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.merchantPostHeader.setLifecycleOwner(lifecycleOwner);
        this.eventActionSnippet.setLifecycleOwner(lifecycleOwner);
        this.feedBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Uses the item current at click time; if the item, its callback or its promoData is null,
        // the click does nothing.
        PromoFeedItem item = this.item;
        if (item != null) {
            MerchantPostListener itemCallback = item.callback;
            if (itemCallback != null) {
                FeedMerchantPromoData promoData = item.promoData;
                if (promoData != null) {
                    itemCallback.onMerchantPostClicked(promoData.zPromo);
                }
            }
        }
    }
}
