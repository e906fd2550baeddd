/*
 * Turns the date-slot Resource for the Medio availability screen into UI: loading state, the
 * horizontal date strip, an optional blurred popup dialog and the booking's first date range. A
 * success with a non-empty date list copies the slots and party-size bounds into the fragment's
 * tableFinderSlots and builds popup rows from list snippets. It then attaches a DateSlotAdapter
 * with a DateSlotClickListener and applies the counters of the chosen slot: the booking's own date
 * when modifying, otherwise the first slot. An error other than "missing_params" and a null
 * Resource both request DATESLOTS again, and isSlotsLoaded is true only between loading and a
 * result.
 */
package app.book.checkavailability.listeners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.android.book.checkavailability.PopupDataCurator;
import app.book.slots.DateSlotAdapter;
import app.booking.utils.BookingTracker;
import lib.core.booking.table.utils.DateUtils;
import app.booking.tablefinder.TableFinderSlots;
import app.utils.ResourceHelper;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.dialogs.ZBlurDialogFragment;
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData;
import com.zomato.ui.lib.utils.rv.data.TitleRvData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class MedioDateSlotsObserver implements Observer {
    /**
     * Fragment whose public fields and views this observer updates, fixed at construction.
     */
    public final MedioCheckAvailabilityFragment fragment;

    public MedioDateSlotsObserver(MedioCheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            // Read before the switch so both the success and error branches can use it; it may be
            // null in either.
            CheckAvailabilityResponse checkAvailabilityResponse = (CheckAvailabilityResponse) resource.getData();
            // status ordinal: 0 success, 1 error, 2 loading
            switch (resource.getStatus().ordinal()) {
                case 2:
                    fragment.setContentVisibility(View.VISIBLE);
                    fragment.setLoaderVisible(View.VISIBLE);
                    // isSlotsLoaded is true only while a request is pending; both result branches
                    // reset it to false.
                    fragment.isSlotsLoaded = true;
                    break;

                case 0:
                    fragment.isSlotsLoaded = false;
                    // The flag is cleared before hideIfIdle is given the fragment, so that call
                    // sees the updated value.
                    MedioCheckAvailabilityFragment.hideIfIdle(fragment);
                    if (checkAvailabilityResponse != null) {
                        fragment.setContentVisibility(View.VISIBLE);
                        // An empty or missing list shows the empty view and leaves the previous
                        // slot data and isDetailsReady untouched.
                        if (checkAvailabilityResponse.getDateSlots() == null ||
                                checkAvailabilityResponse.getDateSlots().isEmpty()) {
                            fragment.dateEmptyView.setVisibility(View.VISIBLE);
                            fragment.dateRecyclerView.setVisibility(View.GONE);
                        } else {
                            fragment.dateEmptyView.setVisibility(View.GONE);
                            fragment.dateRecyclerView.setVisibility(View.VISIBLE);
                            // The slots and party-size bounds are kept on tableFinderSlots; the
                            // date strip below reads dateSlots back from it.
                            fragment.tableFinderSlots.dateSlots = checkAvailabilityResponse.getDateSlots();
                            fragment.tableFinderSlots.partySizeMin = checkAvailabilityResponse.getMinPartySize();
                            fragment.tableFinderSlots.partySizeMax = checkAvailabilityResponse.getMaxPartySize();

                            // The popup is optional: without popup data or with no snippets no
                            // dialog is built, and the date strip is still set up.
                            CheckAvailabilityResponse.SnippetPopup popupData = checkAvailabilityResponse.getPopupData();
                            if (popupData != null) {
                                List<SnippetResponseData> snippets = popupData.snippets;
                                if (snippets != null && snippets.size() > 0) {
                                    new PopupDataCurator();
                                    List<SnippetResponseData> popupSnippets = popupData.snippets;
                                    ArrayList<Object> popupItems = new ArrayList<>();
                                    if (popupSnippets != null) {
                                        // Only snippets whose data is a SnippetItemListResponse
                                        // add rows; each may add a title row with a separator and,
                                        // for carousel layouts, one horizontal row.
                                        for (SnippetResponseData snippet : popupSnippets) {
                                            Object snippetData = snippet.getSnippetData();
                                            if (snippetData instanceof SnippetItemListResponse) {
                                                SnippetItemListResponse listResponse = (SnippetItemListResponse) snippetData;
                                                ColorData bgColor = listResponse.getBgColor();
                                                ColorData sectionBgColor;
                                                // A "white" background in any letter case gives the
                                                // section a null colour; a missing bgColor compares
                                                // null, fails the test, and also yields null through
                                                // getBgColor().
                                                if ("white".equalsIgnoreCase(bgColor != null ? bgColor.getType() : null)) {
                                                    sectionBgColor = null;
                                                } else {
                                                    sectionBgColor = listResponse.getBgColor();
                                                }

                                                // a title row is shown when there is title text or a title image
                                                TextData titleData = listResponse.getTitleData();
                                                boolean hasTitle = !TextUtils.isEmpty(titleData != null ? titleData.getText() : null);
                                                if (!hasTitle) {
                                                    ImageData titleImage = listResponse.getTitleImage();
                                                    hasTitle = !TextUtils.isEmpty(titleImage != null ? titleImage.getUrl() : null);
                                                }
                                                if (hasTitle) {
                                                    // Letter spacing is 0 when
                                                    // getLetterSpacingDisabled() is Boolean.TRUE and the
                                                    // letter_spacing_2 dimension otherwise, including
                                                    // when it is null; a MutableLiveData is passed only
                                                    // when a list action exists.
                                                    TitleRvData titleRvData = new TitleRvData(listResponse.getTitleData(),
                                                            listResponse.getSubtitleData(), sectionBgColor, listResponse.getRightButton(),
                                                            listResponse.getTitleImage(), false, null,
                                                            Boolean.TRUE.equals(listResponse.getLetterSpacingDisabled())
                                                                    ? 0.0F : ResourceHelper.getDimension(R.dimen.letter_spacing_2),
                                                            listResponse.getListAction() != null ? new MutableLiveData<Boolean>() : null,
                                                            listResponse.getVerticalSubtitles(), null, null, null, 0, null);
                                                    popupItems.add(titleRvData);
                                                    // The separator takes its side padding as its top
                                                    // and bottom padding.
                                                    SeparatorItemData separator = new SeparatorItemData(R.color.sushi_grey_200);
                                                    separator.setTopPadding(separator.getSidePadding());
                                                    separator.setBottomPadding(separator.getSidePadding());
                                                    popupItems.add(separator);
                                                }

                                                LayoutData layoutData = snippet.getLayoutData();
                                                String layoutType = layoutData != null ? layoutData.getLayoutType() : null;
                                                // Non-carousel list snippets stop here, contributing
                                                // at most their title row and separator.
                                                if (!"carousel".equals(layoutType)) {
                                                    continue;
                                                }
                                                ArrayList<UniversalRvData> carouselItems = new ArrayList<>();
                                                Iterable itemList = listResponse.getItemList();
                                                if (itemList != null) {
                                                    // The raw item list is cast element by element, so
                                                    // every item must be a UniversalRvData; a null list
                                                    // yields an empty carousel row.
                                                    for (UniversalRvData item : (Iterable<UniversalRvData>) itemList) {
                                                        carouselItems.add(item);
                                                    }
                                                }
                                                // The carousel becomes one horizontal row with the
                                                // section colour, placed after any title and
                                                // separator of the same snippet.
                                                popupItems.add(new HorizontalRvData(carouselItems, sectionBgColor, null, null, null,
                                                        null, null, false, 0, null, 0, false));
                                            }
                                        }
                                    }
                                    // The dialog opens only when at least one row was built; the
                                    // rows are passed as a Serializable ArrayList under the bundle
                                    // key.
                                    if (popupItems.size() > 0) {
                                        ZBlurDialogFragment dialogFragment = new ZBlurDialogFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY", popupItems);
                                        dialogFragment.setArguments(bundle);
                                        // Shown through the child fragment manager, so the dialog
                                        // belongs to this fragment rather than to its activity.
                                        dialogFragment.show(fragment.getChildFragmentManager(), "ZBlurDialogFragment");
                                    }
                                }
                            }

                            fragment.dateHeaderView.setVisibility(View.VISIBLE);
                            // Holds the list stored just above, which the enclosing branch found
                            // non-empty.
                            ArrayList<DateSlot> dateSlots = fragment.tableFinderSlots.dateSlots;
                            if (dateSlots != null && !dateSlots.isEmpty()) {
                                fragment.dateRecyclerView.setVisibility(View.VISIBLE);
                                fragment.dateEmptyView.setVisibility(View.GONE);
                                // Without a context the adapter, selection and date range are
                                // skipped, yet tracking and isDetailsReady below still run.
                                if (fragment.getContext() != null) {
                                    LinearLayoutManager layoutManager =
                                            new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                                    fragment.dateRecyclerView.setLayoutManager(layoutManager);
                                    fragment.dateRecyclerView.setHasFixedSize(true);
                                    // A fresh DateSlotClickListener holding this layout manager is
                                    // stored on the fragment and handed to the new adapter.
                                    fragment.dateSlotCallback = new DateSlotClickListener(fragment, layoutManager);
                                    // The booking's date is searched in the TableFinderSlots
                                    // singleton's list, while the other branch scans
                                    // fragment.tableFinderSlots.
                                    ArrayList<DateSlot> allDateSlots = TableFinderSlots.getInstance().dateSlots;
                                    DateSlotAdapter adapter = new DateSlotAdapter(fragment.dealId, fragment.dateSlotCallback);
                                    BookingDetails bookingDetails;
                                    if (fragment.isModify && (bookingDetails = fragment.bookingDetails) != null) {
                                        int position = 0;
                                        // With no booking time the empty string fails to parse,
                                        // date stays null and position stays 0, so the first slot
                                        // is scrolled to and applied.
                                        String rawDateTime = bookingDetails.getBookingTime() != null
                                                ? bookingDetails.getBookingTime().getRawDateTime() : "";
                                        // The full timestamp is parsed, then only its yyyy-MM-dd
                                        // day part is compared with each slot's date, ignoring
                                        // case.
                                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date;
                                        try {
                                            date = format.parse(rawDateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            date = null;
                                        }
                                        if (date != null) {
                                            String bookingDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                            if (!Strings.isEmpty(bookingDate)) {
                                                // select the slot of the booking being rescheduled
                                                for (DateSlot slot : allDateSlots) {
                                                    if (bookingDate.equalsIgnoreCase(slot.getDate())) {
                                                        adapter.selectedPosition = position;
                                                        break;
                                                    }
                                                    position++;
                                                }
                                                // An unmatched date falls back to position 0 for
                                                // scrolling and the date range, while
                                                // adapter.selectedPosition is not set here.
                                                if (position == allDateSlots.size()) {
                                                    position = 0;
                                                }
                                            }
                                        }
                                        // The adapter is attached and refreshed before the scroll
                                        // and the date range are applied.
                                        fragment.dateRecyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        // Scrolls the chosen slot into view with an offset that
                                        // getGuestScrollOffset derives from the
                                        // date_scroller_width dimension.
                                        layoutManager.scrollToPositionWithOffset(position,
                                                fragment.getGuestScrollOffset(ResourceHelper.getDimensionPixelSize(R.dimen.date_scroller_width)));
                                        // The chosen slot's counters set the date range, so a
                                        // reschedule opens on the booking's own day when it is
                                        // found.
                                        fragment.applyDateRange(fragment.toBookingCounters(adapter.dateSlots.get(position)));
                                    } else {
                                        // Outside modify mode the first slot is selected and its
                                        // counters applied, once before and once after the adapter
                                        // is attached.
                                        adapter.selectedPosition = 0;
                                        fragment.applyDateRange(fragment.toBookingCounters(adapter.dateSlots.get(0)));
                                        fragment.dateRecyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        fragment.applyDateRange(fragment.toBookingCounters(adapter.dateSlots.get(0)));
                                        // scroll to the requested date, or to the first available one
                                        for (int i = 0; i < fragment.tableFinderSlots.dateSlots.size(); i++) {
                                            // With no requested date it scrolls to the first slot
                                            // with status 1; otherwise to the slot of selectedDate.
                                            if (fragment.selectedDate == null) {
                                                // With statuses 0, 0, 1 the loop scrolls to index 2;
                                                // if no slot matches, the strip keeps its position,
                                                // and the selection stays on the first slot either
                                                // way.
                                                if (fragment.tableFinderSlots.dateSlots.get(i).getStatus().intValue() == 1) {
                                                    layoutManager.scrollToPositionWithOffset(i, 0);
                                                    break;
                                                }
                                            } else if (fragment.tableFinderSlots.dateSlots.get(i).getDate() != null
                                                    && fragment.tableFinderSlots.dateSlots.get(i).getDate().equals(DateUtils.format("yyyy-MM-dd", fragment.selectedDate))) {
                                                layoutManager.scrollToPositionWithOffset(i, 0);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Shown when the stored list is null or empty.
                                fragment.dateRecyclerView.setVisibility(View.GONE);
                                fragment.dateEmptyView.setVisibility(View.VISIBLE);
                            }

                            // onTabSelected(-1) is sent only when modifying and
                            // callbacks exist.
                            if (fragment.isModify) {
                                if (fragment.activityCallbacks != null) {
                                    fragment.activityCallbacks.onTabSelected(-1);
                                }
                            }
                            // The loaded slots are tracked with the booking, day and time chosen so far.
                            BookingTracker.trackSelection(fragment.bookingDetails, fragment.selectedDate, fragment.time, fragment.bookingItem.getId());

                            if (fragment.isModify) {
                                // Only a reschedule calls notifyAdapters after the date strip is
                                // rebuilt.
                                fragment.notifyAdapters();
                            }
                            // Set after any success with a non-empty list, even when the context
                            // was missing and no adapter was attached.
                            fragment.isDetailsReady = true;
                        }
                    }
                    break;

                case 1:
                    fragment.isSlotsLoaded = false;
                    MedioCheckAvailabilityFragment.hideIfIdle(fragment);
                    if (checkAvailabilityResponse != null) {
                        // Every error except status "missing_params" requests DATESLOTS again at
                        // once; isSlotsLoaded is then cleared once more after the call.
                        if (!"missing_params".equalsIgnoreCase(checkAvailabilityResponse.getStatus())) {
                            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
                            fragment.isSlotsLoaded = false;
                        }
                        // A null error body leaves isDetailsReady unchanged.
                        fragment.isDetailsReady = true;
                    }
                    break;
            }
        } else {
            // A null Resource starts a DATESLOTS request and clears isSlotsLoaded.
            fragment.checkAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS);
            fragment.isSlotsLoaded = false;
        }
    }
}
