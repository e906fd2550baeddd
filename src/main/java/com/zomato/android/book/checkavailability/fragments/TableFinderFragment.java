package com.zomato.android.book.checkavailability.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.utils.KeyboardHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The table finder: the availability screen opened for no single restaurant (id 0), as a home tab
 * and from CheckAvailabilityActivity. It loads the date slots, a chosen date loads its party
 * slots, a party slot shows its times, and Next opens the booking details in the table-finder
 * flow.
 */
public class TableFinderFragment extends CheckAvailabilityFragment implements CheckAvailabilityFragment.CheckAvailabilityListener {

    @Override
    public void onViewInflated(View v, Bundle savedInstanceState) {
        listener = this;
        super.onViewInflated(v, savedInstanceState);
    }

    /**
     * Each call type answers on its own channel of the view model, as BookingViewModel's
     * availability check routes them: SESSION on Zero, DATE on One and so on in the order of the enum.
     */
    public static MutableLiveData<Resource<CheckAvailabilityResponse>> availabilityResult(BookingViewModel bookingViewModel, CheckAvailabilityCallType type) {
        switch (type) {
            case SESSION:
                return bookingViewModel.getAvailabilityResultZero();
            case DATE:
                return bookingViewModel.getAvailabilityResultOne();
            case DATESLOTS:
                return bookingViewModel.getAvailabilityResultTwo();
            case PARTY:
                return bookingViewModel.getAvailabilityResultThree();
            case TIME:
                return bookingViewModel.getAvailabilityResultFour();
            default:
                return bookingViewModel.getAvailabilityResultFive();
        }
    }

    public final MutableLiveData<Resource<CheckAvailabilityResponse>> availabilityResult(CheckAvailabilityCallType type) {
        return availabilityResult(bookingViewModel, type);
    }

    @Override
    public void loadBookingData() {
        availabilityResult(CheckAvailabilityCallType.DATESLOTS).observe(this, new AvailabilityObserver(CheckAvailabilityCallType.DATESLOTS));
        availabilityResult(CheckAvailabilityCallType.DATE).observe(this, new AvailabilityObserver(CheckAvailabilityCallType.DATE));
        checkAvailability(CheckAvailabilityCallType.DATESLOTS);
    }

    @Override
    public void onDateSelected(Date selected) {
        selectedDate = selected;
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selected);
        resetSlots();
        checkAvailability(CheckAvailabilityCallType.DATE);
    }

    @Override
    public void onGuestSelected(PartySlot partySlot) {
        showDealSlots(partySlot);
    }

    @Override
    public void onTimeSelected(DealSlot dealSlot) {
        // The chosen time is kept with the shared slots; openBookingDetails sends its request
        // parameters on.
        tableFinderSlots.dealSlot = dealSlot;
        timeValue = dealSlot.getTime();
    }

    @Override
    public void onBookingFailed() {
        setLoaderVisible(View.GONE);
        bookButton.setEnabled(true);
    }

    @Override
    public void onBookingAnimationEnd() {
        openBookingDetails(phoneVerificationRequired && !phoneVerified);
    }

    @Override
    public boolean isActive() {
        KeyboardHelper.hideKeyboard(getActivity());
        return false;
    }

    /**
     * Date slots fill the shared table-finder slots and the date row; a date's answer fills the
     * party row. A failed call offers a retry of the same call type.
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
