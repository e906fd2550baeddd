/*
 * Shows a list of suggested users to follow. onCreate builds five fixed rows (page header, search
 * header, search item, city header and a loading overlay), stores their count as the adapter
 * offset, and then starts a SuggestedUsersFetcher that is given a FollowListener wrapping this
 * activity. onItemUpdated assumes that the fetcher's users list and adapter.snippets share
 * indexes. It adds the offset to a user's index to find and refresh that user's row after a follow
 * or count change. The activity registers with UploadActionHelper in onCreate and unregisters in
 * onDestroy.
 */
package com.application.zomato.nitro.findFriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.User;
import com.library.zomato.ordering.location.model.City;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.restaurant.photos.events.ReviewActionListener;
import app.ui.base.TrackedActivity;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.eventbus.UploadActionHelper;
import app.nitro.findfriends.FetchClickListener;
import app.nitro.findfriends.FindFriendsAdapter;
import app.nitro.findfriends.FollowListener;
import app.nitro.findfriends.FriendsAdapterListener;
import app.nitro.findfriends.SuggestedUsersFetcher;
import app.location.core.LocationController;

import java.util.ArrayList;

/**
 * Implements ReviewActionListener to receive onItemUpdated; onItemEvent is left empty.
 */
public class NitroFindFriendsActivity extends TrackedActivity implements ReviewActionListener {

    public RecyclerView recyclerView;
    /**
     * Owns the users list whose indexes line up with adapter.snippets; onItemUpdated reads it and
     * rewrites entries in place.
     */
    public SuggestedUsersFetcher friendsLoader;
    /**
     * Assigned in onCreate and null before then, which onItemUpdated checks for.
     */
    public FindFriendsAdapter adapter;
    public View rootView;

