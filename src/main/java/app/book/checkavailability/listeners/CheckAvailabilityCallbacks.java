/*
 * Implements the dining preference callbacks with empty bodies.
 * DiningPreferenceLoader.refreshState casts its listener to this class to reach this fragment and
 * call showDiningPreferences after each load.
 */
package app.book.checkavailability.listeners;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class CheckAvailabilityCallbacks implements DiningPreferenceLoader.DiningPreferenceListener {
    public final CheckAvailabilityFragment fragment;

    public CheckAvailabilityCallbacks(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onClick2() {
    }

    @Override
    public void onCancel() {
    }
}
