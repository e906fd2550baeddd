/*
 * Carries booking settings decoded by Gson: reservation limits, button and notice texts,
 * phone-verification settings, the user and restaurant, default party sizes, slot type and
 * sessions, request parameters and several integer flags. Sources and slot sessions arrive as
 * lists of Container wrappers. getSourcesList and getSlotSessions unwrap them into plain lists,
 * caching the result in listSources and listSlotSessions, and the matching setters wrap plain
 * lists back into containers. RequestParam and its nested RequestOption describe named request
 * parameters with a label and value/label options. Apart from additionalRequestRequired, which
 * also has a boolean helper, flag fields are returned as raw numbers for callers to interpret.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigResponse implements Serializable {
    public static final String TIMESLOT = "timeslot";
    public static final String SESSION = "session";
    @SerializedName("is_additional_request_required")
    @Expose
    private int additionalRequestRequired;
    /**
     * Kept as the raw JSON string; no parsing or unit handling happens in this class, and the same
     * is true of reservationLeadTime.
     */
    @SerializedName("max_advance_reservation")
    @Expose
    private String maxAdvanceReservation;
    @SerializedName("reservation_lead_time")
    @Expose
    private String reservationLeadTime;
    @SerializedName("country_flag")
    @Expose
    private String countryFlagUrl;
    @SerializedName("restaurant_notice")
    @Expose
    private String restaurantNotice;
    @SerializedName("book_button_heading")
    @Expose
    private String bookButtonHeading;
    @SerializedName("book_button_subheading")
    @Expose
    private String bookButtonSubheading;
    /**
     * Boxed, unlike the int flags, so a missing key leaves null and callers of
     * getIsPhoneVerificationRequired must check for null before unboxing.
     */
    @SerializedName("is_phone_verification_required")
    @Expose
    private Integer isPhoneVerificationRequired;
    @SerializedName("phone_country_code")
    @Expose
    private String phoneCountryCode;
    @SerializedName("phone_iso_code")
    @Expose
    private String phoneIsoCode;

    @Expose
    @SerializedName("reservation_slot_span")
    private Integer reservationSlotSpan;
    @Expose
    @SerializedName("phone_country_id")
    private Integer phoneCountryId;
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;
    /**
     * Public and initialised to an empty list, yet setSourcesList can set it to null;
     * getSourcesList checks for both cases.
     */
    @Expose
    @SerializedName("sources")
    public ArrayList<Sources.Container> sourcesContainers = new ArrayList<>();
    /**
     * Holds the list last built by getSourcesList, and it is also what getSourcesList returns when
     * there are no containers.
     */
    private ArrayList<Sources> listSources;
    @Expose
    @SerializedName("default_max_party_size")
    private Integer defaultMaxPartySize;
    @Expose
    @SerializedName("default_min_party_size")
    private Integer defaultMinPartySize;
    @Expose
    @SerializedName("slot_sessions")
    private List<SlotSession.Container> slotSessionsContainer = new ArrayList<>();
    private ArrayList<SlotSession> listSlotSessions;
    @SerializedName("slot_type")
    @Expose
    private String slotType;
    @SerializedName("userdetails_modifiable")
    @Expose
    private int userDetailsModifiable;
    @SerializedName("req_params")
    @Expose
    private List<RequestParam> reqParams = new ArrayList<>();
    @SerializedName("requires_slotlock")
    @Expose
    private int requiresSlotlock;

    /**
     * One request parameter from req_params: a name, a display label and the options offered for
     * it; it has getters only, so its fields are filled by Gson.
     */
    public class RequestParam{

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("options")
        @Expose
        private List<RequestOption> options = new ArrayList<>();

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public List<RequestOption> getOptions() {
            return options;
        }

        /**
         * A single option of a RequestParam, pairing a value with its label.
         */
        public class RequestOption{


            @SerializedName("value")
            @Expose
            private String value;

            @SerializedName("label")
            @Expose
            private String label;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public int getAdditionalRequestRequired() {
        return additionalRequestRequired;
    }

    public String getMaxAdvanceReservation() {
        return maxAdvanceReservation;
    }

    public String getReservationLeadTime() {
        return reservationLeadTime;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public String getRestaurantNotice() {
        return restaurantNotice;
    }

    public String getBookButtonHeading() {
        return bookButtonHeading;
    }

    public String getBookButtonSubheading() {
        return bookButtonSubheading;
    }

    public Integer getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhoneIsoCode() {
        return phoneIsoCode;
    }

    public void setAdditionalRequestRequired(int additionalRequestRequired) {
        this.additionalRequestRequired = additionalRequestRequired;
    }

    public void setBookButtonHeading(String bookButtonHeading) {
        this.bookButtonHeading = bookButtonHeading;
    }

    public void setBookButtonSubheading(String bookButtonSubheading) {
        this.bookButtonSubheading = bookButtonSubheading;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public void setIsPhoneVerificationRequired(Integer isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    public void setMaxAdvanceReservation(String maxAdvanceReservation) {
        this.maxAdvanceReservation = maxAdvanceReservation;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPhoneIsoCode(String phoneIsoCode) {
        this.phoneIsoCode = phoneIsoCode;
    }

    public void setReservationLeadTime(String reservationLeadTime) {
        this.reservationLeadTime = reservationLeadTime;
    }

    public void setRestaurantNotice(String restaurantNotice) {
        this.restaurantNotice = restaurantNotice;
    }

    public Integer getReservationSlotSpan() {
        return reservationSlotSpan;
    }

    public void setReservationSlotSpan(Integer reservationSlotSpan) {
        this.reservationSlotSpan = reservationSlotSpan;
    }

    public Integer getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(Integer phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public ArrayList<Sources> getSourcesList() {
        // With no containers this returns the stored listSources instead of a fresh empty list, so
        // after setSourcesList(null) it still hands back the list built by the previous call, or
        // null if none was ever built.
        if(sourcesContainers == null || sourcesContainers.isEmpty()){
            return listSources;
        }
        listSources = new ArrayList<>(sourcesContainers.size());
        for(Sources.Container container : sourcesContainers){
            // Null containers and wrappers with no source are skipped, so the result can be
            // shorter than sourcesContainers.
            if(container!=null && container.getSources() != null){
                listSources.add(container.getSources());
            }
        }
        return listSources;
    }

    public void setSourcesList(ArrayList<Sources> sources){
        // Null and empty inputs both set the containers to null, which makes getSourcesList fall
        // back to its cached list.
        if(sources == null || sources.isEmpty()){
            this.sourcesContainers = null;
            return;
        }
        ArrayList<Sources.Container> sourcesContainers = new ArrayList<>(sources.size());
        for(Sources source : sources){
            Sources.Container container = new Sources.Container();
            container.setSources(source);
            sourcesContainers.add(container);
        }
        this.sourcesContainers = sourcesContainers;
    }

    public Integer getDefaultMaxPartySize() {
        return defaultMaxPartySize;
    }

    public Integer getDefaultMinPartySize() {
        return defaultMinPartySize;
    }

    public void setDefaultMaxPartySize(Integer defaultMaxPartySize) {
        this.defaultMaxPartySize = defaultMaxPartySize;
    }

    public void setDefaultMinPartySize(Integer defaultMinPartySize) {
        this.defaultMinPartySize = defaultMinPartySize;
    }

    public List<SlotSession> getSlotSessions() {
        // Returns null for a null or empty container list; otherwise each call rebuilds
        // listSlotSessions, replacing the earlier list object.
        if(slotSessionsContainer == null || slotSessionsContainer.size() == 0){
            return null;
        }
        listSlotSessions = new ArrayList<>(slotSessionsContainer.size());
        for(int i = 0; i < slotSessionsContainer.size(); i++){
            if(slotSessionsContainer.get(i) != null && slotSessionsContainer.get(i).getSlotSession() != null) {
                listSlotSessions.add(slotSessionsContainer.get(i).getSlotSession());
            }
        }
        return listSlotSessions;
    }

    public void setSlotSessions(ArrayList<SlotSession> slotSessions){
        // Only a null argument clears the containers; an empty list leaves an empty container
        // list, which getSlotSessions still reports as null.
        if(slotSessions == null){
            this.slotSessionsContainer = null;
            return;
        }
        ArrayList<SlotSession.Container> slotSessionsContainer= new ArrayList<>(slotSessions.size());
        for(SlotSession slotSession : slotSessions){
            // Null sessions are wrapped too and are dropped again by getSlotSessions.
            SlotSession.Container container = new SlotSession.Container();
            container.setSlotSession(slotSession);
            slotSessionsContainer.add(container);
        }
        this.slotSessionsContainer = slotSessionsContainer;
    }


    public String getSlotType() {
        return slotType;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public int getUserDetailsModifiable() {
        return userDetailsModifiable;
    }

    public void setUserDetailsModifiable(int userDetailsModifiable) {
        this.userDetailsModifiable = userDetailsModifiable;
    }

    public boolean isAdditionalRequestRequired() {
        // Compares through the getter, so 1 gives true and 0, a missing key or any other number
        // such as 2 gives false.
        return getAdditionalRequestRequired() == 1;
    }

    public List<RequestParam> getReqParams() {
        return reqParams;
    }

    public void setReqParams(List<RequestParam> reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * Returned as the raw int with no boolean helper, so each caller decides what a non-zero value
     * means.
     */
    public int getRequiresSlotlock() {
        return requiresSlotlock;
    }

    public void setRequiresSlotlock(int requiresSlotlock) {
        this.requiresSlotlock = requiresSlotlock;
    }

}
