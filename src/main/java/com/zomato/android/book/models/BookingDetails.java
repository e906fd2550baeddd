/*
 * Holds one table booking as parsed from JSON by Gson. Each annotated field takes the value under
 * the key in its @SerializedName, and plain getters and setters expose those fields one to one.
 * Three nested wrappers read the same booking under the keys "booking", "response" and
 * "upcoming_booking", so one model serves payloads that nest it differently. The class is
 * Serializable, so a whole booking can be passed as one value; Java serialization then needs every
 * non-null nested object, such as the restaurant, time, reasons and snippets, to be Serializable
 * as well.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields keep wire values mostly unconverted: yes/no flags stay ints and times stay strings, and
 * isBookingConfirmed() is the only method here that turns a flag into a boolean.
 */
public class BookingDetails implements Serializable {

    /**
     * Filled by the constructor and overwritten by the "order_id" key when a payload is parsed
     * into this object.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("status_color")
    @Expose
    private String statusColor;

    @SerializedName("status_description")
    @Expose
    private String statusDescription;

    /**
     * Primitive int, so a booking built through the constructor alone holds 0 here; the same goes
     * for every other int field below.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /**
     * Public and without a setter; getBookingReasons() returns this same list, so selection
     * changes made through setSelection on its items stay visible on this booking.
     */
    @SerializedName("reasons")
    @Expose
    public ArrayList<BookRatingReasons> ratingReasonsArrayList;

    /**
     * Raw flag behind isBookingConfirmed(), which treats only 1 as confirmed; public, so code can
     * also write it directly, and there is no setter.
     */
    @SerializedName("is_booking_confirmed")
    @Expose
    public int isBookingConfirmed;

    @SerializedName("diner_first_name")
    @Expose
    private String dinerFirstName;

    @SerializedName("diner_last_name")
    @Expose
    private String dinerLastName;

    @SerializedName("diner_email")
    @Expose
    private String dinerEmail;

    @SerializedName("diner_phone")
    @Expose
    private String dinerPhone;

    @SerializedName("diner_country_id_numeric")
    @Expose
    private int dinerCountryIdNumeric;

    @SerializedName("diner_country_code_numeric")
    @Expose
    private String dinerCountryCodeNumeric;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("booking_type")
    @Expose
    private String bookingType;

    @SerializedName("created_time")
    @Expose
    private String createdTime;

    @SerializedName("time_seated")
    @Expose
    private String timeSeated;

    @SerializedName("time_finished")
    @Expose
    private String timeFinished;

    /**
     * Parsed as a boolean rather than an int flag, and read back through isTimezone().
     */
    @SerializedName("timezone")
    @Expose
    private boolean timezone;

    @SerializedName("time_diff")
    @Expose
    private int timeDiff;

    @SerializedName("session_id")
    @Expose
    private String sessionId;

    @SerializedName("party_size")
    @Expose
    private int partySize;

    @SerializedName("deal_title")
    @Expose
    private String dealTitle;

    @SerializedName("cancellable")
    @Expose
    private int cancellable;

    @SerializedName("cancellable_text")
    @Expose
    private String cancellableText;

    @SerializedName("cancelled_text")
    @Expose
    private String cancelledText;

    @SerializedName("cancel_pop_up_text")
    @Expose
    private String cancelPopupText;

    /**
     * Nested object; null when the "cancel_reasons" key is absent or the booking came from the
     * constructor alone.
     */
    @SerializedName("cancel_reasons")
    @Expose
    private CancelReasons cancellationReasons;

    @SerializedName("modifiable")
    @Expose
    private int modifiable;

    @SerializedName("modified_flag")
    @Expose
    private String modifiedFlag;

    /**
     * The JSON key spellings such as "_u_r_l" are what the payload must contain: renaming the Java
     * field leaves parsing intact, while changing the annotation string breaks the mapping.
     */
    @SerializedName("_u_r_l")
    @Expose
    private String URL;

    @SerializedName("image_u_r_l")
    @Expose
    private String imageURL;

    @SerializedName("map_u_r_l")
    @Expose
    private String mapURL;

    @SerializedName("booking_u_r_l")
    @Expose
    private String bookingURL;

    @SerializedName("deal_id")
    @Expose
    private String dealId;

    @SerializedName("is_firsttime")
    @Expose
    private int isFirsttime;

    @SerializedName("is_birthday")
    @Expose
    private int isBirthday;

