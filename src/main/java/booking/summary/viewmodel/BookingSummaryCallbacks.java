/*
 * Receives the presenter's loading callbacks for the booking summary screen and turns a loaded
 * booking into display fields on the shared BookingSummaryViewModel. onComplete clears the failure
 * flag and shows progress, onError hides progress and sets the failure flag, and onCancel only
 * hides progress. onClick2 reads the presenter's restaurant and bookingDetails and builds the
 * header, detail strings, two timeline items, map data, restaurant message, share text, snippet
 * and occasion text. It stores each on the view model and raises a property change right after
 * each store. The click listeners it creates keep the same view model, so they read whatever it
 * holds at the moment of the click.
 */
package booking.summary.viewmodel;

import android.text.TextUtils;

import app.ui.action.ActionData2.ActionCallback;
import app.ui.timeline.item.TimelineItemViewModel;
import app.utils.ResourceHelper;
import booking.utils.BookingFormatter;
import ui.pageheader.PageHeaderViewModel;

import com.zomato.android.book.R;
import com.zomato.android.book.models.ShareDetailsData;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Every callback writes into the one view model passed in here, which also owns the presenter that
 * invokes these callbacks.
 */
public class BookingSummaryCallbacks implements ActionCallback {
    public final BookingSummaryViewModel viewModel;
    public BookingSummaryCallbacks(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // The presenter calls onComplete when a request starts and onClick2 when the booking is loaded.
    @Override
    public void onComplete() {
        // The failure flag is reset and announced before progress is shown, so a request started
        // after an error no longer reports failed while it loads.
        viewModel.failed = false;
        viewModel.notifyPropertyChanged(649);
        viewModel.setProgressVisible(true);
    }

    @Override
    public void onError(String s) {
        viewModel.setProgressVisible(false);
        // Progress goes off first, then the failure flag is set and announced with its own
        // property change.
        viewModel.failed = true;
        viewModel.notifyPropertyChanged(649);
    }

    @Override
    public void onCancel() {
        // Only progress is hidden here; the failure flag keeps whatever value it had before the
        // cancel.
        viewModel.setProgressVisible(false);
    }

    @Override
    public void onClick2() {


        //Header
        String resName = viewModel.bookingData.restaurant.getName();
        // The header title is the restaurant name, and the subtitle stays "" unless the locality
        // text is non-empty.
        PageHeaderItem pageHeaderItem = new PageHeaderItem(resName);
        String subtitle = "";
        if (viewModel.bookingData.restaurant != null && !TextUtils.isEmpty(viewModel.bookingData.restaurant.getLocalityVerbose())) {
            subtitle = viewModel.bookingData.restaurant.getLocalityVerbose();
        }
        pageHeaderItem.setPageSubtitle(subtitle);
        PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
        pageHeaderViewModel.bindItem(pageHeaderItem);
        pageHeaderViewModel.notifyChange();
        // The header view model is fully built, including its menu click listener, before it is
        // stored on the view model and announced, so observers only ever see the finished object.
        pageHeaderViewModel.clickListener = new OrderMenuClickListener(viewModel);
        pageHeaderViewModel.notifyPropertyChanged(352);
        viewModel.pageHeader = pageHeaderViewModel;
        viewModel.notifyPropertyChanged(447);

        //Booking details
        viewModel.bookingDate = BookingFormatter.getBookingDate(viewModel.bookingData.bookingDetails);
        viewModel.notifyPropertyChanged(47);
        // The party size is shown as plain text (a party of 4 becomes "4"), or "" when there are
        // no booking details.
        viewModel.partySize = viewModel.bookingData.bookingDetails != null ? String.valueOf(viewModel.bookingData.bookingDetails.getPartySize()) : "";
        viewModel.notifyPropertyChanged(249);
        // First and last name are joined with a single space.
        viewModel.dinerName =
                viewModel.bookingData.bookingDetails != null
                        ? viewModel.bookingData.bookingDetails.getDinerFirstName() + " " + viewModel.bookingData.bookingDetails.getDinerLastName() : "";
        viewModel.notifyPropertyChanged(245);
        // Phone, preferences and notes below follow one rule: missing details or empty text become
        // "" rather than null.
        viewModel.dinerPhone =
                viewModel.bookingData.bookingDetails != null && !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getDinerPhone()) ?
                        viewModel.bookingData.bookingDetails.getDinerPhone() : "";
        viewModel.notifyPropertyChanged(247);
        viewModel.bookingPreferences =
                viewModel.bookingData.bookingDetails != null && !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingPreferences()) ?
                        viewModel.bookingData.bookingDetails.getBookingPreferences() : "";
        viewModel.notifyPropertyChanged(586);
        viewModel.notes =
                viewModel.bookingData.bookingDetails != null && !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getNotes()) ?
                        viewModel.bookingData.bookingDetails.getNotes() : "";
        viewModel.notifyPropertyChanged(418);

        //Location details
        viewModel.address = viewModel.bookingData.restaurant.getAddress();
        viewModel.notifyPropertyChanged(523);
        // The phone list is a single string; MapClickHandler later splits it on commas and calls
        // the first entry, and the map data below checks it for emptiness.
        viewModel.phoneList = viewModel.bookingData.restaurant.getCuratedPhoneList();
        viewModel.notifyPropertyChanged(532);
        viewModel.notifyPropertyChanged(531);

        //Request status
        String requestStatusTitle = viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null &&
                !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusText()) ?
                viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusText() : "";
        String requestStatusSubtitle = viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null &&
                !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusDesc()) ?
                viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusDesc() : "";
        // The status icon code is remapped for the timeline: 2 becomes 4, 1 becomes 2, and
        // anything else becomes 1, including the 0 used when there is no request status. A server
        // value of 1 therefore yields timeline type 2.
        int icType = viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null ?
                viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusIconType() : 0;
        if (icType == 2) {
            icType = 4;
        } else if ( icType == 1) {
            icType = 2;
        } else {
            icType = 1;
        }
        // The request-status item gets the remapped icon type and no click listener, unlike the
        // booking-status item built below.
        BaseTimeLineData baseTimeLineData = new BaseTimeLineData(requestStatusTitle, requestStatusSubtitle, null, icType, true, false, 1, null, false, null);
        TimelineItemViewModel requestTimelineItem = new TimelineItemViewModel();
        requestTimelineItem.data = baseTimeLineData;
        requestTimelineItem.notifyPropertyChanged(151);
        viewModel.requestTimelineItem = requestTimelineItem;
        viewModel.notifyPropertyChanged(310);

        // The modified flag is remapped the same way for the booking-status item: 2 or 4 becomes
        // 4, 3 becomes 2, and anything else becomes 1, so 3 yields type 2.
        int type = viewModel.bookingData.getModifiedFlagValue();
        if (type == 2 || type == 4) {
            type = 4;
        } else if (type == 3) {
            type = 2;
        } else {
            type = 1;
        }

        // Booking status
        boolean isModifiable = viewModel.bookingData.isModifiable();
        boolean isCancellable = viewModel.bookingData.isCancellable();
        // The edit label appears only when the booking can be modified or cancelled; otherwise it
        // is null, and the same combined flag is passed as the item's enabling boolean.
        String rightTitle = (isModifiable || isCancellable) ? ResourceHelper.getString(R.string.book_edit_booking) : null;
        BaseTimeLineData status = new BaseTimeLineData(viewModel.bookingData.bookingDetails.getStatus(), viewModel.bookingData.bookingDetails.getStatusDescription(), null, type, false, true, 1, rightTitle, (isModifiable | isCancellable), null);

        TimelineItemViewModel statusTimelineItem = new TimelineItemViewModel();
        statusTimelineItem.data = status;
        statusTimelineItem.notifyPropertyChanged(151);
        // ModifyCancelClickListener repeats the modify and cancel checks at click time, so the
        // dialog it opens reflects the presenter's state then, not the state captured here.
        statusTimelineItem.clickListener = new ModifyCancelClickListener(viewModel);
        statusTimelineItem.notifyPropertyChanged(2);
        viewModel.statusTimelineItem = statusTimelineItem;
        viewModel.notifyPropertyChanged(756);

        //Map View
        viewModel.mapImageUrl = viewModel.bookingData.restaurant.getLocation() != null && !TextUtils.isEmpty(viewModel.bookingData.restaurant.getLocation().getMapImageUrlWithoutSize()) ?
                viewModel.bookingData.restaurant.getLocation().getMapImageUrlWithoutSize() : "";
        // The map URL above stays "" when the restaurant has no location or the location gives an
        // empty URL.
        viewModel.notifyPropertyChanged(363);
        viewModel.bookingData.isModifiable();
        viewModel.notifyPropertyChanged(50);
        viewModel.bookingData.isCancellable();
        viewModel.notifyPropertyChanged(46);
        // Must run after address, mapImageUrl and phoneList are stored, because it reads those
        // fields; the last argument is true only when the phone list is non-empty.
        viewModel.mapViewData = new MapViewData(viewModel.address, viewModel.mapImageUrl, new MapClickHandler(viewModel), !TextUtils.isEmpty(viewModel.phoneList));
        viewModel.notifyPropertyChanged(524);

        //Restaurant message
        String message = "";
        // The message stays "" without booking details or with an empty restaurant message.
        // Otherwise the trimmed message is followed by the platform line separator and a sign-off,
        // so "See you soon" from "Cafe X" becomes "See you soon", a new line, then "- the Cafe X
        // team".
        if (viewModel.bookingData.bookingDetails != null) {
            String messageFromRestaurant = viewModel.bookingData.bookingDetails.getMessageFromRestaurant();
            String restaurantName = viewModel.bookingData.restaurant.getName();
            if (!TextUtils.isEmpty(messageFromRestaurant)) {
                message = String.format("%s%n- the %s team", messageFromRestaurant.trim(), restaurantName.trim());
            }
        }
        viewModel.restaurantMessage = message;
        viewModel.notifyPropertyChanged(378);

        // Share view
        ShareDetailsData shareDetailsData = viewModel.bookingData.bookingDetails.getShareDetailsData();
        viewModel.shareButtonText = shareDetailsData != null && !TextUtils.isEmpty(shareDetailsData.getButtonText()) ?
                shareDetailsData.getButtonText() : "";
        viewModel.notifyPropertyChanged(614);
        // The share listener reads the share details again when tapped rather than using the
        // button text stored here.
        viewModel.shareClickListener = new ShareClickListener(viewModel);
        viewModel.notifyPropertyChanged(612);


        //Snippet
        List<SnippetResponseData> snippetList = viewModel.bookingData.bookingDetails.getBookingSnippetsList();
        // The loop stops at the first entry that is not an item-list response with layout type
        // image_text_snippet_type_13. Each matching entry with a non-empty item list posts its
        // first item. Several posts before the main thread runs leave observers with only the last
        // value, as postValue works.
        if (snippetList != null && (!snippetList.isEmpty())) {
            if (null != snippetList && snippetList.size() != 0) {
                for (SnippetResponseData snippetResponseData : snippetList) {
                    Object snippetData = snippetResponseData.getSnippetData();
                    LayoutData layoutData = snippetResponseData.getLayoutData();
                    if (!((null != layoutData && snippetData instanceof SnippetItemListResponse) && (null != layoutData.getSnippetType() &&
                            layoutData.getSnippetType().equals("image_text_snippet_type_13")))) {
                        break;
                    }
                    List<?> itemList = ((SnippetItemListResponse) snippetData).getItemList();
                    if (itemList != null && itemList.size() > 0) {
                        ImageTextSnippetDataType13 imageTextSnippetDataType13 = (ImageTextSnippetDataType13) itemList.get(0);
                        viewModel.snippetLiveData.postValue(imageTextSnippetDataType13);
                    }
                }
            }
        }

        // Booking provider image
        viewModel.providerImage = TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingProviderImage()) ?
                "" : viewModel.bookingData.bookingDetails.getBookingProviderImage();
        // A missing or empty provider image is stored as "".
        viewModel.notifyPropertyChanged(492);

        // Each occasion is shown only when its flag equals exactly 1; any other value leaves it
        // out.
        boolean showOccasion = viewModel.bookingData.bookingDetails.getIsBirthday() == 1;
        boolean showAnniversary = viewModel.bookingData.bookingDetails.getIsAnniversary() == 1;
        boolean showFirstTime = viewModel.bookingData.bookingDetails.getIsFirsttime() == 1;

        String occasionText = "";
        ArrayList<String> occasions = new ArrayList<>(3);
        if (showOccasion) {
            occasions.add(ResourceHelper.getString(R.string.birthday));
        }
        if (showAnniversary) {
            occasions.add(ResourceHelper.getString(R.string.anniversary));
        }
        if (showFirstTime) {
            occasions.add(ResourceHelper.getString(R.string.first_visit));
        }
        // The labels are joined with ", " in the order birthday, anniversary, first visit.
        // Birthday and first visit give "<birthday>, <first visit>", a single occasion gives just
        // its label, and none leaves "".
        int count = occasions.size();
        if (count != 0) {
            StringBuilder textBuilder = new StringBuilder();
            for (int i = 0; i < count - 1; i++) {
                textBuilder.append(occasions.get(i));
                textBuilder.append(", ");
            }
            textBuilder.append(occasions.get(count - 1));
            occasionText = textBuilder.toString();
        }

        viewModel.occasionText = occasionText;
        viewModel.notifyPropertyChanged(685);

        // Progress is hidden only at the end, so it stays visible until every field above has been
        // filled and announced.
        viewModel.setProgressVisible(false);
    }
}
