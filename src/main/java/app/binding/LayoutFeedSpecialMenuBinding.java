/*
 * Binds a special-menu feed item to a card built from five included child bindings: a header, a
 * post header, an event-action snippet, a bottom section and a thumbnail strip inside its own
 * container. setItem or setVariable stores the item, observes it as local field 0, sets bit 0x1
 * and requests a rebind; a change notification with property id 0 sets the same bit.
 * executeBindings takes and clears the flags, hands the same item to all five includes when any
 * bit is set, and then runs each include's bindings. No text or click handling happens at this
 * level.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.restaurantkit.R;

import restaurant.reviews.SpecialMenuFeedItem;
import app.ui.binding2.AbstractUiModelBinding;

public class LayoutFeedSpecialMenuBinding extends SpecialMenuBindingBase {

    /**
     * Two include groups: under the root (slot 0), the four feed layouts fill slots 2, 3, 5 and 6;
     * under the thumb container (slot 1), the thumbnail layout fills slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final FeedHeaderBindingBase header;
    public final LinearLayout container;
    public final NitroTwoTextBinding postHeader;
    public final EventActionBindingBase eventAction;
    public final AbstractUiModelBinding bottom;
    public final LinearLayout thumbContainer;
    public final ThumbItemBinding thumbBinding;
    // 0x1: item, 0x2: initial binding
    public long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_feed_header", "layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"}, new int[]{2, 3, 5, 6}, new int[]{R.layout.layout_feed_header, R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, com.zomato.ui.android.R.layout.layout_feed_bottom});
        sIncludes.setIncludes(1, new String[]{"layout_menu_thumb_image"}, new int[]{4}, new int[]{R.layout.layout_menu_thumb_image});
    }

    public LayoutFeedSpecialMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the seven-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private LayoutFeedSpecialMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering only the observed item.
        super(bindingComponent, root, 1);
        this.header = (FeedHeaderBindingBase) bindings[2];
        // Each include is registered as a child binding of this one.
        setContainedBinding(this.header);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.postHeader = (NitroTwoTextBinding) bindings[3];
        setContainedBinding(this.postHeader);
        this.eventAction = (EventActionBindingBase) bindings[5];
        setContainedBinding(this.eventAction);
        this.bottom = (AbstractUiModelBinding) bindings[6];
        setContainedBinding(this.bottom);
        this.thumbContainer = (LinearLayout) bindings[1];
        this.thumbContainer.setTag(null);
        this.thumbBinding = (ThumbItemBinding) bindings[4];
        setContainedBinding(this.thumbBinding);
        setRootTag(root);
        // Schedules the first pass, so the includes are fed even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the -1 from the field initializer. The 0x3 mask in
            // executeBindings covers 0x2, so the first pass feeds the includes, with a null item
            // if none has been set.
            dirtyFlags = 0x2L;
        }
        // All five includes are invalidated, so a full refresh reaches their views as well.
        this.header.invalidateAll();
        this.postHeader.invalidateAll();
        this.thumbBinding.invalidateAll();
        this.eventAction.invalidateAll();
        this.bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; the includes are asked in turn only when
            // nothing is pending here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (postHeader.hasPendingBindings()) {
            return true;
        }
        if (thumbBinding.hasPendingBindings()) {
            return true;
        }
        if (eventAction.hasPendingBindings()) {
            return true;
        }
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the only variable id accepted; any other id returns false, so the caller knows
        // the value was not taken.
        if (822 == variableId) {
            setItem((SpecialMenuFeedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SpecialMenuFeedItem item) {
        // Registers the item as observable local field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false and sets no bits.
        switch (localFieldId) {
            case 0:
                SpecialMenuFeedItem changedItem = (SpecialMenuFeedItem) object;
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
        }
        // A notification for a specific property sets no bit and returns false; only a whole-item
        // notification (id 0) causes the includes to be fed again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so changes made during the pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpecialMenuFeedItem item = this.item;
        // 0x3 means a new item or the initial pass; either one hands the same item, possibly null,
        // to all five includes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.header.setViewData(item);
            this.postHeader.setItem(item);
            this.eventAction.setViewData(item);
            this.bottom.setData(item);
            // The item is passed directly as the thumbnail's PhotoCarouselCallbacks, so
            // SpecialMenuFeedItem must be assignable to that type for this to compile.
            this.thumbBinding.setThumb(item);
        }
        // Runs unconditionally, so each include applies its own pending changes even when this
        // binding had none.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.postHeader);
        ViewDataBinding.executeBindingsOn(this.thumbBinding);
        ViewDataBinding.executeBindingsOn(this.eventAction);
        ViewDataBinding.executeBindingsOn(this.bottom);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include shares this binding's lifecycle owner.
        this.header.setLifecycleOwner(lifecycleOwner);
        this.postHeader.setLifecycleOwner(lifecycleOwner);
        this.thumbBinding.setLifecycleOwner(lifecycleOwner);
        this.eventAction.setLifecycleOwner(lifecycleOwner);
        this.bottom.setLifecycleOwner(lifecycleOwner);
    }
}
