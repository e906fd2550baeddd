/*
 * Drives the table-booking form for one variant of the check-availability screen. It fills in the
 * hooks of CheckAvailabilityFragment and acts as its own CheckAvailabilityListener.
 * loadBookingData observes the booking config, stores it, copies party-size limits into
 * tableFinderSlots and builds the date slots; picking a date then triggers a DATE availability
 * check. Choosing a guest count hides the time row and shows a horizontal list of the config's
 * slot sessions, and choosing a deal slot stores it and enables booking. onViewInflated must run
 * before onGuestSelected or hideSessions, since it binds the session views those methods use.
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

import app.book.slots.SlotSessionAdapter;
import app.book.checkavailability.listeners.BookATableResourceListener;
import app.book.checkavailability.listeners.BookATableSessionListener;
import lib.core.booking.table.utils.DateUtils;
import app.utils.KeyboardHelper;

import java.util.Date;

import androidx.lifecycle.Observer;

public class BookATableCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener {

    public static final int UNSET_CODE = 0;

    public RecyclerView sessionList;
    public NitroTextView sessionHeader;
    public NitroTextView sessionEmptyView;

    /**
     * Opens the modify-time picker when the fragment's arguments carry a true "modify" flag,
     * otherwise the normal time picker; a missing flag reads as false.
     */
    public void onTimeClick() {
        if(arguments.getBoolean("modify")){
            openModifyTimePicker();
        }else {
            openTimePicker();
        }
    }

    /**
     * When the date is fixed or not editable, the date picker is shown with true instead of the
     * free calendar picker.
     */
    public void onDateTap() {
        if (dateFixed || !dateEditable) {
            showDatePicker(true);
        } else {
            openCalendarPicker();
        }
    }

    /**
     * Keeps the date both as a dd/MM/yyyy string and as a Date, then asks for availability by
     * date; a null date is ignored.
     */
    @Override
    public void onDateSelected(Date date) {

        if (null != date) {
            this.date = DateUtils.formatDate("dd/MM/yyyy", date);
            selectedDate = date;
            checkAvailability(CheckAvailabilityCallType.DATE);
        }

    }

    /**
     * Hides the soft keyboard as a side effect and always reports inactive.
     */
    @Override
    public boolean isActive() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    @Override
    public void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);

        // These lookups need rootView, which the super call above sets up first.
        sessionHeader = (NitroTextView) rootView.findViewById(R.id.tv_session_header);
        sessionList = (RecyclerView) rootView.findViewById(R.id.rv_session);
        sessionEmptyView = (NitroTextView) rootView.findViewById(R.id.tv_session_empty);

        // Registers this fragment as the parent's listener, so the parent's date, guest and time
        // events reach the overrides below.
        listener = this;

        // Availability results arrive through BookATableResourceListener, tied to this fragment's
        // lifecycle.
        bookingViewModel.getAvailabilityResultZero().observe(this, new BookATableResourceListener(this));
    }

    /**
     * Clears any earlier time choice and disables booking before the session row is shown. A
     * loaded config with no sessions shows the empty message; otherwise the sessions are bound to
     * a horizontal, fixed-size list, a step that is skipped when the fragment has no context.
     */
    @Override
    public void onGuestSelected(PartySlot partySlot) {
        hideSlotViews();
        sessionHeader.setVisibility(View.VISIBLE);

        if (configResponse != null && (configResponse.getSlotSessions() == null || configResponse.getSlotSessions().isEmpty())) {
            sessionList.setVisibility(View.GONE);
            sessionEmptyView.setVisibility(View.VISIBLE);
        } else {
            sessionList.setVisibility(View.VISIBLE);
            sessionEmptyView.setVisibility(View.GONE);
            if (getContext() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                sessionList.setLayoutManager(linearLayoutManager);
                sessionList.setHasFixedSize(true);
                BookATableSessionListener sessionListener = new BookATableSessionListener(this);
                SlotSessionAdapter adapter = new SlotSessionAdapter(configResponse.getSlotSessions(), sessionListener);
                sessionList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        // The chosen deal slot is stored in the shared slot state before the book button is enabled.
        tableFinderSlots.dealSlot = dealSlot;
        enableBookButton();
    }

    @Override
    public void loadBookingData() {
        // Each config result is handled by status: LOADING shows the loader, ERROR hides it, and
        // SUCCESS stores the config and sets up the form; a null resource shows the no-content
        // view. The request is fired only after the observer is attached.
        bookingViewModel.getBookingConfigResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                Resource resource = (Resource) data;

                if (resource != null) {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                            configResponse = (ConfigResponse) resource.getData();
                            if (configResponse != null) {
                                saveUserDetails(configResponse);
                                if(configResponse.getRestaurantNotice() != null && !configResponse.getRestaurantNotice().isEmpty())
                                    showResNotice(configResponse.getRestaurantNotice());
                                // Phone country details come from the config only for a new
                                // booking; in modify mode the existing values are kept.
                                if (!isModify) {
                                    isdCode = configResponse.getPhoneIsoCode();
                                    countryId = configResponse.getPhoneCountryId();
                                    countryFlag = configResponse.getCountryFlagUrl();
                                }
                                // Default number of days that can be booked in advance
                                int maxAdvanceDays = 30;
                                // A non-numeric value makes Integer.parseInt throw
                                // NumberFormatException; an empty or null value keeps the default
                                // of 30.
                                if (configResponse.getMaxAdvanceReservation() != null && !configResponse.getMaxAdvanceReservation().isEmpty())
                                    maxAdvanceDays = Integer.parseInt(configResponse.getMaxAdvanceReservation());
                                // Party limits are set, date slots built and the loader hidden
                                // only when the config names a slot type; otherwise the loader is
                                // left as it is.
                                if (configResponse.getSlotType() != null) {
                                    tableFinderSlots.partySizeMin = configResponse.getDefaultMinPartySize();
                                    tableFinderSlots.partySizeMax = configResponse.getDefaultMaxPartySize();
                                    tableFinderSlots.populateDateSlots(maxAdvanceDays);

                                    showDateSlots();
                                    setLoaderVisible(View.GONE);
                                }
                            }
                            break;
                        case ERROR:
                            setLoaderVisible(View.GONE);
                            break;
                        case LOADING:
                            setLoaderVisible(View.VISIBLE);
                            break;
                    }
                } else {
                    showNoContentView();
                }
            }
        });
        bookingViewModel.getBookingConfig(Integer.toString(bookingItem.getId()));
    }

    @Override
    public void hideSessions() {
        super.hideSessions();
        sessionHeader.setVisibility(View.GONE);
        sessionList.setVisibility(View.GONE);
    }

    /**
     * Hides the time row (header, slots, empty message) and disables submit until a new slot is chosen.
     */
    public final void hideSlotViews() {
        timeHeaderView.setVisibility(View.GONE);
        timeRecyclerView.setVisibility(View.GONE);
        timeEmptyView.setVisibility(View.GONE);
        bookButton.setEnabled(false);
    }
}
