/*
 * Builds the rows of a restaurant list from CustomUserBeenThereData items, choosing a layout by
 * view type 0 to 5: header, restaurant card, loader, separator, filter row or call-to-action. Each
 * restaurant card holder binds one item's RestaurantCompact into a ZV2RestaurantCartType3. Its
 * card tap goes to the adapter's CompactClickCallback, and its right-icon tap goes to
 * RightIconClickListener, which reads the adapter's interaction. The loading footer is appended by
 * AddLoadingItemTask, posted to the main thread, and is removed directly; both paths look only at
 * the last item.
 */
package user.follow.beenthere;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.appsflyer.R;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZCircleIconView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.MultiTagData;
import com.zomato.ui.lib.data.TagData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3;
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.toast.RatingSizeConfig;
import app.ui.callbacks.ActionItemListener;
import app.ui.callbacks.RestaurantClickListener;
import ui.rv.snap.BaseViewHolder;
import ui.rv.snap.BaseViewModel;
import app.ui.binding2.PageHeaderBinding;
import app.filter.CuisineFilterViewHolder;
import ui.pageheader.PageHeaderViewModel;
import app.list.item.GenericItemAdapter;
import app.ui.listing.ReviewLoaderItem;
import app.ui.listing.ReviewLoaderViewHolder;
import app.ui.binding3.ButtonBinding2;
import app.ui.binding3.RestaurantCartBinding;
import app.ui.text.view.TextItemViewModel;
import app.util2.CommonHelpers;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

public class WishlistRecyclerAdapter extends GenericItemAdapter<CustomUserBeenThereData> {

    /**
     * Pixel offsets resolved once in the constructor. They are reused as the horizontal padding
     * and margins of every row type and as the bottom padding of the header and call-to-action
     * rows.
     */
    public final int sidePadding;
    public final int topPadding;
    /**
     * May be null; RestaurantCardClickListener checks it before forwarding a card tap.
     */
    public CompactClickCallback clickListener;

    /**
     * Combined listener type for the adapter's interaction, which bind passes to each card view.
     */
    public interface BeenThereInteraction extends ActionItemListener, RestaurantClickListener {

    }

    public interface CompactClickCallback {
        void onRestaurantClick(RestaurantCompact restaurant, int position);
    }

    /**
     * Assigned from outside the adapter. bind hands it to each card, and RightIconClickListener
     * casts it when the right icon is tapped.
     */
    public BeenThereInteraction interaction;