    /**
     * Acts only on successful events with request code 300 or 301 whose extra data is a User, and
     * only once the adapter has rows; every other event is ignored.
     */
    @Override
    public void onItemUpdated(int requestCode, int actionType, int eventId, Object extraData, int triggerType, boolean success, String message) {
        try {
            if (adapter != null && adapter.items.size() > 0 && (requestCode == 300 || requestCode == 301)
                    && extraData instanceof User && success) {
                User user = (User) extraData;
                if (user != null && friendsLoader != null) {
                    // indexOf matches by User.equals, so the incoming object need not be the
                    // loaded instance; a user not in the list gives -1 and is ignored.
                    int position = friendsLoader.users.indexOf(user);
                    if (position < 0) {
                        return;
                    }
                    FindFriendsAdapter friendsAdapter = adapter;
                    // The new follow state and counts are read from the incoming user, which
                    // carries the updated values.
                    boolean followedByBrowser = user.getFollowedByBrowser();
                    int followersCount = user.getFollowersCount();
                    int reviewCount = user.getReviewsCount();
                    int blogsCount = user.getBlogsCount();
                    // Adapter rows start with the fixed header rows, so list index 0 maps to
                    // adapter row offset; with 5 header rows, user 2 is row 7.
                    int userSnippetPosition = position + friendsAdapter.offset;

                    // snippets can be shorter than the loaded users list, so the bounds check
                    // keeps get() from throwing.
                    if (!CollectionUtils.isNullOrEmpty(friendsAdapter.snippets) && position < friendsAdapter.snippets.size()) {
                        // The snippet is changed in place and only its own row is rebound, e.g.
                        // user index 2 refreshes adapter row 7 and leaves the header rows
                        // untouched.
                        UserSnippetRvData userSnippetRvData = friendsAdapter.snippets.get(position);
                        userSnippetRvData.followedByBrowser = followedByBrowser;
                        userSnippetRvData.updateCountsText(reviewCount, followersCount, blogsCount);
                        friendsAdapter.notifyItemChanged(userSnippetPosition);
                    }

                    // Keep the loaded list in sync with the updated user
                    friendsLoader.users.remove(user);
                    // Removing and re-adding at the same index swaps in the incoming instance and
                    // keeps the order; remove drops the first equal entry, which is the one
                    // indexOf found.
                    friendsLoader.users.add(position, user);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged rather than rethrown, so a failure here does not propagate to
            // the caller of onItemUpdated.
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Item events need no handling on this screen.
     */
    @Override
    public void onItemEvent(int requestCode, int actionType, String authKey, Object extraData) {
    }

    @Override
    public void onDestroy() {
        // Balances the addListener call made in onCreate.
        UploadActionHelper.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_nitro_find_friends, null);
        // Registered before the adapter and loader exist, so onItemUpdated checks both for null in
        // case an event arrives early.
        UploadActionHelper.addListener(this);
        setContentView(rootView);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("fromShowNotification")) {
                bundle.getBoolean("fromShowNotification");
            }
            if (bundle.get("source") != null) {
                bundle.getString("source");
            }
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.complete_details_frag_recycler_view);
        String cityName = "";
        setupToolbar("", true, 0, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FindFriendsAdapter(new FriendsAdapterListener(this));
        recyclerView.setAdapter(adapter);
        // This local variable refers to the same instance as the field, read back from the
        // RecyclerView.
        FindFriendsAdapter adapter = (FindFriendsAdapter) recyclerView.getAdapter();
        // A capacity of 5 matches the fixed rows added below.
        ArrayList<CustomRecyclerViewData> list = new ArrayList<>(5);

        CustomRecyclerViewData pageHeaderData = new PageHeaderData(ResourceHelper.getString(R.string.find_foodies_to_follow), "");
        // Each fixed row gets its own type number (2, 1, 0, 5) that tags its kind for the adapter.
        pageHeaderData.setType(2);
        list.add(pageHeaderData);

        HeaderRvData headerRvData = new HeaderRvData();
        headerRvData.title = ResourceHelper.getString(R.string.search_header);
        headerRvData.setType(1);
        list.add(headerRvData);

        ZListItemData itemData = new ZListItemData();
        itemData.setShowRightArrow(true);
        itemData.setShowTopSeparator(false);
        itemData.setShowBottomSeparator(true);
        itemData.setIconFontColor(ResourceHelper.getColor(R.color.color_text_grey));
        itemData.setTitleColorType(0);
        itemData.setTitleText(ResourceHelper.getString(R.string.search_on_zomato));
        itemData.setIconFontSource(ResourceHelper.getString(R.string.iconfont_search));
        // This second call overrides the false set above, so the row does show a top separator.
        itemData.setShowTopSeparator(true);
        // Uses the int constructor with type 0, so this row's deeplink keeps its initial value.
        list.add(new ZListItemRvData(itemData, 0));

        HeaderRvData cityHeaderData = new HeaderRvData();
        cityHeaderData.setType(5);
        City city = LocationController.Companion.getCurrentCity();
        // With no current city, or a null or empty name, the header falls back to the plain
        // suggested-foodies text; otherwise the city name is formatted into it.
        if (city != null) {
            cityName = city.getName();
        }
        cityHeaderData.title = TextUtils.isEmpty(cityName)
                ? ResourceHelper.getString(R.string.suggested_foodies)
                : ResourceHelper.getStringWithArgs(R.string.suggested_foodies_to_follow_small, cityName);
        list.add(cityHeaderData);

        // The overlay is kept on the adapter field and also added to the list as the last fixed
        // row.
        adapter.overlayData = new NitroOverlayData(3);
        adapter.overlayData.setSizeType(3);
        adapter.overlayData.setOverlayType(2);
        adapter.overlayData.setNcvRefreshClickListener(new FetchClickListener(adapter));
        // The overlay row is the last fixed row, so it counts toward offset.
        list.add(adapter.overlayData);

        // Rows before the user snippets
        adapter.offset = list.size();
        adapter.setItems(list);
        // Loading starts only after offset is set, so result callbacks see the final header
        // offset.
        friendsLoader = new SuggestedUsersFetcher(ZomatoApp.instance.cityId, new FollowListener(this));
        friendsLoader.fetch();
    }

}
