/*
 * Lists bookings, either upcoming or previous, in a RecyclerView, with paged loading for the
 * previous list and timed polling for bookings still being processed. The host passes each page to
 * addBookings, which appends it and calls updateView; updateView switches between the list and the
 * empty-state view, creates the adapter once, and restarts polling. For a PREVIOUS list, scrolling
 * near the end adds a null placeholder row and asks BookingHistoryActivity for the next page, and
 * the next addBookings removes that placeholder. Each poll is a single Timer task that sends
 * comma-joined order ids to BookingsResponseHandler; polling stops when pollingEnabled is not
 * positive and in onDestroy.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;

import booking.ui.actions.BookingsResponseHandler;
import app.book.slots.BookingHistoryAdapter;
import app.ui.EmptyStateIcons;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

public class BookingsFragment extends Fragment{

    public Activity activity = null;
    /**
     * Seconds between polls, converted to milliseconds when the task is scheduled.
     */
    public int pollInterval;
    /**
     * Any value above zero turns polling on; zero or less stops it.
     */
    public int pollingEnabled;

    public Timer pollTimer;
    public TimerTask pollTask;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Blocks a second page request while one is pending; set after a request is sent and cleared
     * in updateView.
     */
    public boolean loadingMore;
    public boolean hasMore;
    public int lastVisiblePosition;
    public int firstVisiblePosition;
    /**
     * A new page is requested once the last visible row is within this many rows of the end.
     */
    public int prefetchThreshold = 3;
    /**
     * May end with a null element, which is the loading-placeholder row during pagination.
     */
    public ArrayList<BookingDetails> bookings;
    public BookingFragmentType fragmentType = BookingFragmentType.UPCOMING;
    public BookingHistoryAdapter adapter;
    public NoContentView noContentView;

    public BookingsFragment(){
        loadingMore = false;
    }

    public enum BookingFragmentType {
        UPCOMING, PREVIOUS
    }

    /**
     * Each call schedules one new task that runs once after pollInterval seconds, not repeatedly;
     * for example, an interval of 30 fires once at 30000 ms, and a later poll needs another call
     * such as the one in updateView.
     */
    public final void startPolling() {
        if (pollingEnabled > 0) {
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    String orderIds = "";
                    for (BookingDetails bd: bookings) {
                        if (bd.getContinuePolling() == 1) {
                            // Builds a list with a trailing comma, e.g. ids 11 and 42 give
                            // "11,42," which is cut to "11,42" below; with no pollable bookings
                            // the request is skipped.
                            orderIds = new StringBuilder(orderIds).append(bd.getOrderId()).append(",").toString();
                        }
                    }

                    if(!orderIds.isEmpty()) {
                        //remove trailing comma
                        orderIds = orderIds.substring(0, orderIds.length() - 1);
                        try {
                            // Runs the request on the shared thread pool; if the pool rejects it,
                            // the error is logged and this poll is skipped.
                            new BookingsResponseHandler(BookingsFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, orderIds);
                        } catch (RejectedExecutionException e) {
                            ZCrashLogger.logException(e);
                        }
                    }
                }
            };

            if (pollTimer == null) {
                pollTimer = new Timer();
            }

            pollTimer.schedule(pollTask, pollInterval * 1000);
        } else {
            //stop polling
            if (pollTimer != null) {
                // A cancelled Timer cannot schedule again, so it is dropped here and startPolling
                // creates a new one next time polling is enabled.
                pollTimer.cancel();
                pollTimer.purge();
                pollTimer = null;
            }

            if (pollTask != null) {
                pollTask = null;
            }
        }
    }

    /*
    Appends the given bookings to the current list; the list is never cleared here.
     */
    public void addBookings(ArrayList<BookingDetails> bookings, boolean hasMore, int pollInterval, int pollingEnabled) {
        // Paging and polling settings are stored even for an empty page, but an empty page does
        // not refresh the view or restart polling.
        this.hasMore = hasMore;
        this.pollInterval = pollInterval;
        this.pollingEnabled = pollingEnabled;

        if (!bookings.isEmpty()) {
            if (this.bookings == null) {
                //make a new Arraylist if the current is null
                this.bookings = new ArrayList<>(bookings);
            } else {
                // Before new rows are added, the placeholder is removed and reported at its old
                // index, e.g. size 11 with the placeholder at 10 becomes size 10 and
                // notifyItemRemoved(10).
                if (this.bookings.get(this.bookings.size() - 1) == null) { //a trailing null is the loading placeholder
                    this.bookings.remove(this.bookings.size() - 1);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(this.bookings.size());
                    }
                }
                this.bookings.addAll(bookings);
            }

            updateView();
        }
    }

    /**
     * Any exception thrown while updating the views is logged rather than passed to the caller.
     */
    public final void updateView() {
        try {
            if (bookings != null && !bookings.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                noContentView.setVisibility(View.GONE);
                // The adapter and scroll listener are created only on the first non-empty update;
                // later updates just call notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new BookingHistoryAdapter(activity, bookings);
                    recyclerView.setAdapter(adapter);
                    if (fragmentType == BookingFragmentType.PREVIOUS) {
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // This field holds the total item count, not a position. With 20
                                // items and last visible position 17, 20 <= 17 + 3 so a page is
                                // requested; at position 16 it is not.
                                firstVisiblePosition = layoutManager.getItemCount();
                                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                                if (!loadingMore && firstVisiblePosition <= (lastVisiblePosition + prefetchThreshold)) {
                                    if (hasMore) {
                                        //do pagination..
                                        bookings.add(null);
                                        adapter.notifyItemInserted(bookings.size()-1);
                                        if (activity instanceof BookingHistoryActivity) {
                                            ((BookingHistoryActivity) activity).loadBookingHistory();
                                        }
                                        loadingMore = true;
                                    }
                                }
                            }
                        });
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Cleared on every refresh so that further scrolling can request the next page.
                loadingMore = false;
                startPolling();
            } else {
                recyclerView.setVisibility(View.GONE);
                // The list is hidden and the empty-state view shown when there are no bookings,
                // including before the first page arrives.
                recyclerView.removeAllViews();
                noContentView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ZCrashLogger.logException(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as an Activity for the adapter, the string resources and the
        // pagination callback.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookings, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_bookings);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        Bundle bundle = getArguments();
        // The "type" argument must hold a BookingFragmentType; without it the list stays UPCOMING,
        // which also picks the empty-state message below.
        if (bundle != null && bundle.get("type") != null) {
            fragmentType = (BookingFragmentType) bundle.get("type");
        }
        noContentView = (NoContentView) rootView.findViewById(R.id.no_content);
        noContentView.setImageDrawable(EmptyStateIcons.noBookingIcon);
        if (fragmentType == BookingFragmentType.UPCOMING) {
            noContentView.setMessage(activity.getResources().getString(R.string.no_upcoming_bookings));
        } else {
            noContentView.setMessage(activity.getResources().getString(R.string.no_bookings_yet));
        }
        // Applies any bookings already loaded, or the empty state, each time the view is created.
        updateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }

        if (pollTask != null) {
            pollTask = null;
        }
    }
}
