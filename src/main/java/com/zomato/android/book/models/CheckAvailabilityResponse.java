/*
 * Models an availability-check reply decoded by Gson, extending ApiResponse2 with restaurant info,
 * party-size bounds, a note, seating areas, a snippet popup and several slot lists. The JSON wraps
 * each date slot, deal, party slot and condition in a Container object, so those arrays are stored
 * as container lists. The getters unwrap them into plain lists, dropping null containers and empty
 * wrappers. Each unwrap call builds a fresh list and keeps it in a matching list field,
 * overwriting what an earlier call stored. setConditions and setPartyslots go the other way,
 * wrapping plain items back into containers.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import app.booking.request.ApiResponse2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAvailabilityResponse extends ApiResponse2 implements Serializable {

    @SerializedName("req_params")
    @Expose
    private Object reqParams;
    @SerializedName("res_info")
    @Expose
    private ResInfo resInfo;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Public as well as reachable through getMaxPartySize; a missing JSON key leaves 0, and the
     * same applies to minPartySize.
     */
    @SerializedName("default_max_party_size")
    @Expose
    public int maxPartySize;
    @SerializedName("default_min_party_size")
    @Expose
    public int minPartySize;
    @SerializedName("conditions")
    @Expose
    private ArrayList<Conditions.Container> conditionsContainer = new ArrayList<>();
    /**
     * Has no Gson annotations and only holds the list last built by getConditions; listDateSlots,
     * listDeals and listPartySlots play the same role for their getters.
     */
    private ArrayList<Conditions> listConditions;
    @SerializedName("seating_areas")
    @Expose
    private ArrayList<SeatingArea> seatingAreas = new ArrayList<>();
    @SerializedName("dateslots")
    @Expose
    private List<DateSlot.Container> dateslotsContainer = new ArrayList<>();
    private ArrayList<DateSlot> listDateSlots;
    @SerializedName("deals")
    @Expose
    private ArrayList<Deal.Container> dealsContainer= new ArrayList<>();
    private ArrayList<Deal> listDeals;
    @SerializedName("snippet_popup")
    @Expose
    private SnippetPopup popupData = new SnippetPopup();
    @SerializedName("partyslots")
    @Expose
    private ArrayList<PartySlot.Container> partyslotsContainer = new ArrayList<>();
    private ArrayList<PartySlot> listPartySlots;

    public ArrayList<DateSlot> getDateSlots() {
        // Returns null rather than an empty list when there is nothing to unwrap; getDeals and
        // getPartyslots do the same, while getConditions returns an empty list instead.
        if(dateslotsContainer == null || dateslotsContainer.size() == 0){
            return null;
        }
        listDateSlots = new ArrayList<>(dateslotsContainer.size());
        for(int i = 0; i < dateslotsContainer.size(); i++){
            // Skips null containers and containers whose dateslot is null, so three containers
            // with an empty middle one yield a list of two.
            if(dateslotsContainer.get(i) != null && dateslotsContainer.get(i).getDateSlot() != null) {
                listDateSlots.add(dateslotsContainer.get(i).getDateSlot());
            }
        }
        return listDateSlots;
    }

    public ArrayList<Deal> getDeals() {
        if(dealsContainer == null || dealsContainer.size() == 0){
            return null;
        }
        listDeals = new ArrayList<>(dealsContainer.size());
        for(int i = 0; i < dealsContainer.size(); i++){
            if(dealsContainer.get(i) !=null && dealsContainer.get(i).getDeal() != null) {
                listDeals.add(dealsContainer.get(i).getDeal());
            }
        }
        return listDeals;
    }


    public String getNote() {
        return note;
    }


    public SnippetPopup getPopupData() {
        return popupData;
    }

    public void setPopupData(SnippetPopup popupData) {
        this.popupData = popupData;
    }

    /**
     * Wraps the snippet list of the snippet_popup object; the outer field starts as an empty
     * instance, so getPopupData returns non-null unless JSON or setPopupData sets it to null.
     */
    public class SnippetPopup {
        @SerializedName("snippets")
        @Expose
        public List<SnippetResponseData> snippets;

    }

    public int getMaxPartySize() {
        return maxPartySize;
    }

    public int getMinPartySize() {
        return minPartySize;
    }

    public void setPartyslots(ArrayList<PartySlot> partyslots){
        // A null argument clears the container list, after which getPartyslots returns null; an
        // empty argument gives an empty container list, which getPartyslots also reports as null.
        if(partyslots == null){
            this.partyslotsContainer = null;
        }else {
            this.partyslotsContainer = new ArrayList<>(partyslots.size());
            // Null items are still wrapped, and getPartyslots later drops them because their
            // container holds no slot.
            for (PartySlot partySlot : partyslots) {
                PartySlot.Container container = new PartySlot.Container();
                container.setPartySlot(partySlot);
                partyslotsContainer.add(container);
            }
        }
    }

    public ArrayList<PartySlot> getPartyslots(){
        if(partyslotsContainer == null || partyslotsContainer.size() == 0){
            return null;
        }
        listPartySlots = new ArrayList<>(partyslotsContainer.size());
        for(int i = 0; i < partyslotsContainer.size(); i++){
            if(partyslotsContainer.get(i) != null && partyslotsContainer.get(i).getPartySlot() != null) {
                listPartySlots.add(partyslotsContainer.get(i).getPartySlot());
            }
        }
        return listPartySlots;
    }
    public ArrayList<Conditions> getConditions() {
        if(conditionsContainer == null || conditionsContainer.isEmpty()){
            return new ArrayList<>();
        }
        listConditions = new ArrayList<>(conditionsContainer.size());
        for(Conditions.Container container : conditionsContainer){
            if(container!=null && container.getConditions() != null){
                listConditions.add(container.getConditions());
            }
        }
        return listConditions;
    }

    public void setConditions(ArrayList<Conditions> conditions){
        // Null and empty inputs both clear the container list, and getConditions then returns an
        // empty list, never null.
        if(conditions == null || conditions.isEmpty()){
            this.conditionsContainer = null;
            return;
        }
        ArrayList<Conditions.Container> conditionsContainer = new ArrayList<>(conditions.size());
        for(Conditions codition : conditions){
            Conditions.Container container = new Conditions.Container();
            container.setConditions(codition);
            conditionsContainer.add(container);
        }
        this.conditionsContainer = conditionsContainer;
    }

    public class ResInfo implements Serializable{

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("country_id")
        @Expose
        private Integer countryId;
        @SerializedName("page_size")
        @Expose
        private Integer pageSize;
        @SerializedName("slot_size")
        @Expose
        private Integer slotSize;
        @SerializedName("is24_hour")
        @Expose
        private Boolean is24Hour;

        public Integer getCountryId() {
            return countryId;
        }

        public String getId() {
            return id;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
