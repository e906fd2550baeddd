/*
 * Holds the booking summary screen's display state, which BookingSummaryCallbacks fills in. It
 * also creates the BookingStatusPresenter that drives those callbacks. The constructor builds the
 * retry listener and two section headers, then either takes a booking handed over in the arguments
 * and fills the screen at once, or asks the presenter to load by order id. onDestroy drops the
 * host and the presenter's callback, stops the polling timer and cancels any in-flight fetch. The
 * accessors return the presenter's booking details and restaurant, or null when there is no
 * presenter.
 */
package booking.summary.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.booking.status.BookingStatusPresenter;
import app.caption.model.HeaderItemData;
import app.ui.action.ActionData2.ActionCallback;
import app.ui.itemclick.ItemBindingModel;
import app.ui.timeline.item.TimelineItemViewModel;
import app.utils.ResourceHelper;
import booking.fetch.BookingDetailsFetcher;
import androidx.lifecycle.MutableLiveData;
import ui.pageheader.PageHeaderViewModel;

import com.zomato.android.book.R;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.Timer;

public class BookingSummaryViewModel extends ViewModel {
    /**
     * The presenter holds the loaded booking, restaurant, polling timer and fetcher; it is created
     * in the constructor and read by every callback and click handler.
     */
    public BookingStatusPresenter bookingData;
    /**
     * Set in the constructor and cleared in onDestroy; each click handler in this package checks
     * it for null first, so taps after destruction do nothing.
     */
    public BookingSummaryHost host;

