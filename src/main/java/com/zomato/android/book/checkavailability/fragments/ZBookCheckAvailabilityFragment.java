package com.zomato.android.book.checkavailability.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.booking.activity.SubmitCallbacks;
import app.utils.KeyboardHelper;
import lib.core.booking.table.utils.DateUtils;

import java.util.Date;

/**
 * The availability screen of a restaurant booked through Zomato Book (the default provider of
 * CheckAvailabilityActivity): it loads the restaurant's booking config and its date slots; a chosen
 * date loads its party slots, a party slot shows its times, and the book button goes on from there.
 */
public class ZBookCheckAvailabilityFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener {

    /** The host that submits when an option dialog is closed with nothing chosen. */
    public SubmitCallbacks parentListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SubmitCallbacks) {
            parentListener = (SubmitCallbacks) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingViewModel.getBookingConfigResult().observe(this, new ConfigObserver());
        TableFinderFragment.availabilityResult(bookingViewModel, CheckAvailabilityCallType.DATESLOTS)
                .observe(this, new AvailabilityObserver(CheckAvailabilityCallType.DATESLOTS));
        TableFinderFragment.availabilityResult(bookingViewModel, CheckAvailabilityCallType.DATE)
                .observe(this, new AvailabilityObserver(CheckAvailabilityCallType.DATE));
    }

    @Override
    public void onViewInflated(View v, Bundle savedInstanceState) {
        listener = this;
        super.onViewInflated(v, savedInstanceState);
    }

    @Override
    public void loadBookingData() {
        if (bookingItem == null) {
            return;
        }
        bookingViewModel.getBookingConfig(Integer.toString(bookingItem.getId()));
        checkAvailability(CheckAvailabilityCallType.DATESLOTS);
    }

    @Override
    public void onDateSelected(Date selected) {
        selectedDate = selected;
        date = DateUtils.format("yyyy-MM-dd", selected);
        resetSlots();
        checkAvailability(CheckAvailabilityCallType.DATE);
    }

    @Override
    public void onGuestSelected(PartySlot partySlot) {
        showDealSlots(partySlot);
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        timeValue = dealSlot.getTime();
        enableBookButton();
    }

    @Override
    public boolean isActive() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    /** The restaurant's booking config: its texts for the book button and the diner's stored details. */
    public final class ConfigObserver implements Observer<Resource<ConfigResponse>> {
        @Override
        public void onChanged(Resource<ConfigResponse> resource) {
            if (resource == null || resource.getStatus() != Resource.Status.SUCCESS || resource.getData() == null) {
                return;
            }
            configResponse = resource.getData();
            saveUserDetails(configResponse);
        }
    }

    /**
     * The date slots fill the shared slots and the date row (and, when modifying, select the
     * booking's date and deal); a date's answer fills the party row. A failed call offers a retry of
     * the same call type.
     */
    public final class AvailabilityObserver implements Observer<Resource<CheckAvailabilityResponse>> {
        private final CheckAvailabilityCallType type;

        AvailabilityObserver(CheckAvailabilityCallType type) {
            this.type = type;
        }

        @Override
        public void onChanged(Resource<CheckAvailabilityResponse> resource) {
            if (resource == null) {
                return;
            }
            switch (resource.getStatus()) {
                case LOADING:
                    setLoaderVisible(View.VISIBLE);
                    break;
                case SUCCESS:
                    setLoaderVisible(View.GONE);
                    CheckAvailabilityResponse response = resource.getData();
                    if (response == null) {
                        showNoContent(type);
                    } else if (type == CheckAvailabilityCallType.DATESLOTS) {
                        tableFinderSlots.dateSlots = response.getDateSlots();
                        tableFinderSlots.deals = response.getDeals();
                        conditions = response.getConditions();
                        showDateSlots();
                        if (isModify && bookingDetails != null) {
                            prefillBookingDetails();
                        }
                    } else {
                        partySlots = response.getPartyslots();
                        showPartySlots();
                    }
                    break;
                case ERROR:
                    setLoaderVisible(View.GONE);
                    showNoContent(type);
                    break;
            }
        }
    }
}
