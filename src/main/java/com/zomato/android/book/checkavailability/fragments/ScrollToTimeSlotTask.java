/*
 * First step of preselecting a time slot: scrolls the fragment's time list to the given index,
 * then posts ScrollToTimeSlotSelectTask so the slot is reported on a later main-thread pass. The
 * index must lie within dealSlots.
 */
package com.zomato.android.book.checkavailability.fragments;

import java.util.ArrayList;

public class ScrollToTimeSlotTask implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;
    public final int position;
    public final ArrayList dealSlots;

    public ScrollToTimeSlotTask(DimmiCheckAvailabilityFragment fragment, int position, ArrayList dealSlots) {
        this.fragment = fragment;
        this.position = position;
        this.dealSlots = dealSlots;
    }

    @Override
    public void run() {
        this.fragment.timeRecyclerView.getLayoutManager().scrollToPosition(this.position);
        this.fragment.timeRecyclerView.post(new ScrollToTimeSlotSelectTask(this));
    }
}
