/*
 * Shows the signed-in user's table bookings, optionally filtered to one restaurant passed as the
 * "res_id" extra. onCreate gets a BookingViewModel from BookingViewModelFactory, binds the header
 * and views, and registers a BookingHistoryObserver on the view model's history result before the
 * first load. loadBookingHistory builds a BookingHistoryRequest from the current page, the
 * restaurant id and the stored user id, publishes a loading Resource, and runs the request in a
 * coroutine on the view model's scope. When a screen started with request code 100 returns
 * RESULT_OK, the fragments and adapter are cleared and the history loads again from page 0.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zomato.android.book.R;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.android.book.viewmodels.BookingViewModelGetBookingHistoryClosure;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import app.book.slots.BookingPagerAdapter;
import app.booking.factory.BookingViewModelFactory;
import app.booking.listeners.BaseBookingActivity;
import app.booking.listeners.BookingHistoryObserver;
import app.booking.listeners.BookingHistoryRetryListener;
import app.booking.request.BookingHistoryRequest;
import app.booking.core.BookingConstants;
import app.common.coroutines.CoroutineUtils;
import app.config.token.NetworkUtils;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BookingHistoryActivity extends BaseBookingActivity {
    /**
     * Sentinel meaning no restaurant id was passed; it is set in the static block below.
     */
    public static final int DEFAULT_VALUE;
    /** The request code that a booking's summary is opened with; its result reloads the history. */
    public static final int requestCode = 100;
    public BookingPagerAdapter pageAdapter;
    /**
     * Sent as the request offset; 0 marks a first load, the only one that switches on the
     * full-screen progress view.
     */
    public int page = 0;
    /**
     * 0 means no restaurant filter, because the request gets a restaurant id only when this is
     * non-zero.
     */
    public int restaurantId = 0;
    public ZProgressView progressView;
    public ZTabsLayout tabsLayout;
    public NoSwipeViewPager viewPager;
    public BookingViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_booking_history);
        setupActionBar("", true, 0, null);
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ViewModel model = new ViewModelProvider(this, new BookingViewModelFactory()).get(BookingViewModel.class);
        this.viewModel = (BookingViewModel) model;
        // Missing extras and an explicit 0 both leave restaurantId at 0, which means no filter.
        if (getIntent().getIntExtra("res_id", DEFAULT_VALUE) != DEFAULT_VALUE) {
            this.restaurantId = getIntent().getIntExtra("res_id", DEFAULT_VALUE);
        }
        this.progressView = (ZProgressView) findViewById(R.id.progress_view);
        PageHeaderItem item = new PageHeaderItem(ResourceHelper.getString(R.string.book_table_bookings));
        new PageHeaderViewHolder2(findViewById(R.id.history_page_header)).bind(item);
        this.tabsLayout = (ZTabsLayout) findViewById(R.id.tabs);
        this.viewPager = (NoSwipeViewPager) findViewById(R.id.viewpager);
        this.viewPager.setSwipeable(true);
        // Registered before loadBookingHistory so the observer receives both the loading value and
        // the result, and only while this activity's lifecycle is active.
        this.viewModel.getBookingHistoryResult().observe(this, new BookingHistoryObserver(this));
        loadBookingHistory();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 100 matches requestCode and -1 is Activity.RESULT_OK; any other result leaves the list
        // as it is.
        if (i == 100 && i2 == -1) {
            this.page = 0;
            // Every fragment in the support manager is removed, each in its own transaction, and
            // the adapter is dropped, so the reload starts with nothing from the previous list.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
                    d0Var.remove(fragment);
                    d0Var.commit();
                }
            }
            this.pageAdapter = null;
            loadBookingHistory();
        }
    }

    public void loadBookingHistory() {
        // Only the first page hides the tabs behind the progress view.
        if (this.page == 0) {
            setLoadingState(0);
        }
        String str = BookingConstants.baseUrl;
        BookingHistoryRequest bookingHistoryRequest = new BookingHistoryRequest();
        bookingHistoryRequest.setOffset(this.page);
        int i = this.restaurantId;
        if (i != 0) {
            bookingHistoryRequest.setResId(i);
        }
        BookingViewModel bookingViewModel = this.viewModel;
        // The user id comes from the "uid" preference and defaults to 0, which is sent as "0".
        bookingHistoryRequest.setUserId(String.valueOf(Prefs.getInt("uid", 0)));
        // Publish the loading state before the request starts
        bookingViewModel.getBookingHistoryResult().setValue(Resource.Companion.loading(null));
        // The closure holds the view model and the request; running it in viewModelScope cancels
        // it when the view model is cleared.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(bookingViewModel), null, null, new BookingViewModelGetBookingHistoryClosure(bookingViewModel, bookingHistoryRequest), 3, null);
    }

    /**
     * Static helper that shows the empty or error view, with a retry listener bound to this
     * activity and view.
     */
    public static void setupNoContentView(BookingHistoryActivity bookingHistoryActivity) {
        NoContentView noContentView = (NoContentView) bookingHistoryActivity.findViewById(R.id.no_content);
        noContentView.setOnRefreshClickListener(new BookingHistoryRetryListener(bookingHistoryActivity, noContentView));
        // Type 1 is used while a network connection exists and type 0 when offline.
        if (NetworkUtils.isConnected(bookingHistoryActivity)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
        noContentView.setVisibility(0);
    }

    /**
     * 0 means loading: the progress view is shown (0 is View.VISIBLE) and the tabs and pager are
     * hidden (8 is View.GONE). Any other value does the reverse.
     */
    public final void setLoadingState(int i) {
        if (i == 0) {
            this.progressView.setVisibility(0);
            this.tabsLayout.setVisibility(8);
            this.viewPager.setVisibility(8);
            return;
        }
        this.progressView.setVisibility(8);
        this.tabsLayout.setVisibility(0);
        this.viewPager.setVisibility(0);
    }
}