    @SerializedName("is_anniversary")
    @Expose
    private int isAnniversary;

    @SerializedName("booking_time")
    @Expose
    private BookingTime bookingTime;

    @SerializedName("deal_description")
    @Expose
    private String dealDescription;

    @SerializedName("booking_amount")
    @Expose
    private String bookingAmount;

    @SerializedName("booking_amount_info")
    @Expose
    private String bookingAmountInfo;

    /**
     * Held as an int although orderId is a String, so comparing the two needs a conversion.
     */
    @SerializedName("previous_order_id")
    @Expose
    private int previousOrderId;

    @SerializedName("zomato_timings")
    @Expose
    public String zomatoTimimgs;

    @SerializedName("past_booking_flag")
    @Expose
    private int pastBookingFlag;

    @SerializedName("waitlist_number")
    @Expose
    private int waitlistNumber;

    @SerializedName("booking_title")
    @Expose
    private String bookingTitle;

    @SerializedName("share_details_data")
    @Expose
    private ShareDetailsData shareDetailsData;

    /**
     * Stored as the general List type; getBookingSnippetsList returns this same reference.
     */
    @SerializedName("snippets")
    @Expose
    private List<SnippetResponseData> snippetsList;

    @SerializedName("message_from_restaurant")
    @Expose
    private String messageFromRestaurant;

    @SerializedName("mapping")
    @Expose
    private Mapping mapping;

    /**
     * continuePolling and stopPolling arrive as separate ints, and nothing in this class keeps
     * them consistent with each other.
     */
    @SerializedName("continue_polling")
    @Expose
    public int continuePolling;

    /**
     * Held as a long here, while BookingHistoryResponse reads the same "polling_frequency" key
     * into an int.
     */
    @SerializedName("polling_frequency")
    @Expose
    public long pollingFrequency;

    @SerializedName("stop_polling")
    @Expose
    private int stopPolling;

    @SerializedName("res_id")
    @Expose
    private int resId;

    @SerializedName("booking_provider_id")
    @Expose
    private int bookingProviderId;

    @SerializedName("booking_provider_res_id")
    @Expose
    private String bookingProviderResId;

    @SerializedName("booking_provider_reservation_id")
    @Expose
    private String bookingProviderReservationId;

    @SerializedName("booking_provider_confirmation_id")
    @Expose
    private String bookingProviderConfirmationId;

    @SerializedName("booking_provider_status")
    @Expose
    private String bookingProviderStatus;

    @SerializedName("booking_provider_name")
    @Expose
    private String bookingProviderName;

    @SerializedName("booking_provider_image")
    @Expose
    private String bookingProviderImage;

    @SerializedName("booking_preferences")
    @Expose
    private String bookingPreferences;

    /**
     * Nested status object that supplies a text, a description and an icon type; null when the key
     * is missing.
     */
    @SerializedName("booking_request_status_data")
    @Expose
    private BookingRequestStatus bookingRequestStatus;

    /**
     * Field name differs from its "booking_from" key; public, and also one of the three values the
     * constructor sets.
     */
    @SerializedName("booking_from")
    @Expose
    public String bookingSource;

    @SerializedName("booking_provider_show_image_on_left")
    @Expose
    private int bookingProviderShowImageOnLeft;

    /**
     * Public with a getter and no setter, so writes go straight to the field.
     */
    @SerializedName("inbound_phone")
    @Expose
    public String inboundPhone;

    /**
     * The only constructor: code that builds a booking directly must pass order id, provider name
     * and source, and every other field keeps its default (null, 0 or false) until a setter runs.
     */
    public BookingDetails(String orderId, String bookingProviderName, String bookingSource) {
        this.orderId = orderId;
        this.bookingProviderName = bookingProviderName;
        this.bookingSource = bookingSource;
    }

    /**
     * Wraps a booking under the "booking" key; BookingHistoryResponse keeps a list of these and
     * unwraps them in getBookings().
     */
    public static class BookingContainer implements Serializable {

