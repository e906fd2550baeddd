/*
 * Gson model for an event post, the MerchantPost subtype chosen when a post's type is "event".
 * JSON keys map onto fields through @SerializedName, and nested static classes model the
 * sub-objects: the booking link, the split display date, type tags, and the wrapper shapes used by
 * event lists. Most getters return fields as stored, but the title and description getters convert
 * HTML to text, getRestaurant reconciles two restaurant fields, and int flags are exposed as
 * booleans.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZEvent extends MerchantPost {
    /**
     * Type string that ZMerchantPost.deserializeMerchantPost matches to pick ZEvent, and that the
     * ZMerchantPost(MerchantPost) constructor writes back for ZEvent instances.
     */
    public static final String POST_TYPE = "event";

    @SerializedName("book_link_obj")
    @Expose private BookLinkData bookLinkData;

    /**
     * Structured date read from "date_obj", kept apart from the plain displayDate string; neither
     * is derived from the other.
     */
    @SerializedName("date_obj")
    @Expose  private DisplayDate displayDateObj;

    /**
     * Date split into day, month and suffix parts, each defaulting to an empty string.
     */
    public static class DisplayDate implements Serializable {

        @SerializedName("date")
        @Expose public  String date = "";

        @SerializedName("month")
        @Expose public  String month = "";

        @SerializedName("suffix")
        @Expose public String suffix = "";

    }

    @SerializedName("restaurant")
    @Expose public RestaurantCompact restaurant;

    @SerializedName("friendly_timing_str")
    @Expose public String friendlyTiming;

    @SerializedName("friendly_timing_str_long")
    @Expose public String friendlyTimingDetailPage;

    /**
     * Matches a list response shaped as {"zomato_events": [{"event": {...}}, ...]}, where each
     * event sits inside its own Container.
     */
    public static class ArrayContainer implements Serializable {
        @SerializedName("zomato_events")
        @Expose public ArrayList<Container> eventsContainer;

        /**
         * Builds a new list on each call by unwrapping the containers in order, so edits to the
         * returned list leave eventsContainer unchanged; a container whose event is null adds a
         * null entry.
         */
        public ArrayList<ZEvent> getEvents(){
            ArrayList<ZEvent> events = new ArrayList<ZEvent>();
            for (Container container: eventsContainer) {
                events.add(container.getEvent());
            }
            return events;
        }

        /**
         * Replaces eventsContainer with fresh wrappers, one per event in the same order, so a
         * later getEvents returns the same events in that order.
         */
        public void setEvents(ArrayList<ZEvent> eventsArray) {
            eventsContainer = new ArrayList<Container>();
            for (ZEvent event : eventsArray) {
                Container eventContainer = new Container();
                eventContainer.setEvent(event);
                eventsContainer.add(eventContainer);
            }
        }
    }

    /**
     * Single-key wrapper {"event": ...} around one ZEvent.
     */
    public static class Container implements Serializable {
        @SerializedName("event")
        @Expose public ZEvent event;

        public ZEvent getEvent() {
            return event;
        }

        public void setEvent(ZEvent event) {
            this.event = event;
        }
    }


    @SerializedName("event_id")
    @Expose  public int id = 0;

    @SerializedName("start_time")
    @Expose  public String startTime = "";

    @SerializedName("start_date")
    @Expose  public String startDate = "";

    @SerializedName("end_date")
    @Expose  public String endDate = "";

    @SerializedName("end_time")
    @Expose public String endTime = "";

    /**
     * Stored as an int flag: isActive() is true only for exactly 1, and setActive writes 1 or 0.
     */
    @SerializedName("is_active")
    @Expose public int isActive = 1;

    /**
     * Same 1/0 convention as isActive, read through isValid() and written by setValid.
     */
    @SerializedName("is_valid")
    @Expose public int isValid = 1;

    @SerializedName("date_added")
    @Expose  public String dateAdded = "";

    /**
     * Photos arrive wrapped in ZPhotoDetails.Container objects; getEventPhotos unwraps them.
     */
    @SerializedName("photos")
    @Expose public ArrayList<ZPhotoDetails.Container> eventPhotoContainers = new ArrayList<ZPhotoDetails.Container>();

    /**
     * Older list form of the restaurant; getRestaurant reads its first entry only when the single
     * restaurant field is null.
     */
    @SerializedName("restaurants")
    @Expose @Deprecated
    public ArrayList<RestaurantCompact> restaurants = new ArrayList<RestaurantCompact>();

    @SerializedName("share_url")
    @Expose  public String shareUrl = "";

    @SerializedName("title")
    @Expose public String title = "";

    @SerializedName("description")
    @Expose public String description = "";

    @SerializedName("disclaimer")
    @Expose public String disclaimer = "";

    @SerializedName("display_date")
    @Expose public  String displayDate = "";

    @SerializedName("display_time")
    @Expose public String displayTime = "";

    @SerializedName("is_zomato_event")
    @Expose
    public boolean zomatoEvent = false;

    @SerializedName("distance_str")
    @Expose
    public String distanceText = "";

    /**
     * Type tags of name and color; getEventTypes hands out this list itself, not a copy.
     */
    @SerializedName("types")
    @Expose private List<EventType> eventTypes = new ArrayList<ZEvent.EventType>();

    public static class EventType implements Serializable {

        @SerializedName("name")
        @Expose public String name = "";

        @SerializedName("color")
        @Expose public String color = "";

    }

    public static class BookLinkData implements Serializable {
        @SerializedName("link")
        @Expose public String link = "";

        @SerializedName("title")
        @Expose public String title = "";
    }

    public BookLinkData getBookLinkData() {
        return bookLinkData;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    /**
     * Returns the description after Strings.htmlToText, while setDescription stores the raw text,
     * so reading back after a set can give a different string.
     */
    public String getDescription() {
        return Strings.htmlToText(description);
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public DisplayDate getDisplayDateObj() {
        return displayDateObj;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns a new list on each call; a null eventPhotoContainers yields an empty list, otherwise
     * each container's details are added in order.
     */
    public ArrayList<ZPhotoDetails> getEventPhotos() {
        ArrayList<ZPhotoDetails> detailsList = new ArrayList<ZPhotoDetails>();
        if(eventPhotoContainers != null){
            for(ZPhotoDetails.Container photoContainer: eventPhotoContainers){
                detailsList.add(photoContainer.getPhotoDetails());
            }
        }
        return detailsList;
    }

    public List<EventType> getEventTypes() {
        return eventTypes;
    }

    public String getFriendlyTiming() {
        return friendlyTiming;
    }

    public String getFriendlyTimingDetailPage() {
        return friendlyTimingDetailPage;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns null when restaurant is null and restaurants is null or empty.
     */
    public RestaurantCompact getRestaurant() {

        // Prefer the single restaurant, else fall back to the first entry of the deprecated list
        if(restaurant != null){
            return restaurant;
        }else if(CollectionUtils.isNullOrEmpty(restaurants)){
            return null;
        }else{
            return restaurants.get(0);
        }
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same HTML-to-text conversion as getDescription; the stored title stays raw.
     */
    public String getTitle() {
        return Strings.htmlToText(title);
    }

    /**
     * Only 1 counts as active; 0 or any other number gives false.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    public boolean isValid() {
        return isValid == 1;
    }

    public boolean isZomatoEvent() {
        return zomatoEvent;
    }

    public void setActive(boolean active) {
        isActive = active ? 1 : 0;
    }

    public void setBookLinkData(BookLinkData bookLinkData) {
        this.bookLinkData = bookLinkData;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValid(boolean valid) {
        isValid = valid ? 1 : 0;
    }

    public void setZomatoEvent(boolean zomatoEvent) {
        this.zomatoEvent = zomatoEvent;
    }

}
