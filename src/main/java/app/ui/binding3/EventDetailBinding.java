/*
 * Binds an EventItemViewModel to an event card. The card shows the title, restaurant name and
 * friendly timing, plus the date split into day, upper-cased month and suffix. It also shows a
 * subtitle with a bold distance part and a location icon, a row of colored tags, and a tap handler
 * on the container. There are only two dirty bits, so replacing the item, a whole-object change
 * notification or invalidateAll each recompute and rewrite every view together. setItem and
 * setVariable supply the item, and executeBindings derives all values from getEventData() before
 * it touches any view.
 */
package app.ui.binding3;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import app.delayclick.DelayedClickListener;
import app.feed.items.TagsItem;
import app.restaurant.detail.GenericItemViewModel;
import app.search.events.collection.EventItemClickListener;
import app.search.events.collection.EventItemViewModel;
import app.ui.SpanTextUtils;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import kotlin.collections.CollectionsKt;

public class EventDetailBinding extends FlexTagBinding {

    /**
     * Maps a view found by its id rather than by a binding tag to its slot in the bindings array;
     * R.id.container_layout fills slot 9, which the superclass receives as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new item or a change notification with field id 0; bit 0x2 is set by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ZTextView timingView;

    @NonNull
    public final ZTextView dateView;

    @NonNull
    public final ZTextView monthView;

    @NonNull
    public final ZTextView suffixView;

    static {
        sViewsWithIds.put(R.id.container_layout, 9);
    }

    public EventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: slots 0 to 8 come from tagged views and slot 9
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[9], (ZIconSupportTextView) bindings[4], (ZTextView) bindings[3], (FlexboxLayout) bindings[2], (ZTextView) bindings[1]);
        // Each tagged view gets a null tag after it is mapped, so the layout's binding tags do not
        // stay on the views.
        this.iconText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.timingView = (ZTextView) bindings[5];
        this.timingView.setTag(null);
        this.dateView = (ZTextView) bindings[6];
        this.dateView.setTag(null);
        this.monthView = (ZTextView) bindings[7];
        this.monthView.setTag(null);
        this.suffixView = (ZTextView) bindings[8];
        this.suffixView.setTag(null);
        this.subtitleText.setTag(null);
        this.flexboxLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable EventItemViewModel item) {
        // Observer slot 0 now follows the new item, so its later change notifications reach
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 822 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only id 0, a whole-object notification, triggers a rebind; changes to single properties are
     * ignored and return false.
     */
    public final boolean onChangeEventModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EventItemViewModel eventItemViewModel = this.item;
        // Either bit means a full recompute; with both clear, nothing below touches the views.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int tagsVisibility;
        String restaurantName;
        String dateSuffix;
        SpannableStringBuilder subtitleBuilder;
        DelayedClickListener clickListener;
        String date;
        String month;
        String eventTitle;
        CharSequence subtitle;
        String[] iconFonts;
        ArrayList tagItems;
        String friendlyTiming;
        float[] iconSizes;
        int[] iconColors;
        // A null item with dirty bits takes the else branch instead: every text and list becomes
        // null, the click listener is removed and the tag row stays VISIBLE.
        if (itemDirtyFlags != 0L && eventItemViewModel != null) {
            iconColors = new int[]{ResourceHelper.getColor(R.color.sushi_orange_300)};
            // A new click listener wrapping the current item is built on each pass, so a tap
            // always refers to the item bound most recently.
            EventItemClickListener eventItemClickListener = new EventItemClickListener(eventItemViewModel);
            clickListener = new DelayedClickListener(eventItemClickListener);
            ZEvent eventData = eventItemViewModel.getEventData();
            ZEvent.DisplayDate displayDate;
            // getEventData() is read again before each derived value; a null event or a null
            // display date makes that value null.
            if (eventData != null && (displayDate = eventData.getDisplayDateObj()) != null) {
                date = displayDate.date;
            } else {
                date = null;
            }
            eventData = eventItemViewModel.getEventData();
            if (eventData != null && (displayDate = eventData.getDisplayDateObj()) != null) {
                dateSuffix = displayDate.suffix;
            } else {
                dateSuffix = null;
            }
            eventData = eventItemViewModel.getEventData();
            eventTitle = eventData != null ? eventData.getTitle() : null;

            // the distance suffix is shown in bold inside the subtitle
            String subtitleText = String.valueOf(eventItemViewModel.buildSubtitle());
            String distanceSuffix = eventItemViewModel.buildDistanceSuffix();
            subtitleBuilder = new SpannableStringBuilder(subtitleText);
            // The suffix text must occur inside the subtitle text, and the span runs from its
            // first occurrence for its length. Example: subtitle "Cafe, 2.1 km" with suffix "2.1
            // km" gives a span from 6 to 12.
            int suffixStart = subtitleText.indexOf(distanceSuffix);
            subtitleBuilder.setSpan(new StyleSpan(1), suffixStart, distanceSuffix.length() + suffixStart, 33);

            // The bold subtitle is what the icon text adapter receives after the bold text is set.
            subtitle = subtitleBuilder;
            // The three one-element arrays describe a single icon: its glyph, orange color and
            // pixel size, matched by index in setSupportIconText.
            iconSizes = new float[]{ResourceHelper.getDimensionPixelSize(R.dimen.textview_highlighter_big)};
            iconFonts = new String[1];
            String locationIcon = ResourceHelper.getString(R.string.icon_font_location_fill);
            iconFonts[0] = locationIcon;

            eventData = eventItemViewModel.getEventData();
            String rawMonth;
            if (eventData != null && (displayDate = eventData.getDisplayDateObj()) != null
                    && (rawMonth = displayDate.month) != null) {
                Locale locale = Locale.getDefault();
                // Upper-casing uses the device's default locale, so the month follows that
                // locale's case rules.
                month = rawMonth.toUpperCase(locale);
            } else {
                month = null;
            }

            eventData = eventItemViewModel.getEventData();
            RestaurantCompact restaurant;
            if (eventData != null) {
                restaurant = eventData.getRestaurant();
            } else {
                restaurant = null;
            }
            restaurantName = restaurant != null ? restaurant.getName() : null;

            eventData = eventItemViewModel.getEventData();
            Iterable eventTypes;
            if (eventData != null && (eventTypes = eventData.getEventTypes()) != null) {
                // The list is presized to the size of the event types when they form a Collection,
                // and to 10 otherwise. Each type becomes a tag with its name and parsed color,
                // wrapped in a GenericItemViewModel.
                tagItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventTypes, 10));
                for (ZEvent.EventType eventType : (Iterable<ZEvent.EventType>) eventTypes) {
                    String name = eventType.name;
                    int color = SpanTextUtils.parseColorSafe(eventType.color);
                    TagsItem.Tag2 tag = new TagsItem.Tag2(name, color);
                    tagItems.add(new GenericItemViewModel(tag));
                }
            } else {
                tagItems = null;
            }

            eventData = eventItemViewModel.getEventData();
            Collection eventTypeCollection;
            // The tag row is shown only for a non-empty type list. An empty list still yields an
            // empty tagItems, which is bound while the row is GONE.
            if (eventData != null && (eventTypeCollection = eventData.getEventTypes()) != null && !eventTypeCollection.isEmpty()) {
                tagsVisibility = View.VISIBLE;
            } else {
                tagsVisibility = View.GONE;
            }

            eventData = eventItemViewModel.getEventData();
            friendlyTiming = eventData != null ? eventData.getFriendlyTiming() : null;
        } else {
            clickListener = null;
            friendlyTiming = null;
            date = null;
            month = null;
            dateSuffix = null;
            tagsVisibility = View.VISIBLE;
            subtitleBuilder = null;
            subtitle = null;
            iconFonts = null;
            iconColors = null;
            eventTitle = null;
            tagItems = null;
            restaurantName = null;
            iconSizes = null;
        }

        if (itemDirtyFlags != 0L) {
            if (subtitleBuilder != null) {
                // The bold text is set first; setSupportIconText is then called with the bold
                // subtitle and the icon settings.
                this.iconText.setText(subtitleBuilder);
            }
            ViewBindings.setSupportIconText(this.iconText, subtitle, iconFonts, iconColors, iconSizes, false);
            // When there is no item this receives null, which removes any earlier click handler
            // from the container.
            this.containerLayout.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.timingView, friendlyTiming);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.monthView, month);
            TextViewBindingAdapter.setText(this.suffixView, dateSuffix);
            TextViewBindingAdapter.setText(this.subtitleText, restaurantName);
            this.flexboxLayout.setVisibility(tagsVisibility);
            // The tag views are rebuilt from tagItems with the layout_tag row layout, after the
            // row's visibility has been set.
            ViewBindings.bindListItems(this.flexboxLayout, tagItems, R.layout.layout_tag);
            TextViewBindingAdapter.setText(this.titleText, eventTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation sets only bit 0x2, which lies within the 0x3 mask, so every view
            // is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item registered in slot 0 is observed, so changes from other slots return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        EventItemViewModel changedItem = (EventItemViewModel) object;
        return onChangeEventModel(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other variable id is rejected with false and leaves the item unchanged.
        if (822 == variableId) {
            setItem((EventItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
