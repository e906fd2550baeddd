/*
 * Concrete binding for the merchant event card. It maps nine views from the inflated layout, fills
 * them from an EventFeedItem and routes taps on the card and on the description back to that item.
 * Setting the item or a whole-object change sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears those bits, reads every event field with empty-string fallbacks
 * and applies them to the views in one pass. The two click listeners are created once and attached
 * only on a full invalidation, because they look up the current item when a tap happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.clicks.IndexedClickListener;
import restaurant.reviews.EventFeedItem;
import app.ui.image.ImageBindings;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class LayoutFeedMerchantEventBinding extends FeedMerchantEventBindingBase implements IndexedClickListener.IndexedClickCallback {

    // Views
    public final ConstraintLayout root;
    public final NitroZSeparator separator;

    // Listeners
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener cardClickListener;

    // Dirty flags
    public long dirtyFlags = -1;

    /**
     * Views that carry an id instead of a binding tag are found through this map: the calendar
     * icon goes to slot 7 and the barrier to slot 8 of the mapped array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iconCalendar, 7);
        viewIdMap.put(R.id.barrier, 8);
    }

    public LayoutFeedMerchantEventBinding(DataBindingComponent bindings,
                                          View decor) {
        // Maps all nine slots once and hands the array to the private constructor, since the
        // superclass call needs several of the views.
        this(bindings, decor, ViewDataBinding.mapBindings(bindings, decor, 9, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private LayoutFeedMerchantEventBinding(DataBindingComponent bindings, View decor, Object[] varArgs) {
        // Slot order: 0 root layout, 1 header snippet, 2 timing, 3 image, 4 title, 5 action text,
        // 6 separator, 7 calendar icon, 8 barrier.
        super(bindings, decor, 1, (Barrier) varArgs[8],
                (RoundedImageView) varArgs[3],
                (NitroTextView) varArgs[2],
                (NitroTextView) varArgs[4],
                (NitroTextView) varArgs[5],
                (FeedHeaderSnippet) varArgs[1],
                (IconFont) varArgs[7]);
        this.image.setTag(null);
        this.timing.setTag(null);
        this.title.setTag(null);
        this.actionView.setTag(null);
        this.headerSnippet.setTag(null);
        this.root = (ConstraintLayout) varArgs[0];
        this.root.setTag(null);
        this.separator = (NitroZSeparator) varArgs[6];
        this.separator.setTag(null);
        setRootTag(decor);
        // listeners
        actionClickListener = new IndexedClickListener(this, 2);
        cardClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewData(EventFeedItem viewData) {
        // Observes the item as local field 0 so its whole-object notifications reach
        // onFieldChange.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewData) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewData((EventFeedItem) viewData);
        }
        else {
            variableSet = false;
        }
        return variableSet;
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
        synchronized (this) {
            // Replaces pending bits with 2, the only bit that attaches the click listeners; mask 3
            // also lets it refresh all data.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                EventFeedItem viewData = (EventFeedItem) object;
                return onChangeViewData(fieldId);
            }
        }
        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public final boolean onChangeViewData(int fieldId) {
        // Only field 0 is handled, so a change to a single property of the item returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewDataEventDataZEventTitle = null;
        String viewDataEventDataZEventDescription = null;
        View.OnClickListener viewDataHeaderClickListener = null;
        int viewDataEventDataBottomSeperatorType = 0;
        EventFeedItem viewData = this.viewData;
        int viewDataTitleVisibility = View.VISIBLE;
        int headerSnippetViewVISIBLEHeaderSnippetViewGONE = 0;
        String viewDataEventDataZEventFriendlyTiming = null;
        String viewDataEventDataZEventImageUrl = null;
        FeedHeaderSnippet.FeedHeaderData viewDataEventDataFeedHeaderSnippetData = null;
        View.OnClickListener viewDataShareClickListener = null;
        EventFeedItem.EventCallback viewDataCallback = null;
        int separatorViewVISIBLESeparatorViewGONE = 0;
        String viewDataEventDataReadMoreTruncatedText = null;
        // Mask 3 means either a new item or a full invalidation; everything data-driven is
        // recomputed together.
        if ((dirtyFlags & 3) != 0) {
            boolean viewDataNotNull;
            if (viewData != null) {
                FeedMerchantEventData eventData;
                ZEvent zEvent;
                // read viewData.eventData.zEvent.title
                eventData = viewData.eventData;
                // Each event string falls back to an empty string when the event data or its event
                // is null, so while an item is set the text views get empty text rather than null.
                if (eventData != null && (zEvent = eventData.zEvent) != null) {
                    viewDataEventDataZEventTitle = zEvent.getTitle();
                } else {
                    viewDataEventDataZEventTitle = "";
                }
                // read viewData.eventData.zEvent.description
                eventData = viewData.eventData;
                if (eventData != null && (zEvent = eventData.zEvent) != null) {
                    viewDataEventDataZEventDescription = zEvent.getDescription();
                } else {
                    viewDataEventDataZEventDescription = "";
                }
                // url of the first event photo, if any
                eventData = viewData.eventData;
                // The image URL comes from the first event photo only when the photo list is
                // non-empty and that first entry is non-null; otherwise an empty URL is passed to
                // the image binding.
                if (eventData != null && (zEvent = eventData.zEvent) != null
                        && !CollectionUtils.isEmpty(zEvent.getEventPhotos())
                        && viewData.eventData.zEvent.getEventPhotos().get(0) != null) {
                    viewDataEventDataZEventImageUrl = ((ZPhotoDetails) viewData.eventData.zEvent.getEventPhotos().get(0)).getUrl();
                } else {
                    viewDataEventDataZEventImageUrl = "";
                }
                // read viewData.eventData.zEvent.friendlyTiming
                eventData = viewData.eventData;
                if (eventData != null && (zEvent = eventData.zEvent) != null) {
                    viewDataEventDataZEventFriendlyTiming = zEvent.getFriendlyTiming();
                } else {
                    viewDataEventDataZEventFriendlyTiming = "";
                }
                eventData = viewData.eventData;
                // Without event data the separator type is 0 and the separator is hidden; with
                // data it shows only when isShowBottomSeparator is true.
                viewDataEventDataBottomSeperatorType = eventData == null ? 0 : eventData.getBottomSeperatorType();
                eventData = viewData.eventData;
                viewDataEventDataFeedHeaderSnippetData = eventData == null ? null : eventData.feedHeaderSnippetData;
                // read viewData.shareClickListener
                viewDataShareClickListener = viewData.shareClickListener;
                // read viewData.callback
                viewDataCallback = viewData.callback;
                separatorViewVISIBLESeparatorViewGONE = eventData == null || !eventData.isShowBottomSeparator() ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewData.headerClickListener
                viewDataHeaderClickListener = viewData.headerClickListener;
                eventData = viewData.eventData;
                // The read-more suffix is loaded from a string resource only when the event data
                // asks for truncated text; otherwise it is empty.
                viewDataEventDataReadMoreTruncatedText = eventData != null && eventData.isTruncateText() ? ResourceHelper.getString(R.string.read_more_all_small) : "";
                viewDataNotNull = true;
            } else {
                viewDataNotNull = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewDataNotNull) {
                    dirtyFlags |= 8;
                }
                else {
                    dirtyFlags |= 4;
                }
            }
            // The title is visible exactly when an item is set; with a null item every string,
            // listener and callback stays null and the title is hidden.
            viewDataTitleVisibility = viewDataNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean viewDataEventDataFeedHeaderSnippetDataNull = (viewDataEventDataFeedHeaderSnippetData)==(null);
            if ((dirtyFlags & 3) != 0) {
                if (viewDataEventDataFeedHeaderSnippetDataNull) {
                    dirtyFlags |= 32;
                }
                else {
                    dirtyFlags |= 16;
                }
            }
            // The header snippet shows only when the event data supplies header snippet data; with
            // a null item it is hidden too.
            headerSnippetViewVISIBLEHeaderSnippetViewGONE = viewDataEventDataFeedHeaderSnippetDataNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.image.setOnClickListener(viewDataHeaderClickListener);
            ImageBindings.loadImageAndToggleVisibility(this.image, viewDataEventDataZEventImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timing, viewDataEventDataZEventFriendlyTiming);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewDataEventDataZEventTitle);
            this.title.setVisibility(viewDataTitleVisibility);
            // The description is shown with the read-more suffix, and the item's share listener is
            // passed along with it.
            this.actionView.setClickableLink(viewDataEventDataZEventDescription, viewDataEventDataReadMoreTruncatedText, 225, null, viewDataShareClickListener);
            this.headerSnippet.setVisibility(headerSnippetViewVISIBLEHeaderSnippetViewGONE);
            this.headerSnippet.setSnippetData(viewDataEventDataFeedHeaderSnippetData);
            this.headerSnippet.setSnippetOnClick(viewDataCallback);
            this.separator.setVisibility(separatorViewVISIBLESeparatorViewGONE);
            this.separator.setBothSideIntented(false);
            this.separator.setZSeparatorType(viewDataEventDataBottomSeperatorType);
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners are attached on bit 2 only; because they read this.viewData at tap time, a
            // later setViewData needs no reattachment.
            this.actionView.setOnClickListener(this.actionClickListener);
            this.root.setOnClickListener(this.cardClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // the card and the description forward to the same handler
        if (sourceId == 1) {
            // Reads the item current at tap time; a tap before any item is set, or after it is
            // cleared to null, does nothing.
            EventFeedItem viewData = this.viewData;
            boolean viewDataNotNull = (viewData) != (null);
            if (viewDataNotNull) {
                viewData.onShareClicked();
            }
        }
        else if (sourceId == 2) {
            EventFeedItem viewData = this.viewData;
            boolean viewDataNotNull = (viewData) != (null);
            if (viewDataNotNull) {
                viewData.onShareClicked();
            }
        }
    }
}
