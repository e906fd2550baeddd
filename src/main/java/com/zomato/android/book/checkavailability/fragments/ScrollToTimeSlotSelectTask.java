/*
 * Second step of the time-slot scroll: passes the slot at the stored position to the fragment's
 * dealSlotCallback, as if the user had picked it.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.zdatakit.restaurantModals.DealSlot;

public class ScrollToTimeSlotSelectTask implements Runnable {
    public final ScrollToTimeSlotTask task;

    public ScrollToTimeSlotSelectTask(ScrollToTimeSlotTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.dealSlotCallback.onResult((DealSlot) this.task.dealSlots.get(this.task.position));
    }
}
