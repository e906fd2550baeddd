/*
 * Observes booking history results and turns each one into the tabbed history screen. On success
 * it advances the activity's page counter by the number of bookings received, creates the pager on
 * the first response, splits the bookings into upcoming and previous lists and hands each list to
 * its tab's fragment. On error or a null result it hides loading and sets up the no-content view.
 * A loading status changes nothing.
 */
package app.booking.listeners;

import android.view.View;

import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;
import com.zomato.commons.network.Resource;

import app.book.slots.BookingPagerAdapter;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public class BookingHistoryObserver implements Observer {
    public final BookingHistoryActivity activity;

    public BookingHistoryObserver(BookingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Resource bookingHistoryResponseResource = (Resource) o;
        if (bookingHistoryResponseResource != null) {
            // Status ordinals: 0 success, 1 error, 2 loading
            switch (bookingHistoryResponseResource.getStatus().ordinal()) {
                case 0:
                    BookingHistoryResponse bookingHistoryResponse = (BookingHistoryResponse) bookingHistoryResponseResource.getData();
                    if(bookingHistoryResponse != null) {
                        // Increase page
                        if(bookingHistoryResponse.getBookings() != null && !bookingHistoryResponse.getBookings().isEmpty()) {
                            // The counter grows by bookings, not by requests: page 20 with a
                            // response of 10 bookings becomes 30, and a null or empty list leaves
                            // it unchanged.
                            activity.page = activity.page + bookingHistoryResponse.getBookings().size();
                        }
                        // Handle only if we have data
                        if (activity.pageAdapter == null) {
                            // The pager and tabs are wired only once; later responses reuse the
                            // same adapter and its two fragments.
                            activity.pageAdapter = new BookingPagerAdapter(activity);
                            activity.viewPager.setAdapter(activity.pageAdapter);
                            activity.tabsLayout.setupWithViewPager(activity.viewPager);
                        }
                        BookingPagerAdapter pageAdapter = activity.pageAdapter;
                        // Create lists to be passed to fragments
                        final ArrayList<BookingDetails> upcoming = new ArrayList<>();
                        final ArrayList<BookingDetails> previous = new ArrayList<>();

                        if(bookingHistoryResponse.getBookings() != null && !bookingHistoryResponse.getBookings().isEmpty()) {
                            for (BookingDetails bookingHistoryItemData : bookingHistoryResponse.getBookings()) {
                                // A booking is previous when its past flag is 1 or its modified
                                // flag equals "2"; everything else is upcoming. The modified flag
                                // must be non-null, because equals is called on it.
                                if (bookingHistoryItemData.getPastBookingFlag() == 1 || bookingHistoryItemData.getModifiedFlag().equals("2")) {
                                    previous.add(bookingHistoryItemData);
                                } else {
                                    upcoming.add(bookingHistoryItemData);
                                }
                            }
                        }
                        // Both tabs receive the same hasMore, since a single response feeds both
                        // lists.
                        final boolean hasMore = bookingHistoryResponse.getHasMore() == 1;
                        // Fragment 0 is the upcoming tab and the only one given the response's
                        // polling frequency and continue flag.
                        pageAdapter.fragments.get(0).addBookings(upcoming, hasMore, bookingHistoryResponse.getPollingFrequency(), bookingHistoryResponse.getContinuePolling());
                        // The previous tab always gets 0 for both polling values.
                        pageAdapter.fragments.get(1).addBookings(previous, hasMore, 0, 0);
                        // Loading is hidden only when response data exists; a success with null
                        // data leaves the loading state as it was.
                        activity.setLoadingState(View.GONE);
                    }
                    break;

                case 1:
                    // will come here in case of error
                    int requestCode = BookingHistoryActivity.requestCode;
                    // The error case ends in the same state as a null resource: loading hidden and
                    // the no-content view set up.
                    activity.setLoadingState(View.GONE);
                    BookingHistoryActivity.setupNoContentView(activity);
                    break;
                case 2:
                    // A loading status needs no action here.
                    break;
            }
        } else {
            // Data couldn't be loaded. Hide shimmers and show the no-content view
            int requestCode = BookingHistoryActivity.requestCode;
            activity.setLoadingState(View.GONE);
            BookingHistoryActivity.setupNoContentView(activity);
        }
    }
}
