/*
 * Shows leaderboards for a city in three pager tabs: reviews, photos and bloggers. onCreate
 * settles cityId and leaderboardUserId from app state, prefs and intent extras, then installs
 * LeaderboardPagerAdapter. The adapter's instantiateItem inflates or reuses a position-tagged page
 * and calls loadLeaderboard, which starts a LeaderboardTask. The task builds a request URL from
 * cityId, the tab index and login state, and either fetches through ResponseCache or reuses the
 * tab's cached wrapper field. It then fills the page's ListView with a LeaderboardAdapter.
 * onItemUpdated keeps the follow flags in the three adapters in step with follow events, and a
 * city picked through onActivityResult clears the caches and rebuilds the pager.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.LeaderboardWrapper;
import com.application.zomato.data.User;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.zdatakit.userModals.UserCompact;

import app.ui.listeners2.LeaderboardBackClickListener;
import app.ui.listeners2.LeaderboardFollowListener;
import app.ui.listeners2.LeaderboardUserClickListener;
import app.eventbus.UploadActionHelper;
import app.bridge.ResponseCache;
import app.bridge.AppUtils;
import ui.pageheader.PageHeaderViewModel;
import app.restaurant.photos.events.ReviewActionListener;
import app.ui.click.ClickListener;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.ui.base.ToolbarActivity;
import app.ui.binding2.PageHeaderBinding;
import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.image.animation.BannerData;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import com.application.zomato.R;

/**
 * Registers with UploadActionHelper in onCreate and unregisters in onDestroy, so follow updates
 * reach onItemUpdated only while the activity is alive.
 */
public class ShowLeaderboard extends ToolbarActivity implements ReviewActionListener {

    public NoSwipeViewPager viewPager;
    public ShowLeaderboard.LeaderboardPagerAdapter pagerAdapter;
    /**
     * The city the leaderboards are requested for. It starts as zomatoApp.cityId, and a city_id
     * extra or a city returned to onActivityResult overrides it. doInBackground reads it on a
     * worker thread.
     */
    public int cityId = 0;
    public ZomatoApp zomatoApp;
    /**
     * Captured once in onCreate. It decides whether the request URL carries the prefs uid or 0,
     * and whether the points-required footer may be shown.
     */
    public boolean isLoggedIn;
    /**
     * Whose leaderboard this is: the prefs uid unless a user_id extra is given. The points footer
     * appears only when this equals the prefs uid.
     */
    public int leaderboardUserId;
    public LayoutInflater inflater;
    /**
     * Per-tab caches of fetched wrappers: index 0 reviews, 1 photos, 2 blogs. Null means not
     * fetched yet, so the next LeaderboardTask for that tab calls ResponseCache.
     */
    public LeaderboardWrapper reviewLeaderboard;
    public LeaderboardWrapper photoLeaderboard;
    public LeaderboardWrapper blogLeaderboard;
    /**
     * Adapters for the three tabs, created in populateView. onItemUpdated walks each non-null one
     * to update follow flags.
     */
    public ShowLeaderboard.LeaderboardAdapter reviewAdapter;
    public ShowLeaderboard.LeaderboardAdapter photoAdapter;
    public ShowLeaderboard.LeaderboardAdapter blogAdapter;