    public ItemBindingModel<HeaderItemData> bookingDetailsHeader;
    public TimelineItemViewModel requestTimelineItem;
    public TimelineItemViewModel statusTimelineItem;
    public MapViewData mapViewData;
    public ItemBindingModel<HeaderItemData> summaryHeader;
    public PageHeaderViewModel pageHeader;
    /**
     * Receives the first item of a matching image-text snippet, posted from onClick2.
     */
    public MutableLiveData<ImageTextSnippetDataType13> snippetLiveData;
    public View.OnClickListener retryClickListener;
    public View.OnClickListener shareClickListener;
    public BookingSummaryViewModel(Bundle args, BookingSummaryHost bookingSummaryHost) {
        host = bookingSummaryHost;
        snippetLiveData = new MutableLiveData<>();
        // Retry goes back through the presenter, which reports progress and results through
        // BookingSummaryCallbacks again; the field is read at click time, so it is fine that the
        // presenter is assigned after this listener.
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookingData.loadBookingDetails();
            }
        };
        notifyPropertyChanged(401);
        bookingData = new BookingStatusPresenter(args, new BookingSummaryCallbacks(this));
        // Two section headers are built the same way: the restaurant-details header without a
        // separator, and the booking-summary header with one.
        HeaderItemData resHeaderData = new HeaderItemData();
        resHeaderData.setTitle(ResourceHelper.getString(R.string.book_res_details));
        resHeaderData.setShowSeparator(false);
        ItemBindingModel<HeaderItemData> resHeaderModel = new ItemBindingModel<>();
        resHeaderModel.item = resHeaderData;
        resHeaderModel.notifyChange();
        bookingDetailsHeader = resHeaderModel;
        notifyPropertyChanged(17);
        HeaderItemData bookingHeaderData = new HeaderItemData();
        bookingHeaderData.setTitle(ResourceHelper.getString(R.string.title_activity_booking_summary));
        bookingHeaderData.setShowSeparator(true);
        ItemBindingModel<HeaderItemData> bookingHeaderModel = new ItemBindingModel<>();
        bookingHeaderModel.item = bookingHeaderData;
        bookingHeaderModel.notifyChange();
        summaryHeader = bookingHeaderModel;
        notifyPropertyChanged(49);

        // Use the booking handed over by the add-booking flow, or fetch it by order id
        BookingStatusPresenter presenter = bookingData;
        Bundle arguments = presenter.extras;
        if (arguments != null) {
            // In the add-booking path no request is made: the serialized response supplies the
            // booking, order id and restaurant, polling starts if the restaurant reports
            // isMedioSupport, and onClick2 is called directly so the summary fills immediately.
            if (!TextUtils.isEmpty(arguments.getString("source")) && "AddBooking".equals(arguments.getString("source"))) {
                if (arguments.getSerializable("response") != null) {
                    AddBookingResponse response = (AddBookingResponse) arguments.getSerializable("response");
                    if (response != null && response.getBookingDetails() != null) {
                        presenter.bookingDetails = response.getBookingDetails();
                        presenter.bookingId = presenter.bookingDetails.getOrderId();
                        presenter.restaurant = presenter.bookingDetails.getRestaurant();
                        if (presenter.restaurant.isMedioSupport()) {
                            presenter.startPolling();
                        }
                        ActionCallback callback = presenter.target;
                        if (callback != null) {
                            callback.onClick2();
                        }
                    }
                }
            } else if (arguments.getString("order_id") != null) {
                presenter.bookingId = arguments.getString("order_id");
                presenter.mode = arguments.getString("booking_source");
                presenter.loadBookingDetails();
            }
        }
    }

    /**
     * Returns null only when there is no presenter; otherwise it returns whatever details the
     * presenter holds, which may still be null before a load finishes.
     */
    public BookingDetails getBookingDetails() {

        if (bookingData != null) {
            return bookingData.bookingDetails;
        }
        return null;
    }

    public RestaurantCompact getRestaurant() {
        if (bookingData != null) {
            return bookingData.restaurant;
        }
        return null;
    }

    public String bookingDate;
    public String partySize;
    public String dinerName;
    public String dinerPhone;
    public String bookingPreferences;
    public String notes;
    public String address;
    public String phoneList;
    public String mapImageUrl;
    public String restaurantMessage;
    public String providerImage;
    public String shareButtonText;

    public String occasionText;
    /**
     * Toggled through setProgressVisible by the callbacks.
     */
    public boolean progressVisible = false;
    public boolean failed = false;

    /**
     * Notifies bound views whenever progress changes, even when the value is unchanged.
     */
    public void setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        notifyPropertyChanged(217);
    }

    @Override
    public void onDestroy() {
        // The host is cleared first so click handlers stop acting, then the presenter's callback
        // target is detached from this view model.
        host = null;
        BookingStatusPresenter presenter = bookingData;
        presenter.target = null;
        Timer timer = presenter.pollingTimer;
        if (timer != null) {
            // The timer is cancelled, purged of cancelled tasks and dropped, so a later destroy
            // skips this block.
            timer.cancel();
            presenter.pollingTimer.purge();
            presenter.pollingTimer = null;
        }
        if (presenter.pollingTask != null) {
            presenter.pollingTask = null;
        }
        BookingDetailsFetcher fetcher = presenter.cancelRequest;
        if (fetcher != null) {
            // The fetcher's listener is cleared and its Retrofit call cancelled.
            fetcher.listener = null;
            retrofit2.Call<BookingDetails.ResponseContainer> call = fetcher.call;
            if (call != null) {
                call.cancel();
            }
        }
    }
    /** The restaurant number that the user last asked to call, kept for a call after the permission. */
    public CallDetails callDetails;

    /**
     * An immutable pair of a phone number and its index in the restaurant's list.
     */
    public static class CallDetails {
        public final String phoneNumber;
        public final int phoneIndex;

        public CallDetails(String phoneNumber, int phoneIndex) {
            this.phoneNumber = phoneNumber;
            this.phoneIndex = phoneIndex;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getPhoneIndex() {
            return phoneIndex;
        }
    }

    /**
     * The click handlers cast this host to NitroBookingSummaryActivityHost to reach its activity.
     */
    public interface BookingSummaryHost {
        void onCallRequested(String phoneNumber, int phoneIndex);
    }
}
