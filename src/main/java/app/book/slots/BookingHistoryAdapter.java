/*
 * Renders a user's booking history in a RecyclerView, where each non-null BookingDetails in the
 * shared list becomes a booking card and each null entry becomes a progress footer row.
 * getItemViewType returns 1 or 0 depending on whether the entry is null. onCreateViewHolder
 * inflates the card or footer layout for that type, and onBindViewHolder fills the card from the
 * booking and its restaurant. BookingViewHolder looks up every card view once, and each bound card
 * gets a BookingItemClickListener that reaches this adapter through getAdapter to launch the
 * summary screen from the stored activity. The list is kept by reference, so changes the caller
 * makes to it appear after a RecyclerView notify call.
 */
package app.book.slots;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zimageloader.ZImageLoader;

import app.util2.CommonHelpers;
import booking.utils.BookingFormatter;
import app.utils.ResourceHelper;

import java.util.ArrayList;

public class BookingHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity; BookingItemClickListener launches the booking summary from it with
     * startActivityForResult, so the result comes back to this activity.
     */
    public final Activity activity;
    /**
     * Backing list shared with the caller; a null element marks the footer slot, and nulls count
     * toward the item count like any booking.
     */
    public final ArrayList<BookingDetails> bookings;
    /**
     * Wraps the activity with R.style.AppTheme so booking cards inflate with that theme whatever
     * the host's theme is; the footer inflates with the parent's own context instead.
     */
    public final Context themedContext;

    public BookingHistoryAdapter(Activity activity, ArrayList<BookingDetails> fragmentBookings) {
        this.activity = activity;
        themedContext = new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.AppTheme);
        this.bookings = fragmentBookings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //return different view holders based on the view type
        if (viewType == 1) {
            // Type 1 comes from getItemViewType for a non-null booking; every other type falls to
            // the footer branch.
            View v = LayoutInflater.from(themedContext).inflate(R.layout.ordering_item_view, parent, false);
            return new BookingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.progress_footer, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous body; the footer has
            // nothing to bind.
            return new RecyclerView.ViewHolder(v) {};
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders skip binding entirely, so only card positions read from the list here.
        if (holder instanceof BookingViewHolder) {
            final BookingDetails bookingHistoryItemData = bookings.get(position);
            if(bookingHistoryItemData != null) {
                final BookingViewHolder itemHolder = (BookingViewHolder) holder;
                final RestaurantCompact res = bookingHistoryItemData.getRestaurant();
                // The shared layout's tag row is not used for history cards, so it is hidden on
                // every bind.
                itemHolder.tagContainer.setVisibility(View.GONE);
                if(res != null) {
                    itemHolder.restaurantName.setText(res.getName());
                    final String restLocality = res.getLocality();
                    // Prefers the verbose locality and falls back to the short one when the
                    // verbose is null or empty, e.g. an empty verbose value with locality "X"
                    // shows "X".
                    final String restLocalityVerbose = !TextUtils.isEmpty(res.getLocalityVerbose()) ? res.getLocalityVerbose() : restLocality;
                    itemHolder.restaurantAddress.setText(restLocalityVerbose);
                    String imageUrl = ("drawable://" + R.drawable.icon_ads_place_holder);
                    if (!TextUtils.isEmpty(res.getThumbimage())) {
                        imageUrl = res.getThumbimage();
                    }
                    ZImageLoader.loadImage(itemHolder.restaurantThumb, null, imageUrl);
                }
                // Turns the party size into a string by appending it to a builder seeded with an
                // empty string, e.g. 4 becomes "4".
                final String partySize = CommonHelpers.newBuilderWithString("").append(bookingHistoryItemData.getPartySize()).toString();
                // Joins first and last names with one space; by Java string concatenation a null
                // part appears as the text null.
                final String dinerName = bookingHistoryItemData.getDinerFirstName() + " " + bookingHistoryItemData.getDinerLastName();
                // Key 0 is hidden; keys 1-3 show date, guests and name
                ZTextView view = itemHolder.key0Label;
                view.setVisibility(View.GONE);
                itemHolder.value0Layout.setVisibility(View.GONE);
                // Each label and value is reassigned through the same local variable, one view at
                // a time.
                view = itemHolder.key1Label;
                view.setText(ResourceHelper.getString(R.string.book_kit_date));
                view = itemHolder.key2Label;
                view.setText(ResourceHelper.getString(R.string.book_kit_guests));
                view = itemHolder.key3Label;
                view.setText(ResourceHelper.getString(R.string.book_kit_name));
                view = itemHolder.value1Text;
                // The date text is built by BookingFormatter from the whole booking, not from a
                // single field.
                view.setText(BookingFormatter.getDateText(bookingHistoryItemData));
                view = itemHolder.value2Text;
                view.setText(partySize);
                view = itemHolder.value3Text;
                view.setText(dinerName);
                ZIconSupportTextView button = itemHolder.textButton;
                // History cards do not use the layout's action button.
                button.setVisibility(View.GONE);
                ZTextView text = itemHolder.statusText;
                text.setText(bookingHistoryItemData.getStatus());
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for text it cannot parse, so the status colour must
                // come in that form.
                itemHolder.statusText.setTextColor(Color.parseColor(bookingHistoryItemData.getStatusColor()));
                // Setup rating bar here
                if (res != null && res.getRatingSnippetItemDataList() != null) {
                    // Visibility is set in both branches because holders are recycled between
                    // bookings that have rating data and bookings that do not.
                    itemHolder.ratingBar.setVisibility(View.VISIBLE);
                    itemHolder.ratingBar.bindRatingData(res.getRatingSnippetItemDataList(), null);
                } else {
                    itemHolder.ratingBar.setVisibility(View.GONE);
                }
                // A new listener on each bind captures this holder and this booking, so a tap
                // opens the booking the card currently shows.
                itemHolder.itemView.setOnClickListener(new BookingItemClickListener(itemHolder, bookingHistoryItemData));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries give type 0, the progress footer; everything else gives type 1, a booking
        // card.
        return bookings.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Counts every list element, the null footer entry included.
        return bookings.size();
    }

    /**
     * Non-static inner class so each holder can return its enclosing adapter; the fields are
     * public so the binder and click listener can reach them.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the superclass itemView with the same inflated view.
         */
        public View itemView;
        public ZTextView restaurantName;
        public ZTextView restaurantAddress;
        public ZRoundedImageView restaurantThumb;
        public ZTextView statusText;
        public ZTextView key0Label;
        public ZTextView key1Label;
        public ZTextView key2Label;
        public ZTextView key3Label;
        public LinearLayout value0Layout;
        public ZTextView value1Text;
        public ZTextView value2Text;
        public ZTextView value3Text;
        public LinearLayout tagContainer;
        public ZIconSupportTextView textButton;
        public RatingSnippetItem ratingBar;

        public BookingViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            restaurantName = (ZTextView) itemView.findViewById(R.id.restaurant_name);
            restaurantAddress = (ZTextView) itemView.findViewById(R.id.restaurant_address);
            restaurantThumb = (ZRoundedImageView) itemView.findViewById(R.id.restaurant_thumb_image);
            // The status text goes into the layout's delivered_and_rated_text view.
            statusText = (ZTextView) itemView.findViewById(R.id.delivered_and_rated_text);
            textButton = (ZIconSupportTextView) itemView.findViewById(R.id.text_button);
            // Keys
            key0Label = (ZTextView) itemView.findViewById(R.id.key_0);
            key1Label = (ZTextView) itemView.findViewById(R.id.key_1);
            key2Label = (ZTextView) itemView.findViewById(R.id.key_2);
            key3Label = (ZTextView) itemView.findViewById(R.id.key_3);

            value0Layout = (LinearLayout) itemView.findViewById(R.id.value_0_layout);
            ZTextView value0Text = (ZTextView) itemView.findViewById(R.id.value_0);
            value1Text = (ZTextView) itemView.findViewById(R.id.value_1);
            value2Text = (ZTextView) itemView.findViewById(R.id.value_2);
            value3Text = (ZTextView) itemView.findViewById(R.id.value_3);
            ratingBar = (RatingSnippetItem) itemView.findViewById(R.id.ratingBar);

            tagContainer = (LinearLayout) itemView.findViewById(R.id.tag_container);
        }

        // Gives listeners outside this file access to the owning adapter
        public BookingHistoryAdapter getAdapter() {
            return BookingHistoryAdapter.this;
        }

    }
}
