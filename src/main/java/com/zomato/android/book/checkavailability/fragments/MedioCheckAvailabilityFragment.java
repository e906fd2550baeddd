/*
 * Drives a table-booking availability screen in which date slots arrive through an observer and
 * applyDateRange builds the party-size row and the time row for the chosen day. onViewInflated
 * makes this fragment the base class's listener and callbacks, attaches a MedioDateSlotsObserver
 * to the second availability result and starts a DATESLOTS check. loadBookingData observes the
 * config result, and hideIfIdle sets content visibility to GONE only while both isSlotsLoaded and
 * isErrorShown are false. applyDateRange first preselects a party size (the booking's own when
 * modifying, else "2") and then a time. In modify mode it also restores the booked slot and clears
 * isModify, so the restore runs once.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.R;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.book.checkavailability.listeners.GuestSelectionListener;
import app.book.checkavailability.listeners.MedioDateSlotsObserver;
import app.book.checkavailability.listeners.BookingItemListener;
import app.book.checkavailability.listeners.DealSlotSelectListener;
import app.book.slots.DealSlotAdapter;
import app.book.slots.PartySlotAdapter;
import app.booking.request.BookingCounters;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import lib.core.booking.table.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.Observer;

public class MedioCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener, CheckAvailabilityFragment.ResultCallbacks {

    /**
     * Read by hideIfIdle together with isErrorShown; while it is true, a successful config load
     * does not change content visibility.
     */
    public boolean isSlotsLoaded;
    /**
     * Set to true only when the config status has ordinal 2; ordinal 0, ordinal 1 and a null
     * resource all clear it.
     */
    public boolean isErrorShown;
    /** The party size and time to select when the slots arrive (the booking's own when modifying). */
    public String preselectedPartySize;
    /**
     * Compared by exact string equality with DealSlot.getTime(), so it must use the same form,
     * e.g. "19:30:00"; blank means the first usable available slot is chosen instead.
     */
    public String preselectedTime;
    /** A party size has been selected in the party row. */
    public boolean hasPartySelection;
    /**
     * Kept so the modify restore in applyDateRange can call onResult and onDealSlotSelected
     * directly; both listeners are replaced each time the rows are rebuilt.
     */
    public GuestSelectionListener guestSelectionListener;
    public DealSlotSelectListener dealSlotSelectListener;

    /**
     * Books or submits the modification only when nothing is loading and the details are ready; in
     * any other state it re-requests date slots instead of proceeding.
     */
    @Override
    public void proceedToNext() {
        if (!isLoading && isDetailsReady) {
            if (arguments.getBoolean("modify")) {
                submitModification();
            } else {
                proceedToBook();
            }
        } else {
            checkAvailability(CheckAvailabilityCallType.DATESLOTS);
        }
    }

    /**
     * Hides the soft keyboard as a side effect and always reports false.
     */
    @Override
    public boolean isActive() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    /**
     * listener and callbacks are assigned before the DATESLOTS request so the base class routes
     * this screen's results back to this fragment.
     */
    @Override
    public void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);
        rootView.setVisibility(View.VISIBLE);
        listener = this;
        callbacks = this;
        bookingViewModel.getAvailabilityResultTwo().observe(this, new MedioDateSlotsObserver(this));
        checkAvailability(CheckAvailabilityCallType.DATESLOTS);
    }

    /**
     * The time row is shown only when the chosen party slot has deal slots, otherwise its empty
     * view; the book button is enabled only if a time is already set.
     */
    @Override
    public void onGuestSelected(PartySlot slot) {
        timeHeaderView.setVisibility(View.VISIBLE);
        if (slot.getDealSlotList() != null && !slot.getDealSlotList().isEmpty()) {
            updateTimeEmptyView(false);
            timeRecyclerView.setVisibility(View.VISIBLE);
        } else {
            updateTimeEmptyView(true);
        }
        if (!Strings.isBlank(this.time)) {
            enableBookButton();
        }
    }

    /**
     * The observer is registered before the config request by booking item id. Status is switched
     * on ordinal: 0 stores the config, 1 hides content and clears the error flag, 2 shows content
     * and sets it.
     */
    @Override
    public void loadBookingData() {
        bookingViewModel.getBookingConfigResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource configResource = (Resource) value;
                if (configResource != null) {
                    switch (configResource.getStatus().ordinal()) {
                        case 0:
                            configResponse = (ConfigResponse) configResource.getData();
                            if (configResponse != null) {
                                saveUserDetails(configResponse);
                                if (configResponse.getRestaurantNotice() != null && !configResponse.getRestaurantNotice().isEmpty()) {
                                    showResNotice(configResponse.getRestaurantNotice());
                                }
                                // Phone ISO code, country id and flag come from config only when
                                // not modifying, so in modify mode these fields keep the values
                                // they already hold.
                                if (!isModify) {
                                    isdCode = configResponse.getPhoneIsoCode();
                                    countryId = configResponse.getPhoneCountryId();
                                    countryFlag = configResponse.getCountryFlagUrl();
                                }
                                isErrorShown = false;
                                // Runs only after a non-null config, so a success without data
                                // leaves visibility unchanged.
                                hideIfIdle(MedioCheckAvailabilityFragment.this);
                            }
                            break;
                        case 1:
                            setContentVisibility(View.GONE);
                            isErrorShown = false;
                            break;
                        case 2:
                            setContentVisibility(View.VISIBLE);
                            isErrorShown = true;
                            break;
                    }
                } else {
                    // A null resource clears the error flag and resets the slot rows.
                    isErrorShown = false;
                    resetSlots();
                }
            }
        });
        bookingViewModel.getBookingConfig(Integer.toString(bookingItem.getId()));
    }

    @Override
    public void onDetailsSubmitted() {

    }

    @Override
    public void onDateSelected(Date date) {

    }

    /**
     * The book button depends only on partySize: 0 or negative disables it, 1 or more enables it;
     * the slot argument is not stored here.
     */
    @Override
    public void onTimeSelected(DealSlot slot) {
        if (this.partySize < 1) {
            bookButton.setEnabled(false);
        } else {
            enableBookButton();
        }
    }

    /**
     * Rebuilds both rows for dateRequest.createdAt. Party sizes run from dateRequest.pageCount to
     * pageIndex inclusive, each slot with status 1 and that day's deal slot list; e.g. pageCount 2
     * and pageIndex 4 give sizes 2, 3 and 4. If pageCount exceeds pageIndex the list is empty and
     * the empty views show.
     */
    public void applyDateRange(BookingCounters dateRequest) {
        boolean isSelected = false;
        boolean isScrolled = false;

        int selectedPosition = 0;
        selectedDate = dateRequest.createdAt;

        // Deal slots of the requested day
        String dateKey = DateUtils.format("yyyy-MM-dd", dateRequest.createdAt);
        ArrayList<DealSlot> dealSlotList = null;
        // The first date slot whose "yyyy-MM-dd" key matches wins; no match leaves dealSlotList
        // null, so partySlots becomes null and only the guest empty view is shown.
        for (DateSlot dateSlot : tableFinderSlots.dateSlots) {
            if (dateSlot.getDate().equals(dateKey)) {
                dealSlotList = dateSlot.getDealSlots();
                break;
            }
        }
        ArrayList<PartySlot> builtSlots = null;
        if (dealSlotList != null) {
            // The config min and max only size the initial capacity; the number of slots comes
            // from the pageCount..pageIndex range.
            builtSlots = new ArrayList<>(tableFinderSlots.partySizeMax - tableFinderSlots.partySizeMin + 1);
            for (int partySize = dateRequest.pageCount; partySize <= dateRequest.pageIndex; partySize++) {
                PartySlot partySlot = new PartySlot();
                partySlot.setPartySize(partySize);
                partySlot.setStatus(1);
                partySlot.setDealSlots(dealSlotList);
                builtSlots.add(partySlot);
            }
        }
        partySlots = builtSlots;
        guestHeaderView.setVisibility(View.VISIBLE);
        if (partySlots != null && !partySlots.isEmpty()) {
            guestRecyclerView.setVisibility(View.VISIBLE);
            guestEmptyView.setVisibility(View.GONE);
            // Without a context no adapter is set, and partySize and the book button keep their
            // previous state.
            if (getContext() != null) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                guestRecyclerView.setLayoutManager(manager);
                guestRecyclerView.setHasFixedSize(true);
                GuestSelectionListener guestListener = new GuestSelectionListener(MedioCheckAvailabilityFragment.this, manager);
                guestSelectionListener = guestListener;
                PartySlotAdapter adapter = new PartySlotAdapter(partySlots, dealId, bookingItem, guestListener, new BookingItemListener(this));

                // Modify mode overrides any earlier preselection with the booked party size; a
                // still-blank value falls back to "2".
                if (isModify && bookingDetails != null) {
                    preselectedPartySize = String.valueOf(bookingDetails.getPartySize());
                }
                if (Strings.isBlank(preselectedPartySize)) {
                    preselectedPartySize = "2";
                }

                // Party size
                for (int i = 0; i < partySlots.size(); i++) {
                    String partySize = String.valueOf(partySlots.get(i).getPartySize());
                    if (!Strings.isBlank(partySize) && partySize.equals(preselectedPartySize)) {
                        adapter.selectedPosition = i;
                        preselectedPartySize = partySize;
                        this.partySize = partySlots.get(i).getPartySize();
                        selectedPosition = i;
                        isSelected = true;
                    }
                }
                if (isSelected) {
                    enableBookButton();
                } else {
                    bookButton.setEnabled(isSelected);
                }
                // Recorded for the time phase below, which enables booking only when both a party
                // size and a time were matched.
                hasPartySelection = isSelected;
                guestRecyclerView.setAdapter(adapter);
                notifyAdapters();
                // Scrolls so the selected party size sits at the offset derived from the guest
                // scroller width.
                manager.scrollToPositionWithOffset(selectedPosition,
                        getGuestScrollOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.guest_scroller_width)));
            }
        } else {
            guestRecyclerView.setVisibility(View.GONE);
            guestEmptyView.setVisibility(View.VISIBLE);
        }

        // The time row is read from the first party slot, not the selected one; every built slot
        // was given the same deal list, and the phase's own selection state is reset.
        if (partySlots != null && !partySlots.isEmpty()) {
            selectedPosition = 0;
            isSelected = false;
            isScrolled = false;
            PartySlot slot = partySlots.get(selectedPosition);

            timeHeaderView.setVisibility(View.VISIBLE);
            if (slot.getDealSlotList() != null && !slot.getDealSlotList().isEmpty()) {
                timeRecyclerView.setVisibility(View.VISIBLE);
                updateTimeEmptyView(false);

                if (getContext() != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    timeRecyclerView.setLayoutManager(manager);
                    timeRecyclerView.setHasFixedSize(true);

                    int totalSlots = slot.getDealSlotList().size();
                    DealSlotSelectListener dealListener = new DealSlotSelectListener(MedioCheckAvailabilityFragment.this, totalSlots, slot, manager);
                    dealSlotSelectListener = dealListener;
                    DealSlotAdapter adapter = new DealSlotAdapter(slot, dealId, dealListener, dealCallback);

                    // The booking's raw value is parsed as "yyyy-MM-dd HH:mm:ss" and reduced to
                    // "HH:mm:ss", e.g. one ending in 19:30:00 gives "19:30:00". An empty or
                    // unparsable value leaves date null and preselectedTime unchanged.
                    if (isModify && bookingDetails != null) {
                        String time = bookingDetails.getBookingTime() != null ? bookingDetails.getBookingTime().getRawDateTime() : "";
                        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = originalFormat.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                            time = timeFormat.format(date);
                            if (!Strings.isBlank(time)) {
                                preselectedTime = time;
                            }
                        }
                    }

                    // time
                    if (Strings.isBlank(preselectedTime)) {
                        for (int i = 0; i < totalSlots; i++) {
                            DealSlot dealSlot = slot.getDealSlotList().get(i);
                            if (dealSlot.isSlotAvailable()) {
                                String slotTime = dealSlot.getTime();
                                int hour = Integer.parseInt(slotTime.substring(0, slotTime.indexOf(":")));
                                if (hour >= 0 && hour < 24) {
                                    adapter.selectedPosition = i;
                                    this.time = slotTime;
                                    this.displayTime = slot.getDealSlotList().get(i).getDisplayTime();
                                    preselectedTime = this.time;
                                    selectedPosition = i;
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        // Otherwise only an exact time match selects a slot; with no match
                        // isSelected stays false, selectedPosition stays 0 and the book button is
                        // disabled below.
                        for (int i = 0; i < totalSlots; i++) {
                            String slotTime = slot.getDealSlotList().get(i).getTime();
                            if (slotTime.equals(preselectedTime)) {
                                adapter.selectedPosition = i;
                                this.time = slotTime;
                                this.displayTime = slot.getDealSlotList().get(i).getDisplayTime();
                                preselectedTime = this.time;
                                selectedPosition = i;
                                isSelected = true;
                                break;
                            }
                        }
                    }

                    timeRecyclerView.setAdapter(adapter);
                    notifyAdapters();
                    // Booking is enabled only when the party phase matched a size and this phase
                    // matched a time.
                    if (hasPartySelection && isSelected) {
                        enableBookButton();
                    } else {
                        bookButton.setEnabled(false);
                    }

                    // Scroll
                    if (slot.getDealSlotList().get(selectedPosition).getStatus().intValue() == 1) {
                        if (selectedPosition - 1 > 0) {
                            manager.scrollToPositionWithOffset(selectedPosition, getDateScrollOffset());
                        } else {
                            manager.scrollToPositionWithOffset(selectedPosition, 0);
                        }
                        isScrolled = true;
                        selectedPosition = -1;
                    } else if (slot.getDealSlotList().get(selectedPosition).getStatus().intValue() != 1) {
                        selectedPosition = -1;
                    }
                    if (!isScrolled && selectedPosition != -1) {
                        manager.scrollToPositionWithOffset(selectedPosition, 0);
                    }
                }
            } else {
                timeRecyclerView.setVisibility(View.GONE);
                updateTimeEmptyView(true);
            }

            // Restore the booked party size and time when editing
            if (isModify) {
                // Finds the party slot equal to the booked size, marks it status 1 and points the
                // guest adapter's selection at it before redrawing.
                int index = -1;
                for (int i = 0; i < partySlots.size(); i++) {
                    PartySlot partySlot = partySlots.get(i);
                    // bookingDetails is assumed non-null here whenever isModify is true.
                    if (partySlot.getPartySize().equals(bookingDetails.getPartySize())) {
                        index = i;
                        partySlots.get(index).setStatus(1);
                        PartySlotAdapter adapter = (PartySlotAdapter) guestRecyclerView.getAdapter();
                        adapter.selectedPosition = index;
                        adapter.slots = partySlots;
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }

                // Scroll to party size
                if (index != -1) {
                    // onResult replays the party choice as a tap would before the row is scrolled
                    // to it.
                    PartySlot partySlot = partySlots.get(index);
                    guestSelectionListener.onResult(partySlot);
                    ((LinearLayoutManager) guestRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);

                    // Scroll to preselected time
                    String timeKey = DateUtils.format("HH:mm:ss", selectedDate);
                    index = -1;

                    // The matched slot is set to status 1 and removed and reinserted at the same
                    // index, keeping the list order, before the time adapter is pointed at this
                    // party slot and redraws that item.
                    for (int j = 0; j < partySlot.getDealSlotList().size(); j++) {
                        if (partySlot.getDealSlotList().get(j).getTime().equals(timeKey)) {
                            index = j;
                            DealSlot curSlot = partySlot.getDealSlotList().get(index);
                            curSlot.setStatus(1);
                            partySlot.getDealSlotList().remove(index);
                            partySlot.getDealSlotList().add(index, curSlot);
                            DealSlotAdapter adapter = (DealSlotAdapter) timeRecyclerView.getAdapter();
                            adapter.selectedPosition = index;
                            adapter.dealKey = dealId;
                            adapter.slotGroup = partySlot;
                            adapter.notifyItemChanged(index);
                            break;
                        }
                    }

                    // Fires the deal slot selection for the restored time, then scrolls the time
                    // row to it.
                    if (index != -1) {
                        dealSlotSelectListener.onDealSlotSelected(partySlot.getDealSlotList().get(index));
                        ((LinearLayoutManager) timeRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    }
                }
                // Clearing the flag makes later applyDateRange calls skip both the booking-based
                // preselection and this restore.
                isModify = false;
            }
        }
    }

    // Hides the progress once neither slots nor config are pending
    public static void hideIfIdle(MedioCheckAvailabilityFragment fragment) {
        if (!fragment.isSlotsLoaded && !fragment.isErrorShown) {
            fragment.setContentVisibility(View.GONE);
        }
    }

    /** Redraws the party and time rows after their selection changed. */
    public final void notifyAdapters() {
        // Either row can lack an adapter when applyDateRange skipped its setup, because there was
        // no context or no slots.
        if (guestRecyclerView.getAdapter() != null) {
            guestRecyclerView.getAdapter().notifyDataSetChanged();
        }
        if (timeRecyclerView.getAdapter() != null) {
            timeRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
