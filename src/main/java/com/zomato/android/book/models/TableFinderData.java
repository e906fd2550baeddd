/*
 * Holds the mutable state of a table search and booking: the booking request, restaurant, selected
 * and default dates and times, party size, conditions, sources, a mapping and a request-parameter
 * JSON string. It carries no Gson annotations, so its state comes from other code through the
 * setters and public fields. The getters return the stored references themselves, so a caller
 * changing a returned list changes this object's state.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.booking.request.BookingRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class TableFinderData implements Serializable {
    /**
     * Public and also reachable through getAddBooking and setAddBooking, so writes through either
     * path are seen by both.
     */
    public BookingRequest addBookingRequest;
    /**
     * Kept as an int; this class stores the value without interpreting it.
     */
    private int isPhoneVerificationRequired;
    private Mapping mapping;
    
    /**
     * The lists, mapping, restaurant and party size start null, unlike the string fields, so
     * readers must check them before use.
     */
    private ArrayList<Sources> sourcesList;
    private ArrayList<Conditions> listDimmiConditions;
    /**
     * The date and time strings start as empty strings rather than null, so reading one before any
     * set gives an empty string.
     */
    public String selectedDate = "";
    public String selectedTime = "";
    public String defaultTime = "";
    /**
     * Private, unlike the other date and time fields, so it can only be changed through
     * setSelectedDisplayTime.
     */
    private String selectedDisplayTime = "";
    public String defaultDate = "";
    
    private RestaurantCompact mRestaurant;
    private String mAvailableDealKey = "";
    
    /**
     * Party size is kept as a String, not a number; any parsing is left to callers.
     */
    private String partySize;
    private int user_details_modifiable;
    private String dimmiNotes = "";
    
    /**
     * Holds request parameters as a JSON string, empty by default; this class stores it without
     * parsing or checking it.
     */
    private String reqParamJson = "";
    
    public BookingRequest getAddBooking() {
        return addBookingRequest;
    }
    
    public String getDefaultDate() {
        return defaultDate;
    }
    
    public String getDefaultTime() {
        return defaultTime;
    }
    
    public String getDimmiNotes() {
        return dimmiNotes;
    }
    
    public int getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }
    
    public ArrayList<Conditions> getListDimmiConditions() {
        return listDimmiConditions;
    }
    
    public Mapping getMapping() {
        return mapping;
    }
    
    public String getPartySize() {
        return partySize;
    }
    
    public String getReqParamJson() {
        return reqParamJson;
    }
    
    public String getSelectedDate() {
        return selectedDate;
    }
    
    public String getSelectedDisplayTime() {
        return selectedDisplayTime;
    }
    
    public String getSelectedTime() {
        return selectedTime;
    }
    
    public ArrayList<Sources> getSourcesList() {
        return sourcesList;
    }

    /**
     * The accessor names keep the field names as they stand, including the underscore and the m
     * prefix, so renaming a field means renaming its accessors too.
     */
    public int getUser_details_modifiable() {
        return user_details_modifiable;
    }

    public String getmAvailableDealKey() {
        return mAvailableDealKey;
    }

    public RestaurantCompact getmRestaurant() {
        return mRestaurant;
    }

    /**
     * Sets the same field as the public addBookingRequest, replacing any request already stored.
     */
    public void setAddBooking(
            BookingRequest addBookingRequest) {
        this.addBookingRequest = addBookingRequest;
    }
    
    public void setDefaultDate(String defaultDate) {
        this.defaultDate = defaultDate;
    }
    
    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }
    
    public void setDimmiNotes(String dimmiNotes) {
        this.dimmiNotes = dimmiNotes;
    }
    
    public void setIsPhoneVerificationRequired(int isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }
    
    public void setListDimmiConditions(ArrayList<Conditions> listDimmiConditions) {
        this.listDimmiConditions = listDimmiConditions;
    }
    
    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }
    
    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }
    
    public void setReqParamJson(String reqParamJson) {
        this.reqParamJson = reqParamJson;
    }
    
    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
    
    public void setSelectedDisplayTime(String selectedDisplayTime) {
        this.selectedDisplayTime = selectedDisplayTime;
    }
    
    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }
    
    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list are visible here.
     */
    public void setSourcesList(ArrayList<Sources> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public void setUser_details_modifiable(int user_details_modifiable) {
        this.user_details_modifiable = user_details_modifiable;
    }

    public void setmAvailableDealKey(String mAvailableDealKey) {
        this.mAvailableDealKey = mAvailableDealKey;
    }

    public void setmRestaurant(RestaurantCompact mRestaurant) {
        this.mRestaurant = mRestaurant;
    }
}