    /**
     * Stores the card-tap callback, which may be null, and resolves both paddings from dimension
     * resources.
     */
    public WishlistRecyclerAdapter(CompactClickCallback callback) {
        super();
        this.clickListener = callback;
        sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        topPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_between_padding);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // View types: 0 header, 1 restaurant card, 2 loader, 3 separator, 4 filter row, 5
        // call-to-action; any other value returns null.
        switch (viewType) {
            case 0: // Header
                View headerLayout = CommonHelpers.inflateView(
                        parent,
                        R.layout.page_header_layout,
                        parent,
                        false
                );

                // Only the bottom padding is set, and it uses the side-padding value rather than
                // topPadding.
                headerLayout.setPadding(0, 0, 0, sidePadding);
                // The header's model is built from a new PaymentPageHeaderItem when the holder is
                // created; no data from the item is applied here.
                PageHeaderViewModel pageHeaderViewModel =
                        new PageHeaderViewModel(new PaymentPageHeaderItem());

                PageHeaderBinding pageHeaderBinding = PageHeaderBinding.bindView(
                        headerLayout
                );

                pageHeaderBinding.setHeaderData(pageHeaderViewModel);
                return new BaseViewHolder<>(headerLayout, pageHeaderBinding, pageHeaderViewModel);

            case 1: // Restaurant card
                View freshLayout = CommonHelpers.inflateView(
                        parent,
                        R.layout.restaurant_item,
                        parent,
                        false
                );

                // BeenThereBaseHolder is the card holder's view model; its setItem only calls the
                // onItemBound hook.
                BeenThereBaseHolder beenThereBaseHolder = new BeenThereBaseHolder(this);
                RestaurantCartBinding restaurantCartBinding = RestaurantCartBinding.bindView(freshLayout);

                // RestaurantCardViewHolder looks up its child views once, so bind only has to fill
                // them.
                return new RestaurantCardViewHolder(freshLayout, restaurantCartBinding, beenThereBaseHolder);

            case 2: // LOADING
                // The loader row uses ReviewLoaderViewHolder with its own ReviewLoaderItem;
                // AddLoadingItemTask appends items of this type.
                return ReviewLoaderViewHolder.create(parent, new ReviewLoaderItem());

            case 3: // Separator
                // The separator is created in code rather than inflated, so its RecyclerView
                // layout params must be set explicitly.
                NitroZSeparator separator = new NitroZSeparator(parent.getContext());
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // Margins inset the separator by sidePadding on the left and right.
                lp.setMargins(sidePadding, 0, sidePadding, 0);
                separator.setLayoutParams(lp);
                // No binding or model is given, because the separator shows nothing that depends
                // on the item.
                return new BaseViewHolder<>(separator, null, null);

            case 4: // FILTER ROW
                View filterLayout = CommonHelpers.inflateView(
                        parent,
                        R.layout.item_filter_row,
                        parent,
                        false
                );

                // Keeps the layout's own top and bottom padding and replaces only the left and
                // right.
                filterLayout.setPadding(sidePadding,
                        filterLayout.getPaddingTop(),
                        sidePadding,
                        filterLayout.getPaddingBottom()
                );

                final CuisineFilterViewHolder cuisineFilterViewHolder = new CuisineFilterViewHolder(filterLayout);
                // The filter container gets a debounced listener whose click handler does nothing.
                cuisineFilterViewHolder.filterContainer.setOnClickListener(new BeenThereHeaderHolder(this));
                return cuisineFilterViewHolder;

            case 5: //Cta
                View layout = CommonHelpers.inflateView(
                        parent,
                        R.layout.nitro_text_cta,
                        parent,
                        false
                );

                // Call-to-action padding: sidePadding on the left, right and bottom, and
                // topPadding on top.
                layout.setPadding(sidePadding, topPadding, sidePadding, sidePadding);
                TextItemViewModel textItemViewModel = new TextItemViewModel();
                ButtonBinding2 buttonBinding2 = ButtonBinding2.bindView(layout);
                buttonBinding2.setButtonModel(textItemViewModel);
                return new BaseViewHolder<>(buttonBinding2, textItemViewModel);

            default:
                return null;
        }
    }

    // Drops the trailing loading item (type 2), if there is one.
    public void removeLoadingFooter(int position) {
        // A null or empty list returns at once, so the lookup below never reads index -1.
        if (CollectionUtils.isNullOrEmpty(items))
            return;

        int finalPosition = items.size() - 1;
        CustomUserBeenThereData item = (CustomUserBeenThereData) items.get(finalPosition);

        // Only the last item is checked, so a loader anywhere else stays. Example: with 5 items
        // and a loader last, finalPosition is 4, that item is removed, and notifyItemRemoved(4) is
        // sent.
        if (item.getType() == 2) {
            items.remove(finalPosition);
            notifyItemRemoved(finalPosition);
        }
    }

    // Appends a loading item unless the last item already is one.
    public void addLoadingFooter() {
        // A null or empty list never gets a loader from this method.
        if (!CollectionUtils.isNullOrEmpty(items) && ((CustomUserBeenThereData) CommonHelpers.getFromEnd(items, -1)).getType() != 2) {
            // Tasks.call runs AddLoadingItemTask on the main-thread executor, so the list change
            // and notifyItemInserted happen on the UI thread, possibly after this method has
            // returned.
            Tasks.call(TaskExecutors.MAIN_THREAD, new AddLoadingItemTask(this));
        }
    }


    /**
     * Holder for restaurant cards: it finds the card, right icon, note strip and image views once,
     * then fills them in bind for each item.
     */
    public class RestaurantCardViewHolder extends BaseViewHolder {

        // The enclosing adapter, read by the card's click listeners.
        public final WishlistRecyclerAdapter adapter = WishlistRecyclerAdapter.this;

        public ZV2RestaurantCartType3 cartView;
        public ZTextView noteText;
        public LinearLayout noteLayout;
        public ZCircleIconView iconView;
        public ZRoundedImageView imageView;

        /**
         * The view model is passed up to BaseViewHolder, and itemView is used only for view
         * lookups. noteText is searched inside noteLayout, so that layout must contain the text
         * strip.
         */
        public RestaurantCardViewHolder(View itemView, ViewDataBinding binding, BaseViewModel<BaseRestaurantItemRVData> viewModel) {
            super(binding, viewModel);
            cartView = itemView.findViewById(R.id.restaurant);
            iconView = itemView.findViewById(R.id.ok_button);
            noteLayout = itemView.findViewById(R.id.noteLayout);
            noteText = noteLayout.findViewById(R.id.textStrip);
            imageView = itemView.findViewById(R.id.image);
            // Caps the note text width at 50 ems.
            noteText.setMaxEms(50);
        }

        @Override
        public void bind(Object dataObj) {
            // Items bound to this holder must be BaseRestaurantItemRVData, or the cast throws.
            BaseRestaurantItemRVData data = (BaseRestaurantItemRVData) dataObj;
            super.bind(data);
            ZV2RestaurantCartType3 cartView = this.cartView;
            final RestaurantCompact res = data.getRestaurant();
            // Nothing below runs when the item has no restaurant.
            if (res != null) {
                final String resId = res.getName();
                final String resCuisines = res.getCuisines();
                // The subtitle prefers the verbose locality and falls back to the short locality
                // when the verbose text is null or empty.
                final String bearDrawableId = TextUtils.isEmpty(res.getLocalityVerbose()) ?
                        res.getLocality() : res.getLocalityVerbose();

                final String logoUrl = res.getThumbimage();

                // The subtitle list holds a single entry containing one TextData, the locality.
                List<VerticalSubtitleListingData> vssLd = new ArrayList<>();
                List<TextData> tdLd = new ArrayList<>();
                tdLd.add(new TextData(bearDrawableId));
                vssLd.add(new VerticalSubtitleListingData(tdLd));

                // The note strip is shown only when the note title text is non-empty, and it is
                // hidden in every other case, so a recycled holder does not keep an earlier note.
                if (res.getUserNote() != null &&
                        res.getUserNote().getTitle() != null &&
                        res.getUserNote().getTitle().getText() != null &&
                        !TextUtils.isEmpty(res.getUserNote().getTitle().getText())) {
                    noteLayout.setVisibility(View.VISIBLE);
                    noteText.setText(res.getUserNote().getTitle().getText());
                } else {
                    noteLayout.setVisibility(View.GONE);
                }

                // Tags are optional; without a tag list the card gets null tag data.
                MultiTagData mtd = null;
                if (res.getTagsList() != null) {
                    List<TagData> tdList = res.getTagsList();
                    mtd = new MultiTagData(null, tdList, null);
                }
                // Online ordering is always passed as false for these cards.
                final Boolean isOnlineOrderEnabled = Boolean.FALSE;
                final List<RatingSnippetItemData> rsiDList = data.getRatingSnippetItemDataList();
                // Positional constructor that sets the name, cuisines, thumbnail, subtitle,
                // actions, rating snippets, tags and rating size; every other slot is null.
                final V2RestaurantCardDataType3 cd = new V2RestaurantCardDataType3(
                        isOnlineOrderEnabled,
                        new TextData(resId),
                        new TextData(resCuisines),
                        null, new ImageData(logoUrl), vssLd, null,
                        null, null, null, null, null, null, null,
                        null, res.getActions(), null, rsiDList, mtd,
                        null, null, null, null, null, null, null,
                        RatingSizeConfig.sizeName, null,
                        null, null);

                // The card receives the adapter's interaction as it stands at bind time.
                cartView.setInteraction(interaction);
                cartView.setData(cd);
                // requestLayout after setting aspect ratio 2 makes the image measure itself again
                // with that ratio.
                imageView.setAspectRatio(2);
                imageView.requestLayout();
                // A new listener on each bind captures this item's restaurant, replacing the one
                // from the previous item.
                cartView.setOnClickListener(new RestaurantCardClickListener(this, res));

                // The right icon shows only when the restaurant has icon data; it then gets a
                // white circle, grey text and a tap handler.
                if (res.getRightIconData() != null) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.bindData(res.getRightIconData(), View.GONE);
                    iconView.applyCircleStyle(
                            ResourceHelper.getColor3(R.color.sushi_white),
                            0,
                            0);

                    iconView.setTextColor(
                            ResourceHelper.getColor3(R.color.sushi_grey_700)
                    );

                    iconView.setOnClickListener(new RightIconClickListener(this, res));
                } else {
                    // Clearing the listener as well as hiding the icon keeps a recycled holder
                    // from carrying the previous item's handler.
                    iconView.setOnClickListener(null);
                    iconView.setVisibility(View.GONE);
                }
            }
        }
    }

}
