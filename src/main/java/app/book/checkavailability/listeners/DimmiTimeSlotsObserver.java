/*
 * Keeps the Dimmi time-slot screen's book button, loader and notes line in step with each Resource
 * from the time-slot request. Loading disables booking and clears isDetailsReady. Success stores
 * the response note when a body came back, shows it in the dimmi_notes view or hides that view
 * when empty, and re-enables booking. A null Resource disables booking and requests TIMESLOTS
 * again.
 */
package app.book.checkavailability.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import androidx.lifecycle.Observer;

public class DimmiTimeSlotsObserver implements Observer {
    public final DimmiCheckAvailabilityFragment fragment;

    public DimmiTimeSlotsObserver(DimmiCheckAvailabilityFragment fragment) {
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
                    if (!fragment.isModify) {
                        fragment.rootView.setBackgroundColor(
                                fragment.getResources().getColor(R.color.color_white_with_alpha));
                    }
                    fragment.isDetailsReady = false;
                    fragment.bookButton.setEnabled(false);
                    break;

                case 0:
                    fragment.setLoaderVisible(View.GONE);
                    CheckAvailabilityResponse checkAvailabilityResponse = (CheckAvailabilityResponse) resource.getData();

                    // With no response body the previous dimmiNote is kept, so the notes view
                    // below shows the last known note.
                    if (checkAvailabilityResponse != null) {
                        fragment.dimmiNote = checkAvailabilityResponse.getNote();
                    }

                    TextView notesView = (NitroTextView) fragment.rootView.findViewById(R.id.dimmi_notes);
                    // TextUtils.isEmpty treats null and "" alike, so either one hides the notes
                    // view.
                    if (TextUtils.isEmpty(fragment.dimmiNote)) {
                        notesView.setVisibility(View.GONE);
                    } else {
                        notesView.setText(fragment.dimmiNote);
                        notesView.setVisibility(View.VISIBLE);
                    }
                    // Success enables booking but leaves isDetailsReady as the loading branch set
                    // it.
                    fragment.bookButton.setEnabled(true);
                    break;

                // On error submit stays disabled and isDetailsReady is left false.
                case 1:
                    fragment.setLoaderVisible(View.GONE);
                    break;
            }
        } else {
            // Booking is disabled before the TIMESLOTS request, so it cannot be pressed until a
            // success arrives.
            fragment.bookButton.setEnabled(false);
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.TIMESLOTS);
        }
    }
}
