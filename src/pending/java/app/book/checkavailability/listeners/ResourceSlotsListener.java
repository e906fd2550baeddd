/*
 * Observes check-availability resources for the ZBook fragment and, in standalone mode, restores
 * an earlier selection from the response. A null emission reloads with a DATE call. On SUCCESS the
 * party slots become mapViewData. An empty list shows the restaurant message and hides the party
 * list. Otherwise the list is shown, and when standalone the slot matching the booked party size
 * and the deal slot matching the selected date's time are marked, given the deal key, selected in
 * their adapters, scrolled into view and reported to the fragment's listeners. isStandalone is
 * then cleared, so later successes skip the restore unless it is set again.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.network.Resource;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.util.ArrayList;

import app.book.slots.DealSlotAdapter;
import app.book.slots.PartySlotAdapter;
import app.helpers.DateFormatUtils;
import androidx.lifecycle.Observer;

public class ResourceSlotsListener implements Observer {

    public final ZBookCheckAvailabilityFragment fragment;

    public ResourceSlotsListener(ZBookCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: a non-null value that is not a Resource fails here with
        // ClassCastException.
        Resource<CheckAvailabilityResponse> resource = (Resource<CheckAvailabilityResponse>) o;
        if (resource == null) {
            fragment.loadAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATE);
            return;
        }
        switch (resource.getStatus()) {
            case SUCCESS:
                fragment.setLoaderVisibility(View.GONE);
                CheckAvailabilityResponse response = resource.getData();
                // A success with null data hides the loader and changes nothing else, including
                // mapViewData.
                if (response != null) {
                    fragment.mapViewData = response.getPartyslots();
                    // This early return leaves isStandalone unchanged, so the restore is tried
                    // again on the next non-empty success.
                    if (fragment.mapViewData == null || fragment.mapViewData.isEmpty()) {
                        fragment.tableReviewLiveData.setVisibility(View.VISIBLE);
                        fragment.messageFromRestaurant.setVisibility(View.VISIBLE);
                        fragment.address.setVisibility(View.GONE);
                        return;
                    }
                    fragment.messageFromRestaurant.setVisibility(View.GONE);
                    fragment.address.setVisibility(View.VISIBLE);
                    fragment.showSlots();
                    // The restore block runs only in standalone mode and, because isStandalone is
                    // cleared at its end, runs at most once per setting of that flag.
                    if(fragment.isStandalone) {
                        int index = 0;
                        for(index = 0; index < fragment.mapViewData.size(); index++) {
                            // The first slot whose size equals the booked party size is marked
                            // with status 1 and becomes the adapter's selection.
                            if(fragment.mapViewData.get(index).getPartySize().equals(fragment.bookingDetails.getPartySize()))
                            {
                                fragment.mapViewData.get(index).setStatus(1);
                                ArrayList<String> dealKeys = fragment.mapViewData.get(index).getDealKeys();
                                // A missing key list becomes a new empty list without the deal
                                // key. An existing list gets the deal key appended only if it is
                                // absent; for example, keys [a] with dealKey b become [a, b],
                                // while [a, b] stays as it is.
                                if(null == dealKeys) {
                                    dealKeys = new ArrayList<String>();
                                } else if(null != fragment.dealKey) {
                                    boolean matchFound = false;
                                    for(int dIndex = 0; dIndex < dealKeys.size(); dIndex++)
                                    {
                                        if(dealKeys.get(dIndex).equals(fragment.dealKey))
                                        {
                                            matchFound = true;
                                            break;
                                        }
                                    }
                                    if(!matchFound) {
                                        dealKeys.add(fragment.dealKey);
                                    }
                                }
                                fragment.mapViewData.get(index).setDealKeys(dealKeys);
                                // The address view's adapter must be a PartySlotAdapter. It
                                // receives the selected position, the deal key and the list, and
                                // then redraws in full.
                                PartySlotAdapter partySlotAdapter = (PartySlotAdapter) fragment.address.getAdapter();
                                partySlotAdapter.selectedPosition = index;
                                partySlotAdapter.dealKey = fragment.dealKey;
                                partySlotAdapter.partySlots = fragment.mapViewData;
                                partySlotAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // When the loop ends without a match, index equals the list size. For
                        // example, three slots and no match leave index 3, which is turned into
                        // -1.
                        if(index == fragment.mapViewData.size()) {
                            index = -1;
                        }
                        if(index != -1) {
                            PartySlot group = fragment.mapViewData.get(index);
                            // The matched party slot is reported to partySlotListener before the
                            // list scrolls it to the top.
                            fragment.partySlotListener.onResult(group);
                            ((LinearLayoutManager) fragment.address.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                            int slotPosition = -1;
                            // The selected date's time, formatted as HH:mm:ss, is compared with
                            // each deal slot's time string, and the first equal one is used.
                            String time = DateFormatUtils.format("HH:mm:ss", fragment.selectedDate);
                            // Every element of the deal slot list is cast to DealSlot, so an
                            // element of another type throws.
                            for(int dealIndex = 0; dealIndex < group.getDealSlotList().size(); dealIndex++){
                                if(((DealSlot) group.getDealSlotList().get(dealIndex)).getTime().equals(time)) {
                                    slotPosition = dealIndex;
                                    DealSlot model = (DealSlot) group.getDealSlotList().
                                            get(slotPosition);
                                    model.setStatus(1);
                                    ArrayList<String> dealKeys = model.getDealKeys();
                                    if(null == dealKeys) {
                                        dealKeys = new ArrayList<String>();
                                    } else if(null != fragment.dealKey) {
                                        boolean matchFound = false;
                                        for(int dIndex = 0; dIndex < dealKeys.size(); dIndex++)
                                        {
                                            if(dealKeys.get(dIndex).equals(fragment.dealKey))
                                            {
                                                matchFound = true;
                                                break;
                                            }
                                        }
                                        if(!matchFound) {
                                            dealKeys.add(fragment.dealKey);
                                        }
                                    }
                                    model.setDealKeys(dealKeys);
                                    // Removing and re-adding at the same position puts the updated
                                    // model back at its original index without changing the list
                                    // size.
                                    group.getDealSlotList().remove(slotPosition);
                                    group.getDealSlotList().add(slotPosition, model);
                                    DealSlotAdapter dealSlotAdapter = (DealSlotAdapter) fragment.curatedPhoneList.getAdapter();
                                    dealSlotAdapter.selectedPosition = slotPosition;
                                    dealSlotAdapter.dealKey = fragment.dealKey;
                                    dealSlotAdapter.partySlot = group;
                                    // Only the changed item is redrawn, unlike the full refresh of
                                    // the party adapter above.
                                    dealSlotAdapter.notifyItemChanged(slotPosition);
                                    break;
                                }
                            }
                            // The deal listener is notified and the deal list scrolled only when a
                            // time matched.
                            if(slotPosition != -1) {
                                fragment.dealSlotListener.onResult(group.getDealSlotList().get(slotPosition));
                                ((LinearLayoutManager)fragment.curatedPhoneList.getLayoutManager()).
                                        scrollToPositionWithOffset(slotPosition, 0);
                            }
                        }
                        if(fragment.dealKey != null) {
                            Deal deal = fragment.selectedDeal;
                        }
                        // Clearing the flag here stops this restore from repeating on later
                        // successes.
                        fragment.isStandalone = false;
                    }
                }
                break;
            case LOADING:
                fragment.setLoaderVisibility(View.VISIBLE);
                // The semi-transparent white background is applied only when not standalone, so
                // the first load in standalone mode keeps its background.
                if (!fragment.isStandalone) {
                    fragment.rootLayout.setBackgroundColor(
                            fragment.getResources().getColor(R.color.color_white_with_alpha));
                }
                // Availability is reset on every LOADING emission, before any data arrives.
                fragment.onAvailabilityReset();
                break;
            case ERROR:
                fragment.setLoaderVisibility(View.GONE);
                // An error shows the same message state as an empty success: the restaurant
                // message is visible and the party list is hidden.
                fragment.tableReviewLiveData.setVisibility(View.VISIBLE);
                fragment.messageFromRestaurant.setVisibility(View.VISIBLE);
                fragment.address.setVisibility(View.GONE);
                break;
        }
    }
}
