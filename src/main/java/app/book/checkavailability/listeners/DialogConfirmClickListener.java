/*
 * Confirms a choice in a dialog. It copies values[0] into the fragment's selectedIndex and closes
 * the dialog. Only when flags[0] is true does it clear stored dates and request DATESLOTS
 * availability. values and flags are one-element holders written elsewhere;
 * GuestOptionClickListener writes such a pair on every option tap.
 */
package app.book.checkavailability.listeners;

import android.app.Dialog;
import android.view.View;

import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;

import booking.util.StoredDatesCleaner;

public class DialogConfirmClickListener implements View.OnClickListener {

    public final ZBookCheckAvailabilityFragment fragment;
    public final int[] values;
    public final Dialog dialog;
    public final boolean[] flags;

    public DialogConfirmClickListener(ZBookCheckAvailabilityFragment fragment, int[] values,
                                      Dialog dialog, boolean[] flags) {
        this.fragment = fragment;
        this.values = values;
        this.dialog = dialog;
        this.flags = flags;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedIndex = values[0];
        dialog.dismiss();
        // When flags[0] is false the index is still stored but no request is made. When it is
        // true, stored dates are cleared before the new DATESLOTS call.
        if(flags[0]) {
            StoredDatesCleaner.clearStoredDates();
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
        }
    }
}
