/*
 * Carries a check-availability fragment as a deal callback, so dialog listeners such as
 * RetryDialogListener can reach the fragment and its booking item.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

import app.book.slots.DealSlotAdapter.DealCallback;

public class CheckAvailabilityHolder implements DealCallback {
    public final CheckAvailabilityFragment fragment; // this holds the whole fragment instance

    public CheckAvailabilityHolder(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

}
