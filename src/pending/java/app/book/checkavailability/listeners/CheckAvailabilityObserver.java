/*
 * Drives a ZBook check-availability fragment from the date-slot request state. It shows progress
 * while loading, fills the slots adapter on success, and after an error requests date slots again
 * once. errorRetried is the only state it keeps: a retry sets it and a success clears it. A null
 * resource starts a DATESLOTS call.
 */
package app.book.checkavailability.listeners;

import androidx.lifecycle.Observer;

import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;

public class CheckAvailabilityObserver implements Observer {
    public final ZBookCheckAvailabilityFragment fragment;
    private boolean errorRetried;

    public CheckAvailabilityObserver(ZBookCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        Resource resource = (Resource) object;
        if (resource == null) {
            fragment.callCheckAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
        } else {
            CheckAvailabilityResponse response = (CheckAvailabilityResponse) resource.getData();
            switch (resource.getStatus()) {
                case LOADING:
                    fragment.onLoadingStarted();
                    fragment.setProgressVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    errorRetried = false;
                    fragment.setProgressVisibility(View.GONE);
                    // On success with a null response, progress is hidden but the content and
                    // empty views are left as they are, and dataLoaded does not change.
                    if (response != null) {
                        fragment.contentView.setVisibility(View.VISIBLE);
                        if (response.getDateSlots() != null && !response.getDateSlots().isEmpty()) {
                            fragment.emptyDateSlotsView.setVisibility(View.GONE);
                            fragment.dateSlotsRecycler.setVisibility(View.VISIBLE);
                            // Dates and deals are placed in the adapter before showSlotsState, so
                            // that state is shown with the new data.
                            fragment.slotsAdapter.dateSlots = response.getDateSlots();
                            fragment.slotsAdapter.deals = response.getDeals();
                            fragment.showSlotsState();
                            // The tab reset applies to both modify and reschedule, but the deals
                            // view is set up only for modify.
                            if (fragment.isModify || fragment.isReschedule) {
                                if (fragment.activityCallbacks != null)
                                    fragment.activityCallbacks.onTabSelected(-1);
                            }
                            if (fragment.isModify) {
                                fragment.setupDealsView();
                            }
                            // dataLoaded is set only when slots exist; an empty list shows the
                            // empty view and leaves the flag as it was.
                            fragment.dataLoaded = true;
                        } else {
                            fragment.emptyDateSlotsView.setVisibility(View.VISIBLE);
                            fragment.dateSlotsRecycler.setVisibility(View.GONE);
                        }
                    }
                    break;
                case ERROR:
                    fragment.setProgressVisibility(View.GONE);
                    // Retries date slots once after an error, until the next success, except a
                    // "missing_params" status, which would fail again the same way.
                    if (!errorRetried && !(response != null && "missing_params".equalsIgnoreCase(response.getStatus()))) {
                        errorRetried = true;
                        fragment.callCheckAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
                    }
                    // dataLoaded becomes true after every error, including one that has just
                    // triggered a retry.
                    fragment.dataLoaded = true;
                    break;
            }
        }
    }
}
