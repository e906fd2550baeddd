/*
 * Drives the check-availability form for a variant where every guest, time or time-slot pick
 * reloads availability from the view model instead of being handled locally. It can be opened from
 * a table change (source "trChange") that carries TableFinderData. In that case the toolbar
 * becomes a close button and the loader stays up after the config loads. The date and party size
 * from that data are preselected, and selectTimeSlot picks the time. Each preselection marks the
 * adapter's selectedPosition, refreshes it, then posts a ScrollTo task that scrolls to the slot
 * and then selects it; selectTimeSlot ends the table-change flow by clearing fromTableChange.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.book.slots.DateSlotAdapter;
import app.book.slots.DealSlotAdapter;
import app.book.slots.PartySlotAdapter;
import app.book.checkavailability.listeners.DimmiAvailabilityObserver;
import app.book.checkavailability.listeners.DimmiCheckAvailabilityObserver;
import app.book.checkavailability.listeners.DimmiRetryClickListener;
import app.book.checkavailability.listeners.DimmiTimeSlotsObserver;
import app.book.checkavailability.listeners.ScrollToDateSlotRunnable;
import app.booking.activity.ActivityResultCallbacks;
import lib.core.booking.table.utils.DateUtils;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.lifecycle.Observer;

public class DimmiCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener {

    public static final int UNSET_CODE = 0;

    /**
     * True only when the fragment is opened with source "trChange"; it keeps the loader visible
     * after the config loads and is cleared by selectTimeSlot.
     */
    public boolean             fromTableChange = false;
    /**
     * Holds the source argument, set only in the table-change case; empty otherwise.
     */
    public String              sourceValue     = "";
    /**
     * Date, party size and time to preselect, read from the "table_finder_data" argument; null
     * when that argument is absent, which turns preselection off.
     */
    public TableFinderData     tableFinderData;
    /**
     * Host activity, set in onAttach only when it implements ActivityResultCallbacks; null
     * otherwise.
     */
    public ActivityResultCallbacks hostListener;
    /**
     * The foot of the form: the time section's message, which says there are no slots (with the
     * restaurant's phone when it has one). Shown when no party size has slots.
     */
    public View footerView;

    /**
     * Unlike the table-booking variant, tapping the time row asks for availability rather than
     * opening a picker.
     */
    public void onTimeClick() {
        checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIME);
    }

    public void onDateTap() {
        openCalendarPicker();
    }

    @Override
    public void onDateSelected(Date date) {

        if (null != date) {
            this.date = DateUtils.formatDate("dd/MM/yyyy", date);
            selectedDate = date;
            checkAvailability(CheckAvailabilityCallType.DATE);

            // After the DATE check, the party size from tableFinderData is selected again, so a
            // date change keeps the guest count chosen earlier.
            if (null != tableFinderData && null != tableFinderData.getPartySize())
                selectPartySlot(tableFinderData.getPartySize());
        }

    }

    @Override
    public boolean isActive() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityResultCallbacks)
            hostListener = (ActivityResultCallbacks) context;
    }

    @Override
    public void onViewInflated(View rootView, Bundle savedInstanceState) {
        super.onViewInflated(rootView, savedInstanceState);

        listener = this;
        // The footer is the same view as the time empty message, so showing or hiding one affects
        // the other.
        footerView = timeEmptyView;

        // Three view-model results feed three observers, and each observer holds this fragment so
        // it can update the form.
        bookingViewModel.getAvailabilityResultThree().observe(this, new DimmiAvailabilityObserver(this));
        bookingViewModel.getAvailabilityResultFour().observe(this, new DimmiCheckAvailabilityObserver(this));
        bookingViewModel.getAvailabilityResultFive().observe(this, new DimmiTimeSlotsObserver(this));

        // The source is read only when arguments exist and contain it, and tableFinderData is read
        // only inside that same check, so it stays null when there is no source key.
        if(null != getArguments() && getArguments().containsKey("source")) {
            if(getArguments().getString("source").equals("trChange")) {
                fromTableChange = true;
                sourceValue = getArguments().getString("source");
            }

            if(getArguments().containsKey("table_finder_data"))
                tableFinderData = (TableFinderData) getArguments().getSerializable("table_finder_data");
        }

        // In a table change the up arrow is switched off and the title becomes the icon-font
        // cross, whose click goes to DimmiRetryClickListener.
        if(fromTableChange && null != toolbarController) {
            toolbarController.getPresenter().setDisplayHomeAsUpEnabled(false);
            toolbarController.getPresenter().setHomeButtonEnabled(false);
            toolbarController.setTitle(ResourceHelper.getString(R.string.iconfont_cross));
            toolbarController.setTitleRes(0);
            toolbarController.setNavigationClickListener(new DimmiRetryClickListener(this));
        }
    }

    /**
     * Guest and time choices each trigger a fresh availability call (PARTY or TIMESLOTS) rather
     * than updating views here.
     */
    @Override
    public void onGuestSelected(PartySlot partySlot) {
        checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.PARTY);
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIMESLOTS);
    }

    @Override
    public void loadBookingData() {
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
                                // Each phone field is overwritten only for a new booking and only
                                // when the config has a non-null value.
                                if (!isModify) {
                                    if (configResponse.getPhoneIsoCode() != null)
                                        isdCode = configResponse.getPhoneIsoCode();
                                    if (configResponse.getPhoneCountryId() != null)
                                        countryId = configResponse.getPhoneCountryId();
                                    if (configResponse.getCountryFlagUrl() != null)
                                        countryFlag = configResponse.getCountryFlagUrl();
                                }
                                // Default number of days that can be booked in advance
                                int maxAdvanceDays = 30;
                                if (configResponse.getMaxAdvanceReservation() != null && !configResponse.getMaxAdvanceReservation().isEmpty())
                                    maxAdvanceDays = Integer.parseInt(configResponse.getMaxAdvanceReservation());
                                // Party limits and date slots are set here with no slot-type
                                // check, before the date row is shown.
                                tableFinderSlots.partySizeMin = configResponse.getDefaultMinPartySize();
                                tableFinderSlots.partySizeMax = configResponse.getDefaultMaxPartySize();
                                tableFinderSlots.populateDateSlots(maxAdvanceDays);

                                showDateSlots();

                                // In a table change the loader is left showing until the
                                // preselection flow finishes.
                                if (!fromTableChange)
                                    setLoaderVisible(View.GONE);

                                // Preselect the date slot matching the table finder's date
                                if (null != tableFinderData) {
                                    if (null != dateRecyclerView && null != dateRecyclerView.getAdapter()) {
                                        ArrayList<DateSlot> dateSlots = ((DateSlotAdapter) dateRecyclerView.getAdapter()).dateSlots;
                                        // i counts up once per slot and stops at the match: with
                                        // slots for the coming days and the finder date on the
                                        // third slot, the loop breaks at i = 2 and pos becomes 2.
                                        // With no match, nothing is selected.
                                        int pos = 0, i = -1;
                                        boolean found = false;

                                        for (DateSlot dateSlot : dateSlots) {
                                            i++;
                                            Date slotDate = dateSlot.parsedDate;
                                            // The finder date is parsed as dd/MM/yyyy, and a slot
                                            // is skipped when either date is null.
                                            Date finderDate = DateUtils.parseDate("dd/MM/yyyy", tableFinderData.getSelectedDate());
                                            if (slotDate != null && finderDate != null) {
                                                Calendar slotCalendar = Calendar.getInstance();
                                                slotCalendar.setTime(slotDate);
                                                Calendar finderCalendar = Calendar.getInstance();
                                                finderCalendar.setTime(finderDate);
                                                // Comparing year and day-of-year matches calendar
                                                // days and ignores the time of day.
                                                if (slotCalendar.get(Calendar.YEAR) == finderCalendar.get(Calendar.YEAR)
                                                        && slotCalendar.get(Calendar.DAY_OF_YEAR) == finderCalendar.get(Calendar.DAY_OF_YEAR)) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }

                                        if (found) {
                                            pos = i;
                                            ((DateSlotAdapter) dateRecyclerView.getAdapter()).selectedPosition = pos;
                                            dateRecyclerView.getAdapter().notifyDataSetChanged();
                                            // The scroll is posted so it runs after the adapter
                                            // refresh has been queued on the main thread.
                                            dateRecyclerView.post(new ScrollToDateSlotRunnable(DimmiCheckAvailabilityFragment.this, pos, dateSlots));
                                        }
                                    } else {
                                        // When the date list has no adapter yet, the loader is
                                        // made invisible rather than gone, so it still takes up
                                        // its space.
                                        setLoaderVisible(View.INVISIBLE);
                                    }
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

    /**
     * Selects the guest slot whose size equals partySize parsed as an int; a non-numeric string
     * throws NumberFormatException. For example, "4" against sizes 2, 3 and 4 selects position 2
     * and posts ScrollToPartySlotTask to scroll there and then select it. With no guest list
     * adapter, only the guest empty message is hidden.
     */
    public final void selectPartySlot(String partySize) {
        if(null != guestRecyclerView && null != guestRecyclerView.getAdapter()){
            PartySlotAdapter adapter = (PartySlotAdapter) guestRecyclerView.getAdapter();
            ArrayList<PartySlot> partySlots = adapter.slots;
            int pos = 0, i = -1;
            boolean found = false;

            for(PartySlot partySlot : partySlots) {
                i++;
                if(partySlot.getPartySize().equals(Integer.parseInt(partySize))) {
                    found = true;
                    break;
                }
            }

            if(found) {
                pos = i;
                ((PartySlotAdapter) guestRecyclerView.getAdapter()).selectedPosition = pos;
                guestRecyclerView.getAdapter().notifyDataSetChanged();
                guestRecyclerView.post(new ScrollToPartySlotTask(this, pos, partySlots));
            }
        }else{
            guestEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the time slot equal to the finder's selected time, or its default time when the
     * selected time is empty; tableFinderData must be non-null whenever the time list has an
     * adapter. A match is marked, refreshed and handed to ScrollToTimeSlotTask, which scrolls and
     * then reports the slot through dealSlotCallback. The time empty message is hidden and the
     * table-change flag is cleared in every case.
     */
    public final void selectTimeSlot() {
        if(null != timeRecyclerView && null != timeRecyclerView.getAdapter()){
            if(null != timeRecyclerView && null != timeRecyclerView.getAdapter()){
                DealSlotAdapter adapter = (DealSlotAdapter) timeRecyclerView.getAdapter();
                ArrayList<DealSlot> dealSlots = adapter.slotGroup.getDealSlotList();
                int pos = 0, i = -1;
                boolean found = false;

                String selectedTime = !TextUtils.isEmpty(tableFinderData.getSelectedTime()) ? tableFinderData.getSelectedTime() : tableFinderData.getDefaultTime();

                for(DealSlot dealSlot : dealSlots) {
                    i++;
                    if(dealSlot.getTime().equals(selectedTime)) {
                        found = true;
                        break;
                    }
                }

                if(found) {
                    pos = i;
                    ((DealSlotAdapter) timeRecyclerView.getAdapter()).selectedPosition = pos;
                    timeRecyclerView.getAdapter().notifyDataSetChanged();
                    timeRecyclerView.post(new ScrollToTimeSlotTask(this, pos, dealSlots));
                }
            }
        }
        timeEmptyView.setVisibility(View.GONE);
        fromTableChange = false;
    }

}
