/*
 * First step of preselecting a guest slot: scrolls the fragment's guest list to the given index,
 * then posts ScrollToPartySlotSelectTask so the selection runs on a later main-thread pass, after
 * the scroll request. The index must lie within partySlots.
 */
package com.zomato.android.book.checkavailability.fragments;

import java.util.ArrayList;

public class ScrollToPartySlotTask implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;
    public final int position;
    public final ArrayList partySlots;

    public ScrollToPartySlotTask(DimmiCheckAvailabilityFragment fragment, int position, ArrayList partySlots) {
        this.fragment = fragment;
        this.position = position;
        this.partySlots = partySlots;
    }

    @Override
    public void run() {
        this.fragment.guestRecyclerView.getLayoutManager().scrollToPosition(this.position);
        this.fragment.guestRecyclerView.post(new ScrollToPartySlotSelectTask(this));
    }
}
