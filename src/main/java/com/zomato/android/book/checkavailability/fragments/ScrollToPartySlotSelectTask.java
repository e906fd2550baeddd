/*
 * Second step of the guest-slot scroll: once ScrollToPartySlotTask has scrolled, this task passes
 * the slot at the stored position to the fragment's selectPartySlot.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.models.PartySlot;

public class ScrollToPartySlotSelectTask implements Runnable {
    public final ScrollToPartySlotTask task;

    public ScrollToPartySlotSelectTask(ScrollToPartySlotTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.fragment.selectPartySlot((PartySlot) this.task.partySlots.get(this.task.position));
    }
}
