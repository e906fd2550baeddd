/*
 * Reacts to each Resource emitted for the Dimmi availability check by driving the fragment's
 * loader, background, readiness flag and next step. Ordinal 2 shows the loader and clears
 * isDetailsReady, and ordinal 0 hides it and marks the fragment ready. Ordinal 1 reads the
 * response status: "failed" shows the server message, and "slotlocked" stores the conditions and
 * note, then either hands date, party size and time back to the host listener or calls
 * proceedToNext. A null Resource starts a fresh TIME request, and all shared state is public
 * fields of the fragment.
 */
package app.book.checkavailability.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.booking.activity.ActivityResultCallbacks;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.Conditions;
import com.zomato.commons.network.Resource;

import androidx.lifecycle.Observer;

public class DimmiCheckAvailabilityObserver implements Observer {
    /**
     * Fragment whose public fields this observer reads and writes directly, fixed at construction.
     */
    public final DimmiCheckAvailabilityFragment fragment;

    public DimmiCheckAvailabilityObserver(DimmiCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            // status ordinal: 0 success, 1 error, 2 loading
            switch (resource.getStatus().ordinal()) {
                case 2:
                    fragment.setLoaderVisible(View.VISIBLE);
                    // While modifying the background keeps its colour; otherwise it is tinted
                    // during loading.
                    if (!fragment.isModify) {
                        fragment.rootView.setBackgroundColor(
                                fragment.getResources().getColor(R.color.color_white_with_alpha));
                    }
                    // isDetailsReady stays false until a result or error arrives, so the fragment is
                    // blocked during a request.
                    fragment.isDetailsReady = false;
                    break;

                case 1:
                    fragment.setLoaderVisible(View.GONE);
                    CheckAvailabilityResponse checkAvailabilityResponse = (CheckAvailabilityResponse) resource.getData();

                    // With no body or no status string isDetailsReady is left false, so the fragment
                    // stays not ready after this error.
                    if (checkAvailabilityResponse != null && checkAvailabilityResponse.getStatus() != null) {
                        switch (checkAvailabilityResponse.getStatus()) {
                            // The server message is shown as a toast only while the fragment has a
                            // context; isDetailsReady is still set true afterwards.
                            case "failed":
                                if (fragment.getContext() != null) {
                                    Toast.makeText(fragment.getContext(), checkAvailabilityResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "slotlocked":
                                if (checkAvailabilityResponse.getConditions() != null) {
                                    fragment.conditions = checkAvailabilityResponse.getConditions();
                                    // Counts the conditions whose getIsAvailable() is 0; with
                                    // three conditions all at 0 the count is 3, equal to the list
                                    // size, so the slot counts as fully unavailable.
                                    int conditionsNotMetCount = 0;
                                    for (Conditions conditions : fragment.conditions) {
                                        if (conditions.getIsAvailable() == 0) {
                                            conditionsNotMetCount += 1;
                                        }
                                    }
                                    // An empty list or any available condition falls through to
                                    // the next step; with no context the toast and early return
                                    // are skipped too, so the flow continues.
                                    if (!fragment.conditions.isEmpty() && conditionsNotMetCount == fragment.conditions.size()
                                            && fragment.getContext() != null) {
                                        Toast.makeText(fragment.getContext(), R.string.book_slot_not_available, Toast.LENGTH_SHORT).show();
                                        // Returning here skips setting isDetailsReady, so the fragment
                                        // stays not ready after the toast.
                                        return;
                                    }
                                }

                                fragment.dimmiNote = checkAvailabilityResponse.getNote();
                                // For source "trChange" the chosen date, party size, time and
                                // display time go back to the host instead of advancing; equals is
                                // called on sourceValue, so that field must be non-null here.
                                if (fragment.sourceValue.equals("trChange")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("tr_change_date", fragment.date);
                                    intent.putExtra("tr_change_party_size", fragment.partySize);
                                    intent.putExtra("tr_change_time", fragment.time);
                                    intent.putExtra("tr_change_display_time", fragment.displayTime);
                                    ActivityResultCallbacks callbacks = fragment.hostListener;
                                    if (callbacks != null) {
                                        // -1 is the value of Activity.RESULT_OK; the result is
                                        // delivered before onCancel on the same listener, and with
                                        // no listener nothing is returned and the fragment stays
                                        // put.
                                        callbacks.handleResult(-1, intent);
                                        fragment.hostListener.onCancel();
                                    }
                                } else {
                                    fragment.proceedToNext();
                                }
                                break;
                        }

                        // Reached after "failed", after "slotlocked" unless it returned early, and
                        // for any other status string, which changes nothing else.
                        fragment.isDetailsReady = true;
                    }
                    break;

                case 0:
                    fragment.setLoaderVisible(View.GONE);
                    fragment.isDetailsReady = true;
                    break;
            }
        } else {
            // A null Resource starts a fresh TIME availability request instead of changing the UI.
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIME);
        }
    }
}