        @SerializedName("booking")
        @Expose
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }

    }

    /**
     * Same booking shape, read from a payload that nests it under "response".
     */
    public static class ResponseContainer implements Serializable {

        @SerializedName("response")
        @Expose
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Same booking shape, read from a payload that nests it under "upcoming_booking".
     */
    public static class UpcomingBookingContainer implements Serializable {

        @SerializedName("upcoming_booking")
        @Expose
        public BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * The amount stays the string as received, so any arithmetic needs the caller to parse it
     * first.
     */
    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingAmountInfo() {
        return bookingAmountInfo;
    }

    public String getBookingPreferences() {
        return bookingPreferences;
    }

    public String getBookingProviderConfirmationId() {
        return bookingProviderConfirmationId;
    }

    public int getBookingProviderId() {
        return bookingProviderId;
    }

    public String getBookingProviderImage() {
        return bookingProviderImage;
    }

    public String getBookingProviderName() {
        return bookingProviderName;
    }

    public String getBookingProviderResId() {
        return bookingProviderResId;
    }

    public String getBookingProviderReservationId() {
        return bookingProviderReservationId;
    }

    public int getBookingProviderShowImageOnLeft() {
        return bookingProviderShowImageOnLeft;
    }

    public String getBookingProviderStatus() {
        return bookingProviderStatus;
    }

    /**
     * Returns the live list rather than a copy; null when no reasons were parsed or the booking
     * was built with the constructor alone.
     */
    public ArrayList<BookRatingReasons> getBookingReasons() {
        return ratingReasonsArrayList;
    }

    public BookingRequestStatus getBookingRequestStatus() {
        return bookingRequestStatus;
    }

    /**
     * Returns the stored "snippets" reference, so changes to the returned list change this
     * booking.
     */
    public List<SnippetResponseData> getBookingSnippetsList() {
        return snippetsList;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public BookingTime getBookingTime() {
        return bookingTime;
    }

    public String getBookingTitle() {
        return bookingTitle;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getBookingURL() {
        return bookingURL;
    }

    public String getCancelPopupText() {
        return cancelPopupText;
    }

    /**
     * Returns the raw int; this class assigns no meaning to particular values.
     */
    public int getCancellable() {
        return cancellable;
    }

    public String getCancellableText() {
        return cancellableText;
    }

    public CancelReasons getCancellationReasons() {
        return cancellationReasons;
    }

    public String getCancelledText() {
        return cancelledText;
    }

    /**
     * Reads the same value as the public continuePolling field, so a direct write to that field
     * shows up here.
     */
    public int getContinuePolling() {
        return continuePolling;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getDinerCountryCodeNumeric() {
        return dinerCountryCodeNumeric;
    }

    public int getDinerCountryIdNumeric() {
        return dinerCountryIdNumeric;
    }

    public String getDinerEmail() {
        return dinerEmail;
    }

    public String getDinerFirstName() {
        return dinerFirstName;
    }

    public String getDinerLastName() {
        return dinerLastName;
    }

    public String getDinerPhone() {
        return dinerPhone;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getInboundPhone() {
        return inboundPhone;
    }

    /**
     * The birthday, anniversary and first-time getters all return raw ints rather than booleans.
     */
    public int getIsAnniversary() {
        return isAnniversary;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public int getIsFirsttime() {
        return isFirsttime;
    }

    public String getMapURL() {
        return mapURL;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public String getMessageFromRestaurant() {
        return messageFromRestaurant;
    }

    public int getModifiable() {
        return modifiable;
    }

    public String getModifiedFlag() {
        return modifiedFlag;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPartySize() {
        return partySize;
    }

    public int getPastBookingFlag() {
        return pastBookingFlag;
    }

    /**
     * Returns a long, unlike the int returned by BookingHistoryResponse.getPollingFrequency().
     */
    public long getPollingFrequency() {
        return pollingFrequency;
    }

    public int getPreviousOrderId() {
        return previousOrderId;
    }

    public int getResId() {
        return resId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ShareDetailsData getShareDetailsData() {
        return shareDetailsData;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getStopPolling() {
        return stopPolling;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public String getTimeFinished() {
        return timeFinished;
    }

    public String getTimeSeated() {
        return timeSeated;
    }

    public String getURL() {
        return URL;
    }

    public int getUserId() {
        return userId;
    }

    public int getWaitlistNumber() {
        return waitlistNumber;
    }

    public String getZomatoTimimgs() {
        return zomatoTimimgs;
    }

    /**
     * Only exactly 1 counts as confirmed: 0, 2 or -1 all give false.
     */
    public boolean isBookingConfirmed() {
        return isBookingConfirmed == 1 ? true : false;
    }

    public boolean isTimezone() {
        return timezone;
    }

    /**
     * Setters only assign: none validates or copies its argument, so a list or object passed in
     * stays shared with the caller.
     */
    public void setBookingPreferences(String bookingPreferences) {
        this.bookingPreferences = bookingPreferences;
    }

    public void setBookingProviderConfirmationId(String bookingProviderConfirmationId) {
        this.bookingProviderConfirmationId = bookingProviderConfirmationId;
    }

    public void setBookingProviderId(int bookingProviderId) {
        this.bookingProviderId = bookingProviderId;
    }

    public void setBookingProviderImage(String bookingProviderImage) {
        this.bookingProviderImage = bookingProviderImage;
    }

    public void setBookingProviderName(String bookingProviderName) {
        this.bookingProviderName = bookingProviderName;
    }

    public void setBookingProviderResId(String bookingProviderResId) {
        this.bookingProviderResId = bookingProviderResId;
    }

    public void setBookingProviderReservationId(String bookingProviderReservationId) {
        this.bookingProviderReservationId = bookingProviderReservationId;
    }

    public void setBookingProviderShowImageOnLeft(int bookingProviderShowImageOnLeft) {
        this.bookingProviderShowImageOnLeft = bookingProviderShowImageOnLeft;
    }

    public void setBookingProviderStatus(String bookingProviderStatus) {
        this.bookingProviderStatus = bookingProviderStatus;
    }

    /**
     * Replaces the whole nested status object; passing null clears it.
     */
    public void setBookingRequestStatus(BookingRequestStatus bookingRequestStatus) {
        this.bookingRequestStatus = bookingRequestStatus;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getBookingSnippetsList().
     */
    public void setBookingSnippetsList(List<SnippetResponseData> snippetsList) {
        this.snippetsList = snippetsList;
    }

    public void setBookingTime(BookingTime bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setBookingURL(String bookingURL) {
        this.bookingURL = bookingURL;
    }

    public void setCancellable(int cancellable) {
        this.cancellable = cancellable;
    }

    public void setCancellationReasons(CancelReasons cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    /**
     * Writes the same field that is also public.
     */
    public void setContinuePolling(int continuePolling) {
        this.continuePolling = continuePolling;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setDinerCountryCodeNumeric(String dinerCountryCodeNumeric) {
        this.dinerCountryCodeNumeric = dinerCountryCodeNumeric;
    }

    public void setDinerCountryIdNumeric(int dinerCountryIdNumeric) {
        this.dinerCountryIdNumeric = dinerCountryIdNumeric;
    }

    public void setDinerEmail(String dinerEmail) {
        this.dinerEmail = dinerEmail;
    }

    public void setDinerFirstName(String dinerFirstName) {
        this.dinerFirstName = dinerFirstName;
    }

    public void setDinerLastName(String dinerLastName) {
        this.dinerLastName = dinerLastName;
    }

    public void setDinerPhone(String dinerPhone) {
        this.dinerPhone = dinerPhone;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIsAnniversary(int isAnniversary) {
        this.isAnniversary = isAnniversary;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    public void setIsFirsttime(int isFirsttime) {
        this.isFirsttime = isFirsttime;
    }

    public void setMapURL(String mapURL) {
        this.mapURL = mapURL;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public void setMessageFromRestaurant(String messageFromRestaurant) {
        this.messageFromRestaurant = messageFromRestaurant;
    }

    public void setModifiable(int modifiable) {
        this.modifiable = modifiable;
    }

    public void setModifiedFlag(String modifiedFlag) {
        this.modifiedFlag = modifiedFlag;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Replaces the order id given to the constructor.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public void setPastBookingFlag(int pastBookingFlag) {
        this.pastBookingFlag = pastBookingFlag;
    }

    /**
     * Takes a long, matching the field type here.
     */
    public void setPollingFrequency(long pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public void setPreviousOrderId(int previousOrderId) {
        this.previousOrderId = previousOrderId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShareDetailsData(ShareDetailsData shareDetailsData) {
        this.shareDetailsData = shareDetailsData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * Sets only stopPolling; continuePolling keeps its own value.
     */
    public void setStopPolling(int stopPolling) {
        this.stopPolling = stopPolling;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setTimeFinished(String timeFinished) {
        this.timeFinished = timeFinished;
    }

    public void setTimeSeated(String timeSeated) {
        this.timeSeated = timeSeated;
    }

    public void setTimezone(boolean timezone) {
        this.timezone = timezone;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWaitlistNumber(int waitlistNumber) {
        this.waitlistNumber = waitlistNumber;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setZomatoTimimgs(String zomatoTimimgs) {
        this.zomatoTimimgs = zomatoTimimgs;
    }

}