    /**
     * Hides the page's empty-state view. 8 is View.GONE, so the setter runs only when the view is
     * not already gone.
     */
    public final void hideNoContentView(View view) {
        if (view.findViewById(R.id.leaderboard_no_content).getVisibility() != 8)
            view.findViewById(R.id.leaderboard_no_content).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A city choice arrives with request code 17011 and RESULT_OK (-1) plus extras. city_id
        // goes into cityId, and the toolbar subtitle is set to the top-reviewers string and then
        // to the city name.
        if (requestCode == 17011 && resultCode == -1 && intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("city_id"))
                cityId = bundle.getInt("city_id");
            if (bundle.containsKey("city_name"))
                bundle.getString("city_name");
            ZToolBar zToolBar = getToolbar();
            if (zToolBar != null) {
                zToolBar.setSubtitleString(ResourceHelper.getString(R.string.uppercase_top_reviewers));
                zToolBar.setSubtitleString(bundle.getString("city_name"));
            }
            // Nulling the caches is what makes doInBackground fetch again. Without it, each tab
            // would reuse the previous city's wrapper.
            reviewLeaderboard = null;
            photoLeaderboard = null;
            blogLeaderboard = null;
            // A fresh adapter makes the pager instantiate its pages again, and each instantiation
            // calls loadLeaderboard for the new city.
            pagerAdapter = new ShowLeaderboard.LeaderboardPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here: cityId, leaderboardUserId and inflater must be set before the pager
        // adapter, because the pages it creates inflate through inflater and start tasks that read
        // these fields.
        super.onCreate(bundle);
        setContentView(R.layout.activity_leaderboard);
        getWindow().setBackgroundDrawable(null);
        LayoutInflater.from(this);
        zomatoApp = ZomatoApp.instance;
        // Reflects AppUtils.isUserLoggedIn at creation only; nothing in this activity updates it
        // later.
        if (AppUtils.isUserLoggedIn()) {
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }


        // cityId defaults to the app-wide city, and a city_id extra then overrides it. Example:
        // app city 3 with extra city_id 5 sends requests with city_id=5.
        cityId = 0;
        cityId = zomatoApp.cityId;
        // Defaults to the uid stored in prefs, or 0 when none is stored. A user_id extra overrides
        // it below.
        leaderboardUserId = Prefs.getInt("uid", 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("city_id"))
            cityId = extras.getInt("city_id");

        if (extras != null && extras.containsKey("user_id"))
            leaderboardUserId = extras.getInt("user_id");

        // Fills the page header with the leaderboard title, wrapped in a PageHeaderViewModel over
        // a header item.
        PageHeaderViewModel headerViewModel = new PageHeaderViewModel(new PaymentPageHeaderItem(ResourceHelper.getString(R.string.leaderboard)));
        PageHeaderBinding.bind(findViewById(R.id.page_header)).setHeaderData(headerViewModel);

        // Empty title with back navigation; the back click listener is given this activity.
        setupToolbar("", true, 0, new LeaderboardBackClickListener(this));

        inflater = LayoutInflater.from(this);

        viewPager = (NoSwipeViewPager)findViewById(R.id.leaderboard_pager);
        // A limit of 2 with 3 pages keeps every created tab alive, since any page is within two
        // positions of the others. Swiping between tabs therefore does not destroy pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setSwipeable(true);
        pagerAdapter = new ShowLeaderboard.LeaderboardPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        ((ZIconFontTabLayout)findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // An index extra opens that tab first: 0 reviews, 1 photos, 2 bloggers.
        if (extras != null && extras.containsKey("index")) {
            int index = extras.getInt("index");
            viewPager.setCurrentItem(index);
        }
        // Pairs with removeListener in onDestroy.
        UploadActionHelper.addListener(this);
    }

    @Override
    public void onDestroy() {
        UploadActionHelper.removeListener(this);
        super.onDestroy();
    }

    /**
     * With a network, starts a LeaderboardTask on the thread pool so pages can load in parallel,
     * then hides the empty state. A rejected execution is only logged. Without a network, shows
     * empty state type 0, whose refresh retries this method, and hides the list.
     */
    public void loadLeaderboard(View view, int index) {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            try {
                // The page index is the task's single parameter and picks the leaderboard type in
                // doInBackground.
                new LeaderboardTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{index});
            } catch (RejectedExecutionException exception) {
                ZCrashLogger.logException(exception);
            }
            hideNoContentView(view);
        } else {
            showNoContentView(0, view, index);
            view.findViewById(R.id.leaderboard_list).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the page's empty-state view of the given type. Its refresh click calls loadLeaderboard
     * again with the same page view and index, so a retry redoes the whole network check and
     * fetch.
     */
    public final void showNoContentView(int type, View view, int index) {
        NoContentView noContentView = (NoContentView) view.findViewById(R.id.leaderboard_no_content);
        noContentView.setNoContentViewType(type);
        noContentView.setOnRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View clickedView) {
                ShowLeaderboard.this.loadLeaderboard(view, index);
            }
        });
        noContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads one tab. doInBackground fills leaderboardWrapper from the cache fields or
     * ResponseCache, and onPostExecute renders it into the page view given to the constructor.
     */
    public class LeaderboardTask extends AsyncTask<Integer, Void, Boolean>{

        /**
         * Written on the worker thread in doInBackground and read on the main thread in
         * populateView.
         */
        public LeaderboardWrapper leaderboardWrapper;
        public View view;
        /**
         * Set from the task parameter in doInBackground and used by populateView to pick strings
         * and the adapter field.
         */
        public int index;


        public LeaderboardTask(View view)
        {
            super();
            this.view = view;
        }

        @Override
        public void onPostExecute(Boolean result)
        {
            populateView();
        }

        @Override
        public void onPreExecute()
        {
            // Gives populateView a non-null wrapper if doInBackground throws before assigning one.
            leaderboardWrapper = new LeaderboardWrapper();
        }

        /**
         * Picks one outcome in order. A null wrapper gives empty state type 1 with retry. A
         * wrapper that says not to show gives type 2 with a not-available title. An empty user
         * list gives type 2. Otherwise the list is filled, but only if it has no adapter or an
         * empty one, so a page already filled is not filled again.
         */
        public void populateView()
        {
            if(leaderboardWrapper == null)
            {
                showNoContentView(1, view, index);
            } else
            if(!leaderboardWrapper.shouldShowLeaderboard())
            {
                NoContentView noContentView = (NoContentView)view.findViewById(R.id.leaderboard_no_content);
                noContentView.setNoContentViewType(2);
                noContentView.setTitle(ResourceHelper.getString(R.string.leader_not_available));
                noContentView.setMessage("");
                // The title and message setters above show their text at once.
                noContentView.setVisibility(View.VISIBLE);
            } else
            if(leaderboardWrapper.getLeaderboardUsers().size() == 0)
            {
                // Empty user list: type 2 empty state without a custom title or message.
                NoContentView emptyView = (NoContentView)view.findViewById(R.id.leaderboard_no_content);
                emptyView.setNoContentViewType(2);
                emptyView.setVisibility(View.VISIBLE);
            } else
            if(((ListView)view.findViewById(R.id.leaderboard_list)).getAdapter() == null || ((ListView)view.findViewById(R.id.leaderboard_list)).getAdapter().getCount() == 0)
            {
                // The client entry from getClientInfo is appended after the ranked users, so the
                // adapter's last row is that entry.
                ArrayList<User> users = leaderboardWrapper.getLeaderboardUsers();
                users.add(leaderboardWrapper.getClientInfo());
                if (users.size() > 0) {
                    // Inflated against the list for layout params but not attached. It is added as
                    // a footer only when the points condition below holds.
                    View footerView = inflater.inflate(R.layout.leaderboard_footer, (ViewGroup) view.findViewById(R.id.leaderboard_list), false);
                    // The three branches differ only in the string resource used and in which
                    // adapter field is set.
                    if (index == 0) {
                        // The points footer requires four things: the list has no header views,
                        // pointsRequired is non-zero, the user is logged in, and this leaderboard
                        // belongs to the prefs uid.
                        if (((ListView) view.findViewById(R.id.leaderboard_list)).getHeaderViewsCount() < 1
                                && leaderboardWrapper.getPointsRequired() != 0 && isLoggedIn
                                && leaderboardUserId == Prefs.getInt("uid", 0)) {
                            TextView pointsTextView = (TextView) footerView.findViewById(R.id.leaderboard_points_required);
                            int pointsRequired = leaderboardWrapper.getPointsRequired();
                            String message = ResourceHelper.getStringWithArg(R.string.new_leaderboard_review_initiate, pointsRequired);
                            String pointsString = String.valueOf(pointsRequired);
                            SpannableString spannable = new SpannableString(message);
                            // Bolds the first occurrence of the number in the message;
                            // StyleSpan(1) is Typeface.BOLD. Example: 40 points bolds the two
                            // characters of "40" where indexOf first finds them.
                            spannable.setSpan(new StyleSpan(1), message.indexOf(pointsString), message.indexOf(pointsString) + pointsString.length(), 0);
                            pointsTextView.setText(spannable);
                            ((ListView) view.findViewById(R.id.leaderboard_list)).addFooterView(footerView);
                        }
                        // Type 0 makes each row show review points and review counts.
                        reviewAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_list_item, users, 0);
                        ((ListView) view.findViewById(R.id.leaderboard_list)).setAdapter(reviewAdapter);
                    } else if (index == 1) {
                        if (((ListView) view.findViewById(R.id.leaderboard_list)).getHeaderViewsCount() < 1
                                && leaderboardWrapper.getPointsRequired() != 0 && isLoggedIn
                                && leaderboardUserId == Prefs.getInt("uid", 0)) {
                            TextView pointsTextView = (TextView) footerView.findViewById(R.id.leaderboard_points_required);
                            int pointsRequired = leaderboardWrapper.getPointsRequired();
                            String message = ResourceHelper.getStringWithArg(R.string.new_leaderboard_photo_initiate, pointsRequired);
                            String pointsString = String.valueOf(pointsRequired);
                            SpannableString spannable = new SpannableString(message);
                            spannable.setSpan(new StyleSpan(1), message.indexOf(pointsString), message.indexOf(pointsString) + pointsString.length(), 0);
                            pointsTextView.setText(spannable);
                            ((ListView) view.findViewById(R.id.leaderboard_list)).addFooterView(footerView);
                        }
                        photoAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_list_item, users, 1);
                        ((ListView) view.findViewById(R.id.leaderboard_list)).setAdapter(photoAdapter);
                    } else if (index == 2) {
                        if (((ListView) view.findViewById(R.id.leaderboard_list)).getHeaderViewsCount() < 1
                                && leaderboardWrapper.getPointsRequired() != 0 && isLoggedIn
                                && leaderboardUserId == Prefs.getInt("uid", 0)) {
                            TextView pointsTextView = (TextView) footerView.findViewById(R.id.leaderboard_points_required);
                            int pointsRequired = leaderboardWrapper.getPointsRequired();
                            String message = ResourceHelper.getStringWithArg(R.string.new_leaderboard_blog_initiate, pointsRequired);
                            String pointsString = String.valueOf(pointsRequired);
                            SpannableString spannable = new SpannableString(message);
                            // The catch logs a setSpan failure and the text is still set without
                            // bold. One such failure is indexOf returning -1 when the number is
                            // absent from the message.
                            try {
                                spannable.setSpan(new StyleSpan(1), message.indexOf(pointsString), message.indexOf(pointsString) + pointsString.length(), 0);
                            } catch (Throwable throwable) {
                                ZCrashLogger.logException(throwable);
                            }
                            pointsTextView.setText(spannable);
                            ((ListView) view.findViewById(R.id.leaderboard_list)).addFooterView(footerView);
                        }
                        blogAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_list_item, users, 2);
                        ((ListView) view.findViewById(R.id.leaderboard_list)).setAdapter(blogAdapter);
                    }
                    // Hides the loader and shows the list once an adapter is in place.
                    view.findViewById(R.id.leaderboard_loader).setVisibility(View.GONE);
                    view.findViewById(R.id.leaderboard_list).setVisibility(View.VISIBLE);
                }
                // Clears any empty state left from an earlier offline or failed load.
                hideNoContentView(view);
            }
        }

        @Override
        public Boolean doInBackground(Integer... params)
        {
            // Runs off the main thread. The URL is the server base plus leaderboard_v2.json with
            // city_id, the common query params, a type of review, photo or blog chosen by index,
            // and a user_id that is the prefs uid when logged in and 0 otherwise. Example: logged
            // in, index 1, city 4, uid 77 gives city_id=4, type=photo and user_id=77. Exceptions
            // are logged, not thrown, and the result is always FALSE.
            index = params[0];
            String url;
            try {
                url = AppConfig2.getServer();
                int city = cityId;
                String commonParams = NetworkUtils.getCommonQueryParams();
                // Default URL for reviews with user_id 0. It is kept when index is outside 0 to 2.
                url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=review&network=0&user_id=").append(0).toString();

                if(isLoggedIn)
                {
                    int type = index;
                    if(type == 0)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=review&network=0&user_id=").append(Prefs.getInt("uid", 0)).toString();
                    } else
                    if(type == 1)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=photo&network=0&user_id=").append(Prefs.getInt("uid", 0)).toString();
                    } else
                    if(type == 2)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=blog&network=0&user_id=").append(Prefs.getInt("uid", 0)).toString();
                    }
                } else
                {
                    int type = index;
                    if(type == 0)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=review&network=0&user_id=").append(0).toString();
                    } else
                    if(type == 1)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=photo&network=0&user_id=").append(0).toString();
                    } else
                    if(type == 2)
                    {
                        url = AppConfig2.getServer();
                        city = cityId;
                        commonParams = NetworkUtils.getCommonQueryParams();
                        url += (new StringBuilder("leaderboard_v2.json?city_id=")).append(city).append(commonParams).append("&type=blog&network=0&user_id=").append(0).toString();
                    }
                }
                int selected = index;
                // Fetch only when the selected tab has no cached leaderboard yet
                if((selected == 0 && reviewLeaderboard == null) || (selected == 1 && photoLeaderboard == null) || (selected == 2 && blogLeaderboard == null))
                {
                    // ResponseCache is asked for the object under this URL and the key
                    // leaderboard_wrapper, and the result is cast to LeaderboardWrapper.
                    leaderboardWrapper = (LeaderboardWrapper)ResponseCache.fetchObject(url, "leaderboard_wrapper");
                    // city holds cityId as read before the fetch. The result is cached for the tab
                    // only if cityId has not changed meanwhile, so a city switch during the fetch
                    // does not store the old city's list.
                    if(index == 0 && city == cityId)
                    {
                        // The new wrapper is replaced at once, so the cache holds exactly what
                        // fetchObject returned, including null.
                        reviewLeaderboard = new LeaderboardWrapper();
                        reviewLeaderboard = leaderboardWrapper;
                    }
                    if(index == 1 && city == cityId)
                    {
                        photoLeaderboard = new LeaderboardWrapper();
                        photoLeaderboard = leaderboardWrapper;
                    }
                    if(index == 2 && city == cityId)
                    {
                        blogLeaderboard = new LeaderboardWrapper();
                        blogLeaderboard = leaderboardWrapper;
                    }
                } else
                {
                    // Reuses the cached wrapper, so a page instantiated again for the same tab and
                    // city needs no fetch.
                    if(selected == 0)
                    {
                        leaderboardWrapper = reviewLeaderboard;
                    } else
                    if(selected == 1)
                    {
                        leaderboardWrapper = photoLeaderboard;
                    } else
                    if(selected == 2)
                    {
                        leaderboardWrapper = blogLeaderboard;
                    }
                }
            } catch (Exception exception) {
                ZCrashLogger.logException(exception);
            }
            return Boolean.FALSE;
        }
    }

    @Override
    public void onItemUpdated(int requestType, int status, int position, Object data, int id, boolean success, String message) {
        // Handles only requestType 300 or 301. On success, the User in data is found in each
        // adapter by equality, its followed flag is copied in, and the list is refreshed. On
        // failure, the rows whose id equals id get their followed flag inverted. Any exception is
        // logged.
        try {
            // Sync the follow state of the affected user in each tab's list
            if (reviewAdapter != null && reviewAdapter.users.size() > 0 && (requestType == 300 || requestType == 301) && data instanceof User) {
                if (success) {
                    UserCompact user = (User) data;
                    // indexOf depends on User equality; -1 means the user is not on this tab, and
                    // nothing changes.
                    int indexOf = reviewAdapter.users.indexOf(user);
                    if (indexOf >= 0) {
                        ((User) reviewAdapter.users.toArray()[indexOf]).setFollowedByBrowser(user.getFollowedByBrowser());
                        reviewAdapter.notifyDataSetChanged();
                    }
                } else {
                    int size = reviewAdapter.users.size();
                    // The loop does not stop at a match, so every row with this id is inverted,
                    // not just the first.
                    for (int index = 0; index < size; index++) {
                        if (id == reviewAdapter.users.get(index).getId()) {
                            boolean followedByBrowser = reviewAdapter.users.get(index).getFollowedByBrowser();
                            reviewAdapter.users.get(index).setFollowedByBrowser(!followedByBrowser);
                            reviewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Same success and failure handling for the photos tab.
            if (photoAdapter != null && photoAdapter.users.size() > 0 && (requestType == 300 || requestType == 301)) {
                if (success) {
                    UserCompact user = (User) data;
                    int indexOf = photoAdapter.users.indexOf(user);
                    if (indexOf >= 0) {
                        ((User) photoAdapter.users.toArray()[indexOf]).setFollowedByBrowser(user.getFollowedByBrowser());
                        photoAdapter.notifyDataSetChanged();
                    }
                } else {
                    int size = photoAdapter.users.size();
                    for (int index = 0; index < size; index++) {
                        if (id == photoAdapter.users.get(index).getId()) {
                            boolean followedByBrowser = photoAdapter.users.get(index).getFollowedByBrowser();
                            photoAdapter.users.get(index).setFollowedByBrowser(!followedByBrowser);
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Same success and failure handling for the bloggers tab.
            if (blogAdapter != null && blogAdapter.users.size() > 0 && (requestType == 300 || requestType == 301)) {
                if (success) {
                    UserCompact user = (User) data;
                    int indexOf = blogAdapter.users.indexOf(user);
                    if (indexOf >= 0) {
                        ((User) blogAdapter.users.toArray()[indexOf]).setFollowedByBrowser(user.getFollowedByBrowser());
                        blogAdapter.notifyDataSetChanged();
                    }
                } else {
                    int size = blogAdapter.users.size();
                    for (int index = 0; index < size; index++) {
                        if (id == blogAdapter.users.get(index).getId()) {
                            boolean followedByBrowser = blogAdapter.users.get(index).getFollowedByBrowser();
                            blogAdapter.users.get(index).setFollowedByBrowser(!followedByBrowser);
                            blogAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            ZCrashLogger.logException(exception);
        }
    }

    /**
     * Three fixed pages. Each page view is tagged with its position, so instantiateItem can find
     * one already in the pager and reuse it. As a BannerFactory it also builds BannerData from the
     * tab titles.
     */
    public class LeaderboardPagerAdapter extends PagerAdapter
    implements BannerData.BannerFactory {


        public LeaderboardPagerAdapter()
        {
            super();
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int position)
        {
            View view;
            // Reuses a child of the container that already carries this position tag; otherwise it
            // inflates a new leaderboard_page and tags it.
            if(viewGroup.findViewWithTag(Integer.valueOf(position)) == null)
            {
                view = inflater.inflate(R.layout.leaderboard_page, null);
                view.setTag(Integer.valueOf(position));
            } else
            {
                view = viewGroup.findViewWithTag(Integer.valueOf(position));
            }
            // Loading runs on every instantiation, reused or not. populateView leaves an already
            // filled list as it is.
            loadLeaderboard(view, position);
            // Checked again after loading, so only a newly inflated view is added to the
            // container.
            if(viewGroup.findViewWithTag(Integer.valueOf(position)) == null)
            {
                viewGroup.addView(view);
            }
            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj)
        {
            // Page objects are the page views themselves, so an identity check is enough.
            return view == obj;
        }

        @Override
        public final int getCount()
        {
            // Positions 0 to 2 match the task index used for review, photo and blog requests.
            return 3;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int position, Object obj)
        {
            viewGroup.removeView((View)obj);
        }

        @Override
        public final CharSequence getPageTitle(int position)
        {
            // Any position outside 0 to 2 gets an empty title.
            switch(position){
                default:
                    return "";

                case 0:
                    return ResourceHelper.getString(R.string.reviews);

                case 1:
                    return ResourceHelper.getString(R.string.photos);

                case 2:
                    return ResourceHelper.getString(R.string.b_bloggers);
            }
        }

        @Override
        public BannerData create(int position)
        {
            // Banner for one tab: its position and title string, with the remaining fields empty
            // or null.
            return new BannerData(position, getPageTitle(position).toString(), "", null, null);
        }
}

    /**
     * Generic item events are ignored; follow changes are handled in onItemUpdated.
     */
    @Override
    public void onItemEvent(int requestType, int status, String message, Object data) {
    }

    /**
     * View click handler that routes to onBackPressed.
     */
    public void goBack(View view)
    {
        onBackPressed();
    }

    /**
     * Renders leaderboard users as rows, each with a user snippet, a score line and a rank. Type
     * 0, 1 or 2 picks review, photo or blog figures. users is the list passed to the ArrayAdapter
     * constructor, which lets onItemUpdated edit its elements and call notifyDataSetChanged.
     */
    public class LeaderboardAdapter extends ArrayAdapter<User> {
        /** The screen the rows open other screens from. */
        public final ShowLeaderboard leaderboard = ShowLeaderboard.this;
        /**
         * Holds the snippet of the row bound most recently and is overwritten on each getView.
         */
        public NitroUserSnippet userSnippet;
        public ArrayList<User> users;
        public int type;


        public LeaderboardAdapter(Context context, int resource, ArrayList<User> users, int type)
        {
            super(context, resource, users);
            this.users = users;
            this.type = type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it contains a leaderboard_row; otherwise it inflates a
            // new row. The viewer's prefs uid drives three things on their own row: the follow
            // button is hidden, the highlight is shown, and the rank has no "#".
            int userId = Prefs.getInt("uid", 0);
            View view;
            if (convertView != null && convertView.findViewById(R.id.leaderboard_row) != null) {
                view = convertView.findViewById(R.id.leaderboard_row);
            } else {
                view = inflater.inflate(R.layout.leaderboard_list_item, parent, false);
            }
            User user = users.get(position);
            UserSnippetViewModel snippetData = new UserSnippetViewModel<>();
            snippetData.userName = user.get_name();
            ResourceHelper.getString(R.string.dropdown_follow);
            // The row shows no reviews and followers line under the name.
            snippetData.followersReviewsString = null;
            snippetData.setShowBottomSeparator(false);
            // Hides the follow button on the viewer's own row, since a user cannot follow
            // themselves from here.
            snippetData.showFollowButton = !(userId == user.getId());
            snippetData.imageUrl = user.get_thumb_image();
            snippetData.levelNum = user.getLevelNum();
            // Each level field is set first and then announced through notifyPropertyChanged with
            // its numeric field id.
            snippetData.notifyPropertyChanged(802);
            snippetData.levelColor = AppUtils.parseColor(user.getLevelColor());
            snippetData.notifyPropertyChanged(803);
            snippetData.levelText = user.getLevel();
            snippetData.notifyPropertyChanged(805);
            // 8 is View.GONE and 0 is View.VISIBLE, so the highlight appears only on the row whose
            // user id equals the prefs uid.
            view.findViewById(R.id.leaderboard_own_row_highlight).setVisibility((userId != user.getId()) ? 8 : 0);
            userSnippet = (NitroUserSnippet)view.findViewById(R.id.leaderboard_user_snippet);
            RelativeLayout userLayout = (RelativeLayout)view.findViewById(R.id.leaderboard_user_layout);
            userSnippet.setCompleteSnippetData(snippetData);
            userSnippet.setFollow(user.getFollowedByBrowser());
            // Follow clicks and row clicks both receive this adapter and the row's user.
            userSnippet.setFollowButtonClickInterface(new LeaderboardFollowListener(this, user));
            view.setOnClickListener(new LeaderboardUserClickListener(this, user));
            NitroTextView scoreTextView = (NitroTextView)view.findViewById(R.id.leaderboard_user_score);
            String scoreText;
            int points, count;
            // Any type other than 0 or 1 falls through to blog points and counts.
            if(type == 0)
            {
                points = user.getReviewPoints();
                count = user.getReviewsCount();
                scoreText = ResourceHelper.getStringWithArgs(R.string.leaderboard_review_points, new Object[] {
                        Integer.valueOf(points), Integer.valueOf(count)
                });
            } else
            if(type == 1)
            {
                points = user.getPhotoPoints();
                count = user.getPhotosCount();
                scoreText = ResourceHelper.getStringWithArgs(R.string.leaderboard_photo_points, new Object[] {
                        Integer.valueOf(points), Integer.valueOf(count)
                });
            } else
            {
                points = user.getBlogPoints();
                count = user.getBlogsCount();
                scoreText = ResourceHelper.getStringWithArgs(R.string.leaderboard_blog_points, new Object[] {
                        Integer.valueOf(points), Integer.valueOf(count)
                });
            }
            // Bolds the first occurrence of the points number and of the count number in the
            // formatted text. Each span starts at its number's first index and covers the number's
            // length. Example: 45 points and 7 reviews bolds "45" and "7" where they first appear.
            String pointsString = String.valueOf(points);
            String countString = String.valueOf(count);
            SpannableString spannablestring = new SpannableString(scoreText);
            StyleSpan pointsSpan = new StyleSpan(1);
            int pointsStart = scoreText.indexOf(pointsString);
            int pointsEnd = scoreText.indexOf(pointsString);
            spannablestring.setSpan(pointsSpan, pointsStart, pointsEnd + pointsString.length(), 0);
            StyleSpan countSpan = new StyleSpan(1);
            int countStart = scoreText.indexOf(countString);
            int countEnd = scoreText.indexOf(countString);
            spannablestring.setSpan(countSpan, countStart, countEnd + countString.length(), 0);
            scoreTextView.setText(spannablestring);
            // Other users' rank is shown with "#" in front, as in #5; the viewer's own row shows 5
            // alone.
            String rank = String.valueOf(user.getLeaderboardRank());
            String rankText = rank;
            if(userId != user.getId())
            {
                rankText = (new StringBuilder("#")).append(rank).toString();
            }
            ((NitroTextView)view.findViewById(R.id.leaderboard_rank)).setText(rankText);
            return view;
        }

    }
}
