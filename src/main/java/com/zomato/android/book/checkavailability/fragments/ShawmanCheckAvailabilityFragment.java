/*
 * Drives an availability screen whose flow depends on the config's slot type, compared with
 * "timeslot" and "session". A successful config sets slotType and the party-size bounds, fills
 * date slots up to the max advance reservation (30 by default) and shows the date row. Choosing a
 * date rebuilds the party slots and, once a party size is set, may request SESSION availability,
 * whose results reach ShawmanResourceListener through the zero availability result. In session
 * mode with no session chosen, choosing a guest count shows a session row built from the config's
 * sessions instead of the time row.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.book.checkavailability.listeners.ShawmanResourceListener;
import app.book.checkavailability.listeners.ShawmanSessionListener;
import app.book.slots.SlotSessionAdapter;
import app.utils.KeyboardHelper;
import lib.core.booking.table.utils.DateUtils;

import java.util.Date;

import androidx.lifecycle.Observer;

public class ShawmanCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener, CheckAvailabilityFragment.ResultCallbacks {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Looked up in onViewInflated; onGuestSelected and hideSessions use them, so both need that
     * lookup done first.
     */
    public RecyclerView sessionRecycler;
    public NitroTextView emptySessionView;
    public NitroTextView sessionHeaderView;

    /**
     * Null until a config loads; a null slot type from config means the date slots are never
     * populated.
     */
    public String slotType;

    /**
     * Submits a modification when the "modify" argument is set, otherwise books.
     */
    @Override
    public void onDetailsSubmitted() {
        if (arguments.getBoolean("modify")) {
            submitModification();
        } else {
            proceedToBook();
        }
    }

    /**
     * Submits the chosen slots only when nothing is loading and the details are ready; otherwise
     * it runs a SESSION check instead.
     */
    @Override
    public void proceedToNext() {
        if (!isLoading && isDetailsReady) {
            submitSlots();
        } else {
            checkAvailability(CheckAvailabilityCallType.SESSION);
        }
    }

    /**
     * Keeps the date both as a "dd/MM/yyyy" string and as a Date and rebuilds the party slots. A
     * negative partySize shows the party row; otherwise a SESSION check runs only for the
     * "timeslot" type or when a session is already chosen, so a partySize of 0 can trigger that
     * check.
     */
    @Override
    public void onDateSelected(Date date) {
        if (date != null) {
            this.date = DateUtils.format("dd/MM/yyyy", date);
            selectedDate = date;
            partySlots = tableFinderSlots.buildPartySlots();
            if (this.partySize < 0) {
                showPartySlots();
            } else if ("timeslot".equalsIgnoreCase(slotType) || slotSession != null) {
                checkAvailability(CheckAvailabilityCallType.SESSION);
            }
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
     * Unlike the date-slot flow, no availability check starts here; the first data comes from
     * loadBookingData and the user's date choice.
     */
    @Override
    public void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);
        sessionHeaderView = ((NitroTextView) rootView.findViewById(R.id.tv_session_header));
        sessionRecycler = ((RecyclerView) rootView.findViewById(R.id.rv_session));
        emptySessionView = ((NitroTextView) rootView.findViewById(R.id.tv_session_empty));
        listener = this;
        callbacks = this;
        bookingViewModel.getAvailabilityResultZero().observe(this, new ShawmanResourceListener(this));
    }

    /**
     * In session mode with no session chosen, the time row is hidden and the session row shown;
     * the empty view appears only when a loaded config has no sessions. Otherwise a positive
     * partySize starts a SESSION check.
     */
    @Override
    public void onGuestSelected(PartySlot slot) {
        if ("session".equalsIgnoreCase(slotType) && slotSession == null) {
            hideSessionViews();
            sessionHeaderView.setVisibility(View.VISIBLE);
            if (configResponse != null && (configResponse.getSlotSessions() == null || configResponse.getSlotSessions().isEmpty())) {
                sessionRecycler.setVisibility(View.GONE);
                emptySessionView.setVisibility(View.VISIBLE);
            } else {
                sessionRecycler.setVisibility(View.VISIBLE);
                emptySessionView.setVisibility(View.GONE);
                if (getContext() != null) {
                    LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    sessionRecycler.setLayoutManager(manager);
                    sessionRecycler.setHasFixedSize(true);
                    ShawmanSessionListener listener = new ShawmanSessionListener(ShawmanCheckAvailabilityFragment.this);
                    sessionRecycler.setAdapter(new SlotSessionAdapter(configResponse.getSlotSessions(), listener));
                }
            }
        } else if (this.partySize > 0) {
            checkAvailability(CheckAvailabilityCallType.SESSION);
        }
    }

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

                                if (!isModify) {
                                    isdCode = configResponse.getPhoneIsoCode();
                                    countryId = configResponse.getPhoneCountryId();
                                    countryFlag = configResponse.getCountryFlagUrl();
                                }

                                // Max advance reservation is parsed from a string, e.g. "60" gives
                                // 60 date slots; a null or empty value keeps the default of 30.
                                int totalAdvanceSlots = 30;
                                if (configResponse.getMaxAdvanceReservation() != null && !configResponse.getMaxAdvanceReservation().isEmpty()) {
                                    totalAdvanceSlots = Integer.parseInt(configResponse.getMaxAdvanceReservation());
                                }

                                slotType = configResponse.getSlotType();
                                // Party bounds, date slots and the date row are set up only when
                                // the config names a slot type; otherwise the content visibility
                                // stays as it was.
                                if (slotType != null) {
                                    tableFinderSlots.partySizeMin = configResponse.getDefaultMinPartySize();
                                    tableFinderSlots.partySizeMax = configResponse.getDefaultMaxPartySize();
                                    tableFinderSlots.populateDateSlots(totalAdvanceSlots);
                                    showDateSlots();
                                    setContentVisibility(View.GONE);
                                }
                            }
                            break;
                        // Ordinals 1 and 2 only toggle content visibility; this observer keeps no
                        // error flag.
                        case 1:
                            setContentVisibility(View.GONE);
                            break;
                        case 2:
                            setContentVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    // A null resource resets the slot rows.
                    resetSlots();
                }
            }
        });
        bookingViewModel.getBookingConfig(Integer.toString(bookingItem.getId()));
    }

    /**
     * The chosen slot is stored on tableFinderSlots and booking is enabled without checking the
     * party size.
     */
    @Override
    public void onTimeSelected(DealSlot slot) {
        tableFinderSlots.dealSlot = slot;
        enableBookButton();
    }

    /**
     * Also hides the session header and session list; the empty session view is left as it is.
     */
    @Override
    public void hideSessions() {
        super.hideSessions();
        sessionHeaderView.setVisibility(View.GONE);
        sessionRecycler.setVisibility(View.GONE);
    }

    /**
     * Hides the time header, list and empty view and disables booking, so no stale time choice
     * stays bookable while a session is picked.
     */
    public final void hideSessionViews() {
        timeHeaderView.setVisibility(View.GONE);
        timeRecyclerView.setVisibility(View.GONE);
        timeEmptyView.setVisibility(View.GONE);
        bookButton.setEnabled(false);
    }
}
