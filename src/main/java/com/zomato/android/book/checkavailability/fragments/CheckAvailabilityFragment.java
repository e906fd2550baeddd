/*
 * Drives the screen where a diner picks a date, party size and time for a table booking, both for
 * new bookings and for modifying one, and turns the choices into an availability check, a booking
 * or a modification request. Each slot row reads its data from the shared TableFinderSlots
 * singleton or from partySlots. Its callback stores the choice in fields such as date, partySize
 * and time, reports it to listener, and those fields are later read by checkAvailability,
 * submitReservation, openBookingDetails and submitModification. The calls follow an order:
 * onAttach picks up the host interfaces, onCreate reads the arguments and builds the view model,
 * and onViewInflated binds the views and loads the user details before the booking data. Choosing
 * a time is what enables the book button. Requests go through BookingViewModel, user details live
 * in Prefs, and the draft BookingRequest sits in the static BaseBookingActivity.bookingRequest.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zomato.android.book.R;
import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.checkavailability.velrazo.VelraZoActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Conditions;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.Mapping;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.android.book.models.SlotSession;
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.userdetails.UserDetailsRvData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import app.analytics.AnalyticsTracker;
import app.book.slots.DateSlotAdapter;
import app.book.slots.DealSlotAdapter;
import app.book.slots.PartySlotAdapter;
import app.booking.callback.BookingCallback;
import app.book.checkavailability.listeners.AddBookingObserver;
import app.book.checkavailability.listeners.BackClickListener;
import app.book.checkavailability.listeners.BottomMarginObserver;
import app.book.checkavailability.listeners.CancelClickListener;
import app.book.checkavailability.listeners.CheckAvailabilityCallbacks;
import app.book.checkavailability.listeners.CheckAvailabilityClickListener;
import app.book.checkavailability.listeners.CheckAvailabilityHolder;
import app.book.checkavailability.listeners.CheckAvailabilityRetryListener;
import app.book.checkavailability.listeners.DiningPreferenceLoader;
import app.book.checkavailability.listeners.ToolbarScrollListener;
import app.book.checkavailability.listeners.ViewReservationClickListener;
import app.booking.activity.ActivityCallbacks;
import app.booking.activity.StepProvider;
import app.booking.activity.ToolbarController;
import app.booking.factory.BookingViewModelFactory;
import app.booking.request.BookingCounters;
import app.booking.request.BookingRequest;
import app.booking.request.CheckAvailabilityRequest;
import app.booking.request.ModifyBookingRequest;
import app.booking.listeners.BaseBookingActivity;
import app.booking.tablefinder.TableFinderSlots;
import app.common.book.booking.util.BookingSetup;
import app.booking.utils.BookingTracker;
import lib.core.booking.table.utils.DateUtils;
import app.common.book.booking.util.NameUtils;
import app.config.token.NetworkUtils;
import app.analytics5.SessionManager;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.common.foundation.listeners.ClickListener;
import app.callbacks.DialogCallback;
import app.permission.PermissionChecker.PermissionRequest;
import app.common.foundation.util.ActivityUtils;
import app.zalvorix.ZalvoRixLiveState;
import app.animation.ProgressBarAnimation;
import app.ui.base.ConditionChecker;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.ui.userdetails.UserDetailsViewHolder;
import dialog.listeners.PermissionDialogs;
import app.ui.WindowUtils;
import app.common.views.utils.call.PhoneCallHandler;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Subclasses provide loadBookingData, which fills the screen; onViewInflated calls it when online
 * and both no-content refresh paths call it too. The rest of the flow (rows, requests, activity
 * results) lives in this base class.
 */
public abstract class CheckAvailabilityFragment extends LazyStubFragment implements ConditionChecker {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The booking being modified, read from the "booking_details" argument only when "modify" is
     * set; loadUserDetails, prefillBookingDetails, openBookingDetails and submitModification
     * dereference it on their modify paths, so modify mode needs it present.
     */
    public BookingDetails bookingDetails;
    /**
     * Sent with every BookingTracker event from this screen; onCreate switches both this and the
     * activity's static SCREEN_NAME in modify mode, so the static value changes for every later
     * reader.
     */
    public String screenName = CheckAvailabilityActivity.SCREEN_NAME;
    /**
     * The restaurant from the "res" argument; onViewInflated, the request builders and the
     * tracking calls dereference it without a null check, so the fragment needs it in its
     * arguments.
     */
    public BookingItemModelData bookingItem;
    /**
     * While null, loadUserDetails falls back to the default confirm button text and treats the
     * additional request box as required; openBookingDetails then adds no verification or source
     * extras.
     */
    public ConfigResponse configResponse;
    /**
     * Set by loadUserDetails: true only when name and email are present but the phone is empty or
     * not verified. openBookingDetails uses it to route to phone verification first.
     */
    public boolean phoneVerificationRequired = false;
    public BookingViewModel bookingViewModel;
    /**
     * Taken from a host that implements ZalvoRixLiveState; onViewInflated observes it only when
     * there is no toolbarController, and otherwise computes the margin once.
     */
    public LiveData<Boolean> bottomMarginLiveData;
    public Bundle arguments;
    /**
     * Previous search session id
     */
    public String previousSearchId = "";
    public String notes;
    public View rootView;
    public RecyclerView dateRecyclerView;
    public RecyclerView guestRecyclerView;
    public RecyclerView timeRecyclerView;
    public NitroTextView dateHeaderView;
    public NitroTextView guestHeaderView;
    public NitroTextView timeHeaderView;
    public NitroTextView dateEmptyView;
    public NitroTextView guestEmptyView;
    public NitroTextView timeEmptyView;
    public RelativeLayout loaderLayout;
    public ZUKButton bookButton;

    public DealSlotAdapter.DealCallback dealCallback;

    public UserDetailsViewHolder userDetailsViewHolder;

    public SlotSession slotSession;
    /**
     * Receives the date, guest and time choices after the row callbacks have updated the matching
     * fields.
     */
    public CheckAvailabilityListener listener;
    /**
     * submitSlots hands control to it; a null value makes submitSlots do nothing.
     */
    public ResultCallbacks callbacks;
    /**
     * Party size rows; openTimePicker searches them for the chosen size, and each slot carries the
     * time slots that showDealSlots lists.
     */
    public ArrayList<PartySlot> partySlots;

    /**
     * Placed between the empty-slots message and the restaurant phone number in
     * showEmptySlotsMessage.
     */
    public String separator = " ";
    /**
     * Built by showDateSlots; prefillBookingDetails and openCalendarPicker send their dates
     * through it, so they get the same tracking and scrolling as a tap on the date row.
     */
    public DialogCallback dateSlotCallback;

    /**
     * Built by showPartySlots; selectPartySlot replays a choice through it.
     */
    public DialogCallback partySlotCallback;

    /**
     * Built by showDealSlots for the current party slot; it is replaced each time the time row is
     * rebuilt.
     */
    public DialogCallback dealSlotCallback;
    public String pageTitle = "";
    public String pageSubtitle = "";
    public String isdCode;
    public String countryFlag = "";
    public int countryId;
    public String userName;
    public String userPhone;
    public String userEmail;
    public String availableDeal = "";
    /**
     * Stays -1 until the party row callback or openModifyTimePicker sets it; the request builders
     * send it as a string.
     */
    public int partySize = -1;
    public String date = "";
    /**
     * Set by the time row callback and cleared on every date choice, so a time picked for one day
     * is not kept for another.
     */
    public String time = "";
    public String displayTime = "";
    /**
     * Null means no deal. When set, the date and party rows scroll first to slots whose deal keys
     * contain it, and prefillBookingDetails sets it from the booking.
     */
    public String dealId = null;
    public boolean phoneVerified;
    /**
     * Set by loadUserDetails; true only when name, phone and email are all non-empty and the phone
     * is verified.
     */
    public boolean hasAllDetails = false;
    /**
     * Set by showNoContent; resetSelections does nothing while it is false.
     */
    public boolean errorShown = false;
    public int selectedIndex = -1;
    /**
     * The process-wide instance from TableFinderSlots.getInstance(); prefillBookingDetails edits
     * its lists in place, and the adapters read the same lists.
     */
    public TableFinderSlots tableFinderSlots;
    /**
     * checkAvailability sends it for the SESSION, TIMESLOTS and TIME call types when it is not
     * null.
     */
    public String timeValue = "";
    public String dimmiNote = "";
    /**
     * The date the calendar dialog opens on; prefillBookingDetails sets it from the booking time.
     */
    public Date selectedDate;
    /**
     * Each occasion flag is 0 or 1; saveOccasionFlags writes them from the check labels, and
     * loadUserDetails checks a label when its flag is 1.
     */
    public int birthdayFlag;
    public int anniversaryFlag;
    public int firstTimeFlag;
    /**
     * Gates the occasion selector: hidden and all flags forced to 0 when false.
     */
    public boolean occasionEnabled;
    public boolean isModify = false;
    public boolean isTableFinderFlow = false;
    public boolean reserveAgain = false;

    public boolean phoneVerificationPending = false;

    /** An availability request is in flight (the provider fragments' observers set it). */
    public boolean isLoading = false;
    /** The availability check answered and the booking may go on to the details. */
    public boolean isDetailsReady = false;
    /**
     * Taken from the ActivityCallbacks host in onAttach unless one was already set.
     */
    public InfoListener infoListener;
    /**
     * Passed to the booking details screen only when not null.
     */
    public ArrayList<Conditions> conditions;
    /**
     * Built by prefillBookingDetails from the modified booking and cleared by resetSelections.
     */
    public Deal deal;
    /**
     * Taken from a modified booking only when it has a name; when set, its name and option value
     * go into the availability, booking and modification requests.
     */
    public Mapping mapping;
    public LinearLayout requestAndDetailsLayout;
    public ZEditTextFinal requestEditText;
    /**
     * Owns the dining questions and the selected option ids that showDiningPreferences renders and
     * the requests send.
     */
    public DiningPreferenceLoader diningPreferenceLoader;
    /**
     * When present, the rows scroll the chosen item to the middle by pixel offset; when absent,
     * the toolbar is hidden and the book button follows the bottom margin state.
     */
    public ToolbarController toolbarController;
    public ActivityCallbacks activityCallbacks;

    public ConstraintLayout collapsingToolbarLayout;
    public NestedScrollView scrollView;
    /** The seating preferences row, hidden while slots for a new party size load. */
    public View bookingPreferences;
    /** Shown as its own screen, not as a bottom sheet over another page. */
    public boolean isStandalone = true;
    /** The date is given (it may not be picked from the calendar). */
    public boolean dateFixed = false;
    /** The date may be changed; when it may not, the date row only shows it. */
    public boolean dateEditable = true;

    /**
     * A null or empty note returns before the notice layout is touched, so the layout keeps
     * whatever visibility it had. Otherwise the layout is shown and the note goes to
     * setClickableLink along with the read-more label.
     */
    public final void showResNotice(String mNote) {
        if (TextUtils.isEmpty(mNote)) {
            return;
        }
        LinearLayout resNoticeLayout = rootView.findViewById(R.id.layout_res_notice);
        resNoticeLayout.setVisibility(View.VISIBLE);
        ((ZTextView) rootView.findViewById(R.id.res_notice_label)).setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500));
        ((ZTextView) rootView.findViewById(R.id.res_notice_label)).setTextColor(ViewUtilsKt.getSecondaryTextColor(rootView.getContext()));
        ((NitroTextView) rootView.findViewById(R.id.res_notice_text)).setClickableLink(mNote,
                ResourceHelper.getString(R.string.book_read_more),
                120,
                "...",
                null);
    }

    /**
     * Called from onViewInflated when the network is up, and again from the refresh tap of
     * showNoContentView once it is back.
     */
    public abstract void loadBookingData();

    /** The booking failed: the progress sheet and the dummy view go and the book button stops loading. */
    public void onBookingFailed() {
        setLoaderVisible(View.GONE);
        setDummyViewVisible(false);
        bookButton.setLoading(false);
    }

    /** The booking progress sheet has run to its end: the reservation is confirmed. */
    public void onBookingAnimationEnd() {
        submitReservation();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_check_availability;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityCallbacks) {
            activityCallbacks = (ActivityCallbacks) context;
        }
        if (context instanceof ToolbarController) {
            toolbarController = (ToolbarController) context;
        }
        if (infoListener == null && activityCallbacks != null) {
            infoListener = (InfoListener) activityCallbacks;
        }
        if (context instanceof ZalvoRixLiveState) {
            bottomMarginLiveData = ((ZalvoRixLiveState) context).getZalvoRixVisibility();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingViewModel = new ViewModelProvider(this, new BookingViewModelFactory()).get(BookingViewModel.class);
        BookingSetup.init();
        diningPreferenceLoader = new DiningPreferenceLoader(new CheckAvailabilityCallbacks(this));
        arguments = getArguments();
        if (arguments != null) {
            // The key is checked first, so a missing key keeps the "" default instead of a null
            // from getString.
            if (arguments.containsKey("previous_search_id")) {
                previousSearchId = arguments.getString("previous_search_id");
            }
            // bookingItem stays null without a "res" argument, which onViewInflated does not
            // tolerate.
            if (arguments.getSerializable("res") != null) {
                bookingItem = (BookingItemModelData) arguments.getSerializable("res");
            }
            isModify = arguments.getBoolean("modify");
            reserveAgain = arguments.getBoolean("reserve_again");
            isTableFinderFlow = arguments.getBoolean("table_finder_flow");
            // Modify mode switches the tracking screen name and reads the booking to change; the
            // mapping is taken only when it has a name.
            if (isModify) {
                CheckAvailabilityActivity.SCREEN_NAME = "Modify Booking V2- First View";
                screenName = "Modify Booking V2- First View";
                bookingDetails = (BookingDetails) arguments.getSerializable("booking_details");
                if (bookingDetails != null && bookingDetails.getMapping() != null && bookingDetails.getMapping().getName() != null) {
                    mapping = bookingDetails.getMapping();
                }

                // The occasion flags are copied only together with non-empty notes; a booking
                // without notes leaves all three flags at 0.
                if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getNotes())) {
                    notes = bookingDetails.getNotes();
                    birthdayFlag = bookingDetails.getIsBirthday();
                    anniversaryFlag = bookingDetails.getIsAnniversary();
                    firstTimeFlag = bookingDetails.getIsFirsttime();
                }
            }
        }
        dealCallback = new CheckAvailabilityHolder(this);
        // Results of submitReservation's addBooking call arrive through this observer.
        bookingViewModel.getAddBookingResult().observe(this, new AddBookingObserver(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                retryCallRestaurant(bookingItem);
            } else if (permissions.length > 0) {
                PermissionRequest request = new PermissionRequest(
                        permissions[0],
                        getActivity());
                PermissionDialogs.requestPermissionFromFragment(request, this, requestCode, true, null);
            }
        }
    }

    @Override
    public void onViewInflated(View v, Bundle savedInstanceState) {
        rootView = v;
        if (toolbarController != null) {
            toolbarController.setupToolbar((Toolbar) v.findViewById(R.id.check_availability_toolbar),
                    "", false, 0);
        } else {
            v.findViewById(R.id.check_availability_toolbar).setVisibility(View.GONE);
        }
        scrollView = rootView.findViewById(R.id.scroll_view);
        collapsingToolbarLayout = rootView.findViewById(R.id.collapsingToolbarView);
        dateRecyclerView = rootView.findViewById(R.id.rv_dates);
        guestRecyclerView = rootView.findViewById(R.id.rv_guests);
        timeRecyclerView = rootView.findViewById(R.id.rv_timeslots);
        dateHeaderView = rootView.findViewById(R.id.tv_date_header);
        guestHeaderView = rootView.findViewById(R.id.tv_guest_header);
        timeHeaderView = rootView.findViewById(R.id.tv_time_header);
        dateEmptyView = rootView.findViewById(R.id.tv_date_empty);
        guestEmptyView = rootView.findViewById(R.id.tv_guest_empty);
        timeEmptyView = rootView.findViewById(R.id.tv_time_empty);
        // Tapping the "no slots" message goes to CancelClickListener; updateTimeEmptyView makes it
        // clickable only when a restaurant phone is shown.
        if (timeEmptyView != null) {
            timeEmptyView.setOnClickListener(new CancelClickListener(this));
        }
        loaderLayout = rootView.findViewById(R.id.layout_loader);
        bookButton = rootView.findViewById(R.id.button_next);
        // The same singleton the slot adapters and prefillBookingDetails read.
        tableFinderSlots = TableFinderSlots.getInstance();
        requestAndDetailsLayout = rootView.findViewById(R.id.request_and_personal_details_layout);
        requestEditText = rootView.findViewById(R.id.request_et);
        bookingPreferences = rootView.findViewById(R.id.dining_pref_layout);

        //init default state for button
        bookButton.setEnabled(false);

        // With no toolbar controller the button margin follows the live visibility state when one
        // exists; otherwise it is set once from the step count.
        if (toolbarController == null) {
            if (bottomMarginLiveData != null) {
                bottomMarginLiveData.observe(this, new BottomMarginObserver(this));
            } else {
                updateBottomMargin();
            }
        }

        //load the stored user details
        loadUserDetails(false);

        // Offline, the no-content view is shown instead, and its refresh tap loads the data once
        // the network is back.
        if (NetworkUtils.isConnected()) {
            loadBookingData();
        } else {
            showNoContentView();
        }

        // In bottom sheet mode the standard toolbar is hidden and the collapsing toolbar takes
        // over, with back on action1 and view-reservation on action2. The title view gets the
        // restaurant name but stays hidden.
        boolean showHouse = getArguments() != null && getArguments().getBoolean("IS_BOTTOM_SHEET_MODE");
        isStandalone = !showHouse;
        if (showHouse) {
            rootView.findViewById(R.id.check_availability_bottom_house_sheet);
            View toolbar = rootView.findViewById(R.id.check_availability_toolbar);
            View collapsingToolbar = rootView.findViewById(R.id.collapsingToolbarView);
            collapsingToolbar.setVisibility(View.VISIBLE);
            // action1 is looked up in the whole window's view tree and may be absent; action2 and
            // the title are expected to exist.
            if (collapsingToolbar.getRootView().findViewById(R.id.toolbar_action1) != null) {
                collapsingToolbar.getRootView().findViewById(R.id.toolbar_action1).setOnClickListener(new BackClickListener(this));
            }
            ((TextView) collapsingToolbar.getRootView().findViewById(R.id.toolbar_action2)).setText(ResourceHelper.getString(R.string.collapsing_toolbar_more_info));
            collapsingToolbar.getRootView().findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
            ((TextView) collapsingToolbar.getRootView().
                    findViewById(R.id.toolbarTitle)).setText(bookingItem.getName());
            collapsingToolbar.getRootView().
                    findViewById(R.id.toolbar_action2).
                    setOnClickListener(new ViewReservationClickListener(this));

            if (getActivity() != null) {
                WindowUtils.setLightStatusBar(
                        getActivity());
            }
            toolbar.setVisibility(View.GONE);
            LinearLayout containerLayout = rootView.findViewById(R.id.content_container);
            containerLayout.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, 0);
        } else {
            // Only the standalone screen paints its own background; the sheet mode adds top
            // padding to the content instead.
            rootView.setBackgroundColor(ResourceHelper.getColor(R.color.z_color_background));
        }

        View resHeaderLayout = rootView.findViewById(R.id.res_header_layout);
        ZTextView restaurantNameView = resHeaderLayout.findViewById(R.id.restaurantName);
        ZTextView restaurantLocalityView = resHeaderLayout.findViewById(R.id.restaurantLocality);
        ZTextView restaurantCuisineView = resHeaderLayout.findViewById(R.id.restaurantCuisine);
        RatingSnippetItem restaurantRatingView = resHeaderLayout.findViewById(R.id.ratingSnippetItem);
        // The header is shown when at least one of name, locality, cuisine or rating is present,
        // and each of those views is shown only when its own value is present.
        if (bookingItem.getName() != null
                || bookingItem.getLocalityVerbose() != null
                || bookingItem.getCuisineType() != null
                || bookingItem.getDiningRating() != null) {
            resHeaderLayout.setVisibility(View.VISIBLE);
            if (bookingItem.getName() != null) {
                restaurantNameView.setVisibility(View.VISIBLE);
                restaurantNameView.setText(bookingItem.getName());
            } else {
                restaurantNameView.setVisibility(View.GONE);
            }

            if (bookingItem.getLocalityVerbose() != null) {
                restaurantLocalityView.setVisibility(View.VISIBLE);
                restaurantLocalityView.setText(bookingItem.getLocalityVerbose());
            } else {
                restaurantLocalityView.setVisibility(View.GONE);
            }

            if (bookingItem.getCuisineType() != null) {
                restaurantCuisineView.setVisibility(View.VISIBLE);
                restaurantCuisineView.setText(bookingItem.getCuisineType());
            } else {
                restaurantCuisineView.setVisibility(View.GONE);
            }

            if (bookingItem.getDiningRating() != null) {
                restaurantRatingView.setVisibility(View.VISIBLE);
                ((RatingSnippetItem) resHeaderLayout.findViewById(R.id.ratingSnippetItem)).bindRatingData(bookingItem.getDiningRating(), null);
            } else {
                restaurantRatingView.setVisibility(View.GONE);
            }
        } else {
            resHeaderLayout.setVisibility(View.GONE);
        }

        // Scroll changes go to ToolbarScrollListener, which gets the fragment.
        scrollView.setOnScrollChangeListener(new ToolbarScrollListener(this));

    }

    /**
     * Making the overlay clickable while visible lets it consume taps, so the rows and button
     * under it get none; onBookingFailed and loadUserDetails hide it again.
     */
    public final void setDummyViewVisible(boolean show) {
        rootView.findViewById(R.id.check_availability_dummy).setVisibility(show ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.check_availability_dummy).setClickable(show);
    }

    /**
     * Pixel offset that puts a date item of fixed width in the middle of the screen. Example: a
     * 1080 px screen and a 200 px item give 540 − 100 = 440. On a screen narrower than the item
     * the result is clamped to 0.
     */
    public final int getDateScrollOffset() {
        int size = ResourceHelper.getDimensionPixelOffset(R.dimen.date_scroller_width);
        int mid = ViewUtils.getScreenWidth() / 2 - size / 2;
        return mid < 0 ? 0 : mid;
    }

    /**
     * Offline, the app is restarted and nothing is booked. Otherwise a non-draggable bottom sheet
     * shows a five-second progress bar, and only its undisturbed end calls onBookingAnimationEnd,
     * which submits the reservation. getView() must be non-null here.
     */
    public final void showBookingProgress() {
        if (!NetworkUtils.isConnected()) {
            ActivityUtils.restartApp(SessionManager.getInstance().context);
            return;
        }
        //show booking animation
        ZBottomSheetHouse sheetHouse = getView().findViewById(R.id.check_availability_bottom_house_sheet);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.cart_bottom_sheet_layout, null);
        final ProgressBar progressBar = view.findViewById(R.id.cancel_progress_view);
        // A one-element array, so the anonymous listeners can share a flag they can change; cancel
        // sets it, and both the delayed start and the animation end check it.
        final boolean[] cancelled = {false};
        ((ZButton) view.findViewById(R.id.cancel_progress_cancel_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled[0] = true;
                progressBar.clearAnimation();
                sheetHouse.setInterceptContentTouch(true);
                sheetHouse.close();
            }
        });
        ((NitroTextView) view.findViewById(R.id.pay_amount_text)).setText(ResourceHelper.getString(R.string.book_wait_while_booking_confirmed));
        ((NitroTextView) view.findViewById(R.id.sending_order_tv)).setText(ResourceHelper.getString(R.string.book_sending_your_booking));
        // While the sheet runs it cannot be dragged and stops intercepting content touches; the
        // cancel button turns interception back on before closing it.
        sheetHouse.draggable = false;
        sheetHouse.setInterceptContentTouch(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        sheetHouse.showContent(view);
        ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, 0.0F, 1.0F);
        // The 5 second progress animation ends by closing the sheet and calling
        // onBookingAnimationEnd. Cancel stops the animation and closes the sheet without booking.
        anim.setDuration(5000L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (cancelled[0]) {
                    return;
                }
                sheetHouse.close();
                onBookingAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The bar starts at 0 and the animation is posted 30 ms later; a cancel tap in between
        // stops it from starting at all.
        progressBar.setProgress(0);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!cancelled[0]) {
                    progressBar.startAnimation(anim);
                }
            }
        }, 30L);
    }

    /**
     * Same centring rule as getDateScrollOffset, but for an item width the caller passes; a
     * negative result is clamped to 0.
     */
    public final int getGuestScrollOffset(int size) {
        int mid = ViewUtils.getScreenWidth() / 2 - size / 2;
        return mid < 0 ? 0 : mid;
    }

    @Deprecated
    public final void enableBookButton() {
        bookButton.setEnabled(true);
    }

    /**
     * Shows the no content view and loads the booking data again once the network is back
     */
    public void showNoContentView() {
        // Uses no-content type 0, the same one showNoContent picks when offline. A refresh tap
        // while still offline does nothing and leaves the view up; once online, it reloads and
        // hides both views.
        final View container = rootView.findViewById(R.id.no_content_container);
        container.setVisibility(View.VISIBLE);
        final NoContentView noContentView = rootView.findViewById(R.id.no_content);
        noContentView.setNoContentViewType(0);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setOnRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isConnected()) {
                    loadBookingData();
                    noContentView.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Turns a date slot into the BookingCounters form that dateSlotCallback accepts. The
     * "yyyy-MM-dd" date goes to createdAt, the slot's minimum party size to pageCount and its
     * maximum to pageIndex, the same pairing prefillBookingDetails builds from the first slot.
     */
    public final BookingCounters toBookingCounters(DateSlot slot) {
        BookingCounters counters = new BookingCounters();
        counters.createdAt = DateUtils.parseDate("yyyy-MM-dd", slot.getDate());
        counters.pageCount = slot.getMinPartySize();
        counters.pageIndex = slot.getMaxPartySize();
        return counters;
    }

    /**
     * saved is true after a details or verification screen returns, so the values just stored in
     * Prefs win. With saved false in modify mode, the booking's diner name, email, phone and
     * country replace them, and bookingDetails must be set.
     */
    public final void loadUserDetails(boolean saved) {
        //get stored user details from prefs
        userName = Prefs.getString("book_user_name", "");
        userPhone = Prefs.getString("book_user_phone", "");
        userEmail = Prefs.getString("book_user_email", "");
        phoneVerified = Prefs.getBoolean("book_user_phone_verified", false);

        //if modifying, override the user details
        if (isModify && !saved) {
            userName = String.format("%s %s", bookingDetails.getDinerFirstName(), bookingDetails.getDinerLastName());
            userEmail = bookingDetails.getDinerEmail();
            String phone = bookingDetails.getDinerPhone();
            // A booking phone that differs from the stored one is not assumed to be verified, so
            // the stored verified flag is cleared in Prefs as well.
            if (!userPhone.equals(phone)) {
                userPhone = phone;
                if (phoneVerified) {
                    Prefs.putBoolean("book_user_phone_verified", false);
                    phoneVerified = false;
                }
            }
            isdCode = bookingDetails.getDinerCountryCodeNumeric();
            countryId = bookingDetails.getDinerCountryIdNumeric();
        }
        // The values are trimmed before the empty checks, so a name of only spaces counts as
        // missing.
        userName = userName.trim();
        userPhone = userPhone.trim();
        userEmail = userEmail.trim();
        // Example: name and email present, phone present but unverified gives hasAllDetails false
        // and phoneVerificationRequired true. A missing name gives both false, so the details
        // screen comes before verification.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userEmail) || !phoneVerified) {
            hasAllDetails = false;
            phoneVerificationRequired = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userEmail) && (TextUtils.isEmpty(userPhone) || !phoneVerified);
        } else {
            hasAllDetails = true;
            phoneVerificationRequired = false;
        }

        View personalDetailsView = rootView.findViewById(R.id.personal_details_layout);
        // The personal details row needs both name and email; the phone may be empty and is then
        // shown after a trailing comma.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userEmail)) {
            personalDetailsView.setVisibility(View.GONE);
        } else {
            personalDetailsView.setVisibility(View.VISIBLE);
            UserDetailsRvData data = new UserDetailsRvData(
                    ResourceHelper.getString(R.string.book_personal_details),
                    userName + ", " + userPhone,
                    userEmail,
                    false
            );

            userDetailsViewHolder = new UserDetailsViewHolder(personalDetailsView, new CheckAvailabilityRetryListener(this));
            userDetailsViewHolder.bindDetails(data);
        }


        PageHeaderViewHolder2 pageHeaderViewHolder = new PageHeaderViewHolder2(rootView.findViewById(R.id.page_header_layout));
        PageHeaderItem pageHeaderData = new PageHeaderItem();
        // Without a toolbar controller the page header is bound with an empty item; with one, the
        // title follows the first match among table finder flow, complete details, modify mode,
        // and the step-one default.
        if (toolbarController == null) {
            pageHeaderViewHolder.bind(pageHeaderData);
        } else {
            if (isTableFinderFlow) {
                pageHeaderData.setPageTitle(ResourceHelper.getString(R.string.reserve));
            } else if (hasAllDetails) {
                pageHeaderData.setPageTitle(ResourceHelper.getString(R.string.reserve));
            } else if (isModify) {
                pageHeaderData.setPageTitle(ResourceHelper.getString(R.string.modify_booking));
            } else {
                pageHeaderData.setPageTitle(ResourceHelper.getString(R.string.book_step_1_2__select_date_time));
            }
            pageHeaderViewHolder.bind(pageHeaderData);
        }
        //with incomplete details the button leads to the details screen, otherwise it confirms the booking
        if (isTableFinderFlow) {
            bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_next));
        } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userEmail)) {
            bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_next));
            bookButton.setButtonSubText(ResourceHelper.getString(R.string.book_add_personal_details));
        } else if (configResponse != null) {
            bookButton.setButtonPrimaryText(configResponse.getBookButtonHeading());
            bookButton.setButtonSubText(configResponse.getBookButtonSubheading());
        } else {
            bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.confirm_booking));
        }
        bookButton.setOnClickListener(new CheckAvailabilityClickListener(this));

        //if occasion selector is enabled, show the occasion selector
        int occasionVisible = occasionEnabled ? View.VISIBLE : View.GONE;
        rootView.findViewById(R.id.spl_occasion_header).setVisibility(occasionVisible);
        rootView.findViewById(R.id.spl_occasion_options).setVisibility(occasionVisible);
        ZCheckLabel occasionBirthday = rootView.findViewById(R.id.spl_occasion_birthday);
        ZCheckLabel occasionAnniversary = rootView.findViewById(R.id.spl_occasion_anniversary);
        ZCheckLabel occasionFirstTime = rootView.findViewById(R.id.spl_occasion_first_time);
        occasionBirthday.setChecked(birthdayFlag == 1);
        occasionAnniversary.setChecked(anniversaryFlag == 1);
        occasionFirstTime.setChecked(firstTimeFlag == 1);

        if (isTableFinderFlow) {
            requestAndDetailsLayout.setVisibility(View.GONE);
        } else {
            requestAndDetailsLayout.setVisibility(View.VISIBLE);
            boolean additionalRequestRequired = false;
            // The request box shows unless a config response says it is not required; a null
            // config counts as required.
            if ((configResponse != null && configResponse.isAdditionalRequestRequired()) || configResponse == null) {
                additionalRequestRequired = true;
            }
            rootView.findViewById(R.id.request_header).setVisibility(additionalRequestRequired ? View.VISIBLE : View.GONE);
            requestEditText.setVisibility(additionalRequestRequired ? View.VISIBLE : View.GONE);

            // In modify mode the booking's notes prefill the request box.
            if (!TextUtils.isEmpty(notes)) {
                requestEditText.setText(notes);
            }
        }
        //show dining preferences
        showDiningPreferences();
        // The overlay is hidden on every reload of the details, including after returning from the
        // details screens.
        setDummyViewVisible(false);
    }

    public final void showDiningPreferences() {
        // With no questions the row is hidden and any earlier selection is not rendered.
        if (!diningPreferenceLoader.hasQuestions) {
            rootView.findViewById(R.id.dining_pref_layout).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.dining_pref_layout).setVisibility(View.VISIBLE);
            String title = ResourceHelper.getString(R.string.book_kit_seating_preferences);
            // join the display texts of all chosen dining options
            StringBuilder builder = new StringBuilder();
            // Display texts follow the order of selectedOptionIds, not of the questions. Example:
            // ids ["7", "3"] give the text of option 7, then ", ", then option 3. Each id must be
            // a decimal integer string, since Integer.parseInt runs on it for every option
            // checked.
            int size = diningPreferenceLoader.selectedOptionIds.size();
            for (int i = 0; i < size; i++) {
                for (QuestionInfo questionInfo : diningPreferenceLoader.diningPreference.getQuestionInfoArrayList()) {
                    for (DiningOption option : questionInfo.getDiningOptionList()) {
                        if (option.getOptionId() == Integer.parseInt(diningPreferenceLoader.selectedOptionIds.get(i))) {
                            if (builder.length() == 0) {
                                builder.append(option.getDisplayText());
                            } else {
                                builder.append(", ");
                                builder.append(option.getDisplayText());
                            }
                        }
                    }
                }
            }
            String details = builder.toString();

            UserDetailsRvData data = new UserDetailsRvData(title, details, "", false);
            View layout = rootView.findViewById(R.id.dining_pref_layout);
            // The holder is rebuilt on each call; tapping the row opens the preference screen with
            // request code 83, and onActivityResult handles that result.
            userDetailsViewHolder = new UserDetailsViewHolder(layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackEvent("seating_preference_page", "check_availability_page", "", "", "button_tap");
                    DiningPreference diningPreference = diningPreferenceLoader.diningPreference;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dining_pref", diningPreference);
                    Intent intent = new Intent(getContext(), VelraZoActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 83);
                }
            });

            userDetailsViewHolder.bindDetails(data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9988 && resultCode == Activity.RESULT_OK) {
            countryId = Prefs.getInt("pk_book_country_id", 0);
            isdCode = String.valueOf(Prefs.getInt("pk_book_country_isd_code", 0));
            loadUserDetails(true);
        } else if (requestCode == 83 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            ArrayList<String> chosenOptions = bundle.getStringArrayList("chosen_dining_option");
            if (!CollectionUtils.isEmpty(chosenOptions)) {
                diningPreferenceLoader.selectedOptionIds = chosenOptions;
            }
            showDiningPreferences();
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null
                && data.getExtras().containsKey("phone_verification_complete")
                && data.getExtras().getBoolean("phone_verification_complete", false)) {
            countryId = Prefs.getInt("pk_book_country_id", 0);
            isdCode = String.valueOf(Prefs.getInt("pk_book_country_isd_code", 0));
            loadUserDetails(true);
        }
    }

    /**
     * After every row is filled, a parent that implements BookingCallback, if any, is told through
     * onComplete.
     */
    public final void notifyBookingCallback() {
        BookingCallback bookingCallback = getFromParent(BookingCallback.class);
        if (bookingCallback != null) {
            bookingCallback.onComplete();
        }
    }

    /**
     * The header always shows; with no date slots the empty message replaces the list. Without a
     * context the method returns before the adapter and callback are set, so dateSlotCallback may
     * still be null or from an earlier call.
     */
    public final void showDateSlots() {
        dateHeaderView.setVisibility(View.VISIBLE);
        if (tableFinderSlots.dateSlots == null || tableFinderSlots.dateSlots.isEmpty()) {
            dateRecyclerView.setVisibility(View.GONE);
            dateEmptyView.setVisibility(View.VISIBLE);
        } else {
            dateRecyclerView.setVisibility(View.VISIBLE);
            dateEmptyView.setVisibility(View.GONE);
            if (getContext() == null) {
                return;
            }
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            dateRecyclerView.setLayoutManager(layoutManager);
            dateRecyclerView.setHasFixedSize(true);

            dateSlotCallback = new DialogCallback() {
                @Override
                public void onResult(Object obj) {
                    // Accepts BookingCounters (from prefillBookingDetails), a Date (from the
                    // calendar dialog), or any other non-null object, which is treated as today;
                    // null is ignored.
                    if (obj != null) {
                        Date date;
                        if (obj instanceof BookingCounters) {
                            date = ((BookingCounters) obj).createdAt;
                        } else if (obj instanceof Date) {
                            date = (Date) obj;
                        } else {
                            date = new Date();
                        }
                        time = "";
                        BookingTracker.trackSelection(bookingItem, "dateSelection", DateUtils.format("yyyyMMdd", date), screenName);
                        listener.onDateSelected(date);
                        scrollView.fullScroll(View.FOCUS_UP);
                        // The row scrolls to the slot whose "yyyy-MM-dd" date equals the chosen
                        // one; a date outside the slots leaves the row where it is.
                        for (int i = 0; i < tableFinderSlots.dateSlots.size(); i++) {
                            if (tableFinderSlots.dateSlots.get(i).getDate().equals(DateUtils.format("yyyy-MM-dd", date))) {
                                // With a toolbar controller the chosen item is centred by pixels,
                                // and skipped when getViewScreenX returns -1 because the item is
                                // not laid out; otherwise the row only scrolls it into view.
                                if (toolbarController != null) {
                                    int coord = getViewScreenX(layoutManager, i);
                                    if (coord != -1) {
                                        dateRecyclerView.smoothScrollBy(coord - getDateScrollOffset(), 0);
                                    }
                                } else {
                                    dateRecyclerView.smoothScrollToPosition(i);
                                }
                                break;
                            }
                        }
                    }
                }
            };
            dateRecyclerView.setAdapter(new DateSlotAdapter(dealId, dateSlotCallback));
            notifyBookingCallback();
            // Initial position: without a deal, the first slot with status 1; with a deal, the
            // first slot whose deal keys contain dealId. If none matches, the row stays at its
            // start.
            for (int i = 0; i < tableFinderSlots.dateSlots.size(); i++) {
                if (dealId == null) {
                    if (tableFinderSlots.dateSlots.get(i).getStatus() == 1) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                } else {
                    //deal key must contain the deal for a date slot to be selected
                    if (tableFinderSlots.dateSlots.get(i).getDealKeys() != null
                            && tableFinderSlots.dateSlots.get(i).getDealKeys().contains(dealId)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same structure as showDateSlots for party sizes; without a context the callback is not
     * rebuilt.
     */
    public final void showPartySlots() {
        guestHeaderView.setVisibility(View.VISIBLE);
        if (partySlots == null || partySlots.isEmpty()) {
            guestRecyclerView.setVisibility(View.GONE);
            guestEmptyView.setVisibility(View.VISIBLE);
        } else {
            guestRecyclerView.setVisibility(View.VISIBLE);
            guestEmptyView.setVisibility(View.GONE);
            if (getContext() == null) {
                return;
            }
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            guestRecyclerView.setLayoutManager(layoutManager);
            guestRecyclerView.setHasFixedSize(true);

            partySlotCallback = new DialogCallback() {
                @Override
                public void onResult(Object result) {
                    // The result must be a PartySlot. partySize is stored before the scroll and
                    // before listener.onGuestSelected, so the listener already sees the new size.
                    PartySlot slot = (PartySlot) result;
                    partySize = slot.getPartySize();
                    BookingTracker.trackSelection(bookingItem, "guestsSelection", String.valueOf(partySize), screenName);
                    for (int i = 0; i < partySlots.size(); i++) {
                        if (partySlots.get(i).getPartySize() == partySize) {
                            if (toolbarController != null) {
                                int coord = getViewScreenX(layoutManager, i);
                                if (coord != -1) {
                                    guestRecyclerView.smoothScrollBy(coord - getGuestScrollOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.guest_scroller_width)), 0);
                                }
                            } else {
                                guestRecyclerView.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    listener.onGuestSelected(slot);
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            };

            // The party selection listener calls the restaurant's first phone number through
            // callRestaurant.
            PartySlotAdapter mPartySlotAdapter = new PartySlotAdapter(partySlots, dealId, bookingItem,
                    partySlotCallback, new PartySlotAdapter.PartySelectionListener() {
                @Override
                public void onPartySelected(BookingItemModelData bookingItemModelData) {
                    callRestaurant(CheckAvailabilityFragment.this, bookingItemModelData);
                }
            });

            guestRecyclerView.setAdapter(mPartySlotAdapter);
            notifyBookingCallback();
            // Initial scroll picks the first party slot with status 1, or with a deal, the first
            // one whose deal keys contain dealId.
            for (int i = 0; i < partySlots.size(); i++) {
                if (dealId == null) {
                    if (partySlots.get(i).getStatus() == 1) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                } else {
                    //deal key must contain the deal for a party slot to be selected
                    if (partySlots.get(i).getDealKeys() != null && partySlots.get(i).getDealKeys().contains(dealId)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        }
    }

    /** The chosen slots are final: the result callbacks book (or modify) with them. */
    public final void submitSlots() {
        if (callbacks != null) {
            callbacks.onDetailsSubmitted();
        }
    }

    /** Shows the party row and selects the given party size in it, as a tap on it would. */
    public final void selectPartySlot(PartySlot slot) {
        // The row is rebuilt first, so the callback that runs is the one just bound to the current
        // partySlots.
        showPartySlots();
        if (partySlotCallback != null) {
            partySlotCallback.onResult(slot);
        }
    }

    /** Lets the date, party and time rows take taps, or not while a request is in flight. */
    public final void setSlotsEnabled(boolean enabled) {
        dateRecyclerView.setEnabled(enabled);
        guestRecyclerView.setEnabled(enabled);
        timeRecyclerView.setEnabled(enabled);
    }

    /**
     * The bottom margin is the dimension plus the parent's current step. Example: a 48 px
     * dimension and step 2 give 50 px; without a StepProvider parent the step counts as 0.
     */
    public final void updateBottomMargin() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) bookButton.getLayoutParams();
        StepProvider stepProvider = getFromParent(StepProvider.class);
        layoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.red_container_width)
                + (stepProvider != null ? stepProvider.getCurrentStep() : 0);
        bookButton.setLayoutParams(layoutParams);
    }

    /** Puts the book button back on the bottom edge, without the shift of updateBottomMargin. */
    public final void resetBottomMargin() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) bookButton.getLayoutParams();
        layoutParams.bottomMargin = 0;
        bookButton.setLayoutParams(layoutParams);
    }

    /**
     * Selects the date and deal of the booking being modified
     */
    public final void prefillBookingDetails() {
        // A deal id of null or "0" means the booking has no deal; otherwise a Deal is rebuilt from
        // the booking and added to the shared deal list unless one with the same id is already
        // there.
        if (bookingDetails.getDealId() != null && !bookingDetails.getDealId().equals("0")) {
            deal = new Deal();
            deal.setId(bookingDetails.getDealId());
            deal.setTitle(bookingDetails.getDealTitle());
            deal.setDescription(bookingDetails.getDealDescription());
            ArrayList<Deal> deals = tableFinderSlots.deals;
            if (deals != null) {
                boolean found = false;
                for (int i = 0; i < deals.size(); i++) {
                    if (deals.get(i).getId().equals(deal.getId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    deals.add(deal);
                }
            } else {
                deals = new ArrayList<>(1);
                deals.add(deal);
            }
            tableFinderSlots.deals = deals;
            dealId = bookingDetails.getDealId();
        }
        // Timestamp.valueOf needs the form yyyy-[m]m-[d]d hh:mm:ss[.f…] and throws
        // IllegalArgumentException for any other string.
        Timestamp timestamp = Timestamp.valueOf(bookingDetails.getBookingTime() != null ? bookingDetails.getBookingTime().getRawDateTime() : "");
        selectedDate = new Date(timestamp.getTime());
        String bookingDate = DateUtils.format("yyyy-MM-dd", selectedDate);
        ArrayList<DateSlot> dateSlots = tableFinderSlots.dateSlots;
        int position = -1;
        // The slot for the booking's date is forced to status 1, given the booking's deal key, and
        // marked selected in the existing DateSlotAdapter. So showDateSlots must have run first,
        // or the cast and the callback fail.
        for (int i = 0; i < dateSlots.size(); i++) {
            if (dateSlots.get(i).getDate().equals(bookingDate)) {
                position = i;
                dateSlots.get(i).setStatus(1);
                ArrayList<String> dealKeys = dateSlots.get(i).getDealKeys();
                if (dealKeys == null) {
                    dealKeys = new ArrayList<>();
                }
                if (bookingDetails.getDealId() != null && !bookingDetails.getDealId().equals("0")) {
                    dealKeys.add(bookingDetails.getDealId());
                }
                dateSlots.get(i).setDealKeys(dealKeys);
                tableFinderSlots.dateSlots = dateSlots;
                DateSlotAdapter adapter = (DateSlotAdapter) dateRecyclerView.getAdapter();
                adapter.selectedPosition = i;
                adapter.dealKey = dealId;
                adapter.dateSlots = TableFinderSlots.getInstance().dateSlots;
                adapter.notifyItemChanged(i);
                break;
            }
        }
        // The first slot's party limits are sent with the booking date through dateSlotCallback,
        // which needs at least one date slot; the date row then reacts as to a tap.
        BookingCounters counters = new BookingCounters();
        counters.createdAt = selectedDate;
        counters.pageCount = dateSlots.get(0).getMinPartySize();
        counters.pageIndex = dateSlots.get(0).getMaxPartySize();
        dateSlotCallback.onResult(counters);
        if (position != -1) {
            ((LinearLayoutManager) dateRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Lists the time slots of one party slot. The empty case shows the phone message through
     * updateTimeEmptyView, and without a context the method returns before binding.
     */
    public final void showDealSlots(final PartySlot slot) {
        timeHeaderView.setVisibility(View.VISIBLE);
        if (slot.getDealSlotList() == null
                || slot.getDealSlotList().isEmpty()) {
            timeRecyclerView.setVisibility(View.GONE);
            updateTimeEmptyView(true);
        } else {
            timeRecyclerView.setVisibility(View.VISIBLE);

            updateTimeEmptyView(false);

            if (getContext() == null) {
                return;
            }
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            timeRecyclerView.setLayoutManager(layoutManager);
            timeRecyclerView.setHasFixedSize(true);

            final int count = slot.getDealSlotList().size();
            dealSlotCallback = new DialogCallback() {

                @Override
                public void onResult(Object object) {
                    // The result must be a DealSlot. The choice is stored in time and displayTime,
                    // and the dining preferences are fetched for the current date, time and
                    // partySize.
                    DealSlot dealSlot = (DealSlot) object;
                    time = dealSlot.getTime();
                    displayTime = dealSlot.getDisplayTime();
                    diningPreferenceLoader.fetchDiningPreferences(bookingDetails, date, time, partySize);
                    // The fetch call above used the field date; this local Date shadows it only
                    // from here on. It holds the "HH:mm:ss" time parsed as a time of day, and its
                    // milliseconds are what gets tracked.
                    Date date = DateUtils.parseDate("HH:mm:ss", time);
                    BookingTracker.trackSelection(bookingItem, "timeSelection", String.valueOf(date.getTime()), screenName);
                    for (int i = 0; i < count; i++) {
                        if (slot.getDealSlotList().get(i).getTime().equals(time)) {
                            if (toolbarController != null) {
                                int coord = getViewScreenX(layoutManager, i);
                                if (coord != -1) {
                                    timeRecyclerView.smoothScrollBy(coord - getDateScrollOffset(), 0);
                                }
                            } else {
                                timeRecyclerView.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    // A time choice is the only place in this class that enables the book button,
                    // after the row has scrolled.
                    enableBookButton();
                    listener.onTimeSelected(dealSlot);
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            };
            DealSlotAdapter adapter = new DealSlotAdapter(slot, dealId, dealSlotCallback, dealCallback);
            timeRecyclerView.setAdapter(adapter);
            notifyBookingCallback();
            // posFound stays true until a slot with the current time and status 1 is met; only
            // then is the first available slot skipped.
            boolean posFound = true;
            int firstAvailableSlot = -1;
            for (int i = 0; i < count; i++) {
                if (slot.getDealSlotList().get(i).getTime().equals(time) && slot.getDealSlotList().get(i).getStatus() == 1) {
                    // Shows two slots before the chosen one when there is room. Example: a match
                    // at index 5 scrolls to 3; a match at index 2 gives 0, which is not above 0,
                    // so index 2 itself is used.
                    int scrollTo = i - 2;
                    if (scrollTo > 0) {
                        layoutManager.scrollToPositionWithOffset(scrollTo, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                    posFound = false;
                    break;
                } else if (slot.getDealSlotList().get(i).getStatus() == 1 && firstAvailableSlot == -1) {
                    firstAvailableSlot = i;
                }
            }
            // With no matching time, the row starts at the first slot with status 1; with none
            // available it stays at the start.
            if (posFound && firstAvailableSlot != -1) {
                layoutManager.scrollToPositionWithOffset(firstAvailableSlot, 0);
            }

        }
    }

    /**
     * Returns the item's x position on screen, or -1 when there is no layout manager or the item
     * is not laid out (findViewByPosition then returns null and the exception is logged). Callers
     * skip scrolling on -1.
     */
    public final int getViewScreenX(LinearLayoutManager layoutManager, int position) {
        if (layoutManager != null) {
            try {
                int pos[] = new int[2];
                layoutManager.findViewByPosition(position).getLocationOnScreen(pos);
                return pos[0];
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
        return -1;
    }

    /**
     * Looks the view up again if it is not bound yet. It is hidden when not asked for or when the
     * restaurant has no phone list. Otherwise the first number decides: a non-blank one gives the
     * tappable message with the number, and a blank one gives the plain "no slots" text, not
     * tappable.
     */
    public void updateTimeEmptyView(boolean visible) {
        try {
            if (timeEmptyView == null) {
                timeEmptyView = rootView.findViewById(R.id.tv_time_empty);
            }
            if (!visible || bookingItem == null || bookingItem.getPhoneList() == null || bookingItem.getPhoneList().size() <= 0) {
                timeEmptyView.setVisibility(View.GONE);
            } else {
                String phone = bookingItem.getPhoneList().get(0);
                if (!Strings.isBlank(phone)) {
                    showEmptySlotsMessage(phone);
                    timeEmptyView.setClickable(true);
                } else {
                    timeEmptyView.setText(ResourceHelper.getString(R.string.no_slots));
                    timeEmptyView.setClickable(false);
                }
                timeEmptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Shows the empty slots message for the time view with the restaurant phone number in bold
     */
    public final void showEmptySlotsMessage(String phoneNumber) {
        // The number is appended after the message and separator, and the bold span covers its
        // characters only. Example: a 10-character message plus separator and a 10-character
        // number give a bold span from 11 to 21.
        String message = ResourceHelper.getString(R.string.empty_slots) + separator;
        try {
            SpannableStringBuilder str = new SpannableStringBuilder(message);
            str.append(phoneNumber);
            str.setSpan(new StyleSpan(Typeface.BOLD), str.length() - phoneNumber.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeEmptyView.setMovementMethod(LinkMovementMethod.getInstance());
            timeEmptyView.setText(str, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Called before each submit, so the requests carry the check labels' state at tap time; with
     * the selector off all three flags become 0.
     */
    public final void saveOccasionFlags() {
        if (!occasionEnabled) {
            birthdayFlag = 0;
            anniversaryFlag = 0;
            firstTimeFlag = 0;
        } else {
            ZCheckLabel occasionBirthday = rootView.findViewById(R.id.spl_occasion_birthday);
            ZCheckLabel occasionAnniversary = rootView.findViewById(R.id.spl_occasion_anniversary);
            ZCheckLabel occasionFirstTime = rootView.findViewById(R.id.spl_occasion_first_time);
            birthdayFlag = occasionBirthday.checked ? 1 : 0;
            anniversaryFlag = occasionAnniversary.checked ? 1 : 0;
            firstTimeFlag = occasionFirstTime.checked ? 1 : 0;
        }
    }

    /**
     * Shows the loader layout for View.VISIBLE and hides it for any other value
     */
    /** Shows or hides the slots' content container. */
    public final void setContentVisibility(int visibility) {
        // Shown or hidden as given.
        rootView.findViewById(R.id.content_container).setVisibility(visibility);
    }

    public final void setLoaderVisible(int visibility) {
        // Any value other than VISIBLE, INVISIBLE included, becomes GONE, so the loader never
        // keeps its space while hidden.
        if (visibility == View.VISIBLE) {
            loaderLayout.setVisibility(View.VISIBLE);
        } else {
            loaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the user details from the config response and reloads them
     */
    public final void saveUserDetails(ConfigResponse response) {
        // A null response or user leaves Prefs unchanged. A missing name, phone or email keeps its
        // stored value, but the verified flag is always written.
        if (response != null && response.getUser() != null) {
            if (response.getUser().get_name() != null) {
                Prefs.putString("book_user_name", response.getUser().get_name());
            }
            if (response.getUser().get_phone() != null) {
                Prefs.putString("book_user_phone", response.getUser().get_phone());
            }
            // The user's own verified state is stored only when the response requires verification
            // (value 1); otherwise the phone counts as verified.
            Prefs.putBoolean("book_user_phone_verified",
                    response.getIsPhoneVerificationRequired() != null
                            && response.getIsPhoneVerificationRequired().intValue() == 1 ? response.getUser().isPhoneVerified()
                            : true);
            if (response.getUser().getEmail() != null) {
                Prefs.putString("book_user_email", response.getUser().getEmail());
            }
            loadUserDetails(false);
        }
    }

    /**
     * Clears everything below the date row (sessions, party and time rows) and disables the book
     * button until a new time is chosen; the date row stays.
     */
    public void resetSlots() {
        hideSessions();
        guestHeaderView.setVisibility(View.GONE);
        guestRecyclerView.setVisibility(View.GONE);
        guestEmptyView.setVisibility(View.GONE);
        timeHeaderView.setVisibility(View.GONE);
        timeRecyclerView.setVisibility(View.GONE);
        updateTimeEmptyView(false);
        bookButton.setEnabled(false);
    }

    /**
     * The book button: a modification is submitted as such; with incomplete details (or in the table
     * finder flow) the button leads to the details screen, otherwise the booking progress sheet runs
     * and its end (onBookingAnimationEnd) confirms the booking.
     */
    public void proceedToNext() {
        if (isModify) {
            submitModification();
        } else {
            proceedToBook();
        }
    }

    /** A new booking: the details screen when the diner's details are incomplete, else the progress sheet. */
    public final void proceedToBook() {
        // The same test as the button text in loadUserDetails, so the button's promise matches
        // where it leads.
        if (isTableFinderFlow || TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userEmail)) {
            openBookingDetails(true);
        } else {
            showBookingProgress();
        }
    }

    public final void submitReservation() {
        // The occasion flags are read from the check labels before the request is filled.
        saveOccasionFlags();
        String firstName = NameUtils.getFirstName(userName);
        String lastName = NameUtils.getLastName(userName);
        String request = requestEditText.getText().trim();
        // Reuses the draft request kept in the static BaseBookingActivity.bookingRequest; a new
        // one gets only the ISD code, country id and deal id before the common fields below.
        BookingRequest addBookingRequest = BaseBookingActivity.bookingRequest;
        if (addBookingRequest == null) {
            addBookingRequest = new BookingRequest();
            addBookingRequest.code = isdCode;
            addBookingRequest.pageIndex = countryId;
            addBookingRequest.lastName = dealId;
        }

        addBookingRequest.firstName = userPhone;
        addBookingRequest.notes = firstName;
        addBookingRequest.phone = lastName;
        addBookingRequest.setEmail(userEmail);
        addBookingRequest.guests = date;
        addBookingRequest.time = time;
        addBookingRequest.title = Integer.toString(bookingItem.getId());
        addBookingRequest.date = Integer.toString(partySize);
        addBookingRequest.venue = request;
        addBookingRequest.timeValue = timeValue;
        addBookingRequest.isEnabled = bookingItem.isMedioSupport();
        addBookingRequest.selectedPrefs = diningPreferenceLoader.selectedOptionIds;
        addBookingRequest.adultCount = birthdayFlag;
        addBookingRequest.childCount = anniversaryFlag;
        addBookingRequest.pageSize = firstTimeFlag;
        addBookingRequest.token = previousSearchId;
        if (mapping != null) {
            addBookingRequest.address = mapping.getName();
            addBookingRequest.landmark = mapping.getOptionValue();
        }
        // The result arrives through the AddBookingObserver registered in onCreate; the tracking
        // event is sent right after the call, whatever its outcome.
        bookingViewModel.addBooking(addBookingRequest);
        BookingTracker.trackEvent(bookingItem, "reserveTable", screenName);
    }

    /**
     * Opens phone verification when it is still needed, otherwise the booking details screen
     */
    public final void openBookingDetails(boolean skipPhoneVerification) {
        saveOccasionFlags();

        // With skipPhoneVerification true, as proceedToBook passes, and verification required, the
        // verification screen opens with request code 300 and nothing else happens here. A
        // non-numeric ISD code only drops that extra and logs the exception.
        if (phoneVerificationRequired && skipPhoneVerification && getContext() != null) {
            //open phone verification activity
            Intent intent = new Intent(getContext(), NitroBookVerificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("PhoneVerificationFragment", true);
            bundle.putSerializable("res", bookingItem);
            bundle.putString("phone_number", userPhone);
            bundle.putBoolean("display_phone_no", true);
            bundle.putString("user_name", userName);
            try {
                bundle.putInt("country_isd_code", Integer.parseInt(isdCode));
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            bundle.putInt("country_id", countryId);
            intent.putExtras(bundle);
            startActivityForResult(intent, 300);
            return;
        }
        // The draft request is created or updated with the slot choices here; the modify branch
        // below may fill in the diner fields.
        BookingRequest addBookingRequest = BaseBookingActivity.bookingRequest;
        if (addBookingRequest == null) {
            addBookingRequest = new BookingRequest();
            addBookingRequest.code = isdCode;
            addBookingRequest.pageIndex = countryId;
            addBookingRequest.lastName = dealId;
        }

        addBookingRequest.title = Integer.toString(bookingItem.getId());
        addBookingRequest.date = Integer.toString(partySize);
        addBookingRequest.guests = date;
        addBookingRequest.time = time;
        addBookingRequest.timeValue = timeValue;
        addBookingRequest.lastName = dealId;

        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), AddBookingDetails.class);
        intent.putExtra("res", bookingItem);
        intent.putExtra("display_time", displayTime);
        if (configResponse != null) {
            intent.putExtra("isPhoneVerificationRequired", configResponse.getIsPhoneVerificationRequired());
            intent.putExtra("booking_sources", configResponse.getSourcesList());
        }
        intent.putExtra("available_deal", availableDeal);
        intent.putExtra("mapping", mapping);
        if (conditions != null) {
            intent.putExtra("conditions", conditions);
        }
        if (dimmiNote != null && !dimmiNote.isEmpty()) {
            intent.putExtra("note_dimmi", dimmiNote);
        }
        DealSlot dealSlot = tableFinderSlots.dealSlot;
        if (dealSlot != null && dealSlot.getReqParams() != null) {
            String data = new Gson().toJson(dealSlot.getReqParams());
            intent.putExtra("req_params", data);
        }

        // Reads the "modify" argument directly, so arguments must be non-null. The booking's diner
        // details go into the draft only when no draft existed before this call.
        if (arguments.getBoolean("modify")) {
            intent.putExtra("source", "modify");
            intent.putExtra("booking_details", bookingDetails);
            if (BaseBookingActivity.bookingRequest == null) {
                addBookingRequest.notes = bookingDetails.getDinerFirstName();
                addBookingRequest.phone = bookingDetails.getDinerLastName();
                addBookingRequest.setEmail(bookingDetails.getDinerEmail());
                addBookingRequest.firstName = bookingDetails.getDinerPhone();
                addBookingRequest.pageIndex = bookingDetails.getDinerCountryIdNumeric();
                addBookingRequest.code = bookingDetails.getDinerCountryCodeNumeric();
                addBookingRequest.lastName = bookingDetails.getDealId();
                addBookingRequest.adultCount = bookingDetails.getIsBirthday();
                addBookingRequest.childCount = bookingDetails.getIsAnniversary();
                addBookingRequest.pageSize = bookingDetails.getIsFirsttime();
                addBookingRequest.venue = bookingDetails.getNotes();
            }
        }

        // Storing the draft in the static field lets submitReservation and later screens find the
        // same request object.
        BaseBookingActivity.bookingRequest = addBookingRequest;

        intent.putExtra("table_finder_flow", isTableFinderFlow);
        intent.putExtra("country_flag", countryFlag);
        // In the table finder flow the host activity starts the details screen with 3456 and gets
        // its result; otherwise the fragment starts it with 9988, and onActivityResult reloads the
        // details on success.
        if (isTableFinderFlow && activityCallbacks != null) {
            activityCallbacks.startActivityForResult(intent, 3456);
        } else {
            startActivityForResult(intent, 9988);
        }
        BookingTracker.trackEvent(bookingItem, "nextButton", screenName);
    }

    public final void submitModification() {
        // Does nothing unless the "modify" argument is set. The deal id comes from the booking
        // being modified rather than from dealId.
        if (arguments.getBoolean("modify")) {
            String request = requestEditText.getText().trim();

            saveOccasionFlags();
            String firstName = NameUtils.getFirstName(userName);
            String lastName = NameUtils.getLastName(userName);
            ModifyBookingRequest modifyBookingRequest = new ModifyBookingRequest();
            modifyBookingRequest.firstName = firstName;
            modifyBookingRequest.lastName = lastName;
            modifyBookingRequest.setEmail(userEmail);
            modifyBookingRequest.time = time;
            modifyBookingRequest.date = date;
            modifyBookingRequest.partySize = Integer.toString(partySize);
            modifyBookingRequest.notes = request;
            modifyBookingRequest.birthday = birthdayFlag;
            modifyBookingRequest.anniversary = anniversaryFlag;
            modifyBookingRequest.firstTime = firstTimeFlag;
            modifyBookingRequest.diningOptions = diningPreferenceLoader.selectedOptionIds;
            modifyBookingRequest.phone = userPhone;
            modifyBookingRequest.isdCode = isdCode;
            modifyBookingRequest.countryId = countryId;
            modifyBookingRequest.resId = Integer.toString(bookingDetails.getResId());
            modifyBookingRequest.dealId = bookingDetails.getDealId();
            modifyBookingRequest.medioSupport = bookingItem.isMedioSupport();
            modifyBookingRequest.orderId = bookingDetails.getOrderId();
            if (mapping != null) {
                modifyBookingRequest.mappingName = mapping.getName();
                modifyBookingRequest.mappingOptionValue = mapping.getOptionValue();
            }
            // Sends the request through the view model; no result handling happens in this method.
            bookingViewModel.modifyBooking(modifyBookingRequest);
        }
    }

    /**
     * resId, previousSearchId, the modified booking's order id (in modify mode) and the mapping
     * are always sent. The switch adds slot fields by call type.
     */
    public final void checkAvailability(CheckAvailabilityCallType checkAvailabilityCallType) {
        CheckAvailabilityRequest checkAvailabilityRequest = new CheckAvailabilityRequest(checkAvailabilityCallType);
        checkAvailabilityRequest.resId = Integer.toString(bookingItem.getId());
        checkAvailabilityRequest.previousSearchId = previousSearchId;
        if (isModify && bookingDetails != null) {
            checkAvailabilityRequest.orderId = bookingDetails.getOrderId();
        }
        // each call type sends its own field and all the ones of the types below it
        switch (checkAvailabilityCallType) {
            // The cases fall through on purpose. Example: PARTY sends partySize and date; SESSION
            // adds timeValue when not null. DATESLOTS has no case and reaches default, so it sends
            // no slot fields.
            case TIME:
                checkAvailabilityRequest.time = time;
            case TIMESLOTS:
                checkAvailabilityRequest.time = time;
            case SESSION:
                String value = timeValue;
                if (value != null) {
                    checkAvailabilityRequest.timeValue = value;
                }
            case PARTY:
                checkAvailabilityRequest.partySize = String.valueOf(partySize);
            case DATE:
                checkAvailabilityRequest.date = date;
                break;
            default:
                break;
        }
        if (mapping != null) {
            checkAvailabilityRequest.mappingName = mapping.getName();
            checkAvailabilityRequest.mappingOptionValue = mapping.getOptionValue();
        }
        bookingViewModel.checkAvailability(checkAvailabilityRequest);
    }

    /** Hides the session row (its header, list and empty message). */
    public void hideSessions() {
        rootView.findViewById(R.id.tv_session_header).setVisibility(View.GONE);
        rootView.findViewById(R.id.rv_session).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_session_empty).setVisibility(View.GONE);
    }

    /** Shows the date row; read-only, its dates take no taps. */
    public final void showDatePicker(boolean readOnly) {
        // Rebuilds the date row before setting whether it takes taps.
        showDateSlots();
        dateRecyclerView.setEnabled(!readOnly);
    }

    /**
     * Opens a calendar from today to the last bookable day (one day a date slot); the picked date is
     * handled as a tap on the date row.
     */
    public final void openCalendarPicker() {
        if (getContext() == null) {
            return;
        }
        // Opens on selectedDate when set, otherwise today. A picked date goes through
        // dateSlotCallback when it exists, so it is tracked and scrolled like a tap; otherwise
        // straight to listener.
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                if (dateSlotCallback != null) {
                    dateSlotCallback.onResult(picked.getTime());
                } else {
                    listener.onDateSelected(picked.getTime());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The range runs from now to one day per date slot after the first. Example: 7 date slots
        // give a maximum of now plus 6 × 86400000 ms, six days on. With no slots, no maximum is
        // set.
        long today = System.currentTimeMillis();
        dialog.getDatePicker().setMinDate(today);
        if (tableFinderSlots != null && tableFinderSlots.dateSlots != null && !tableFinderSlots.dateSlots.isEmpty()) {
            dialog.getDatePicker().setMaxDate(today + (tableFinderSlots.dateSlots.size() - 1) * 86400000L);
        }
        dialog.show();
    }

    /** Shows the time row of the chosen party size; without its slots, asks for the times again. */
    public final void openTimePicker() {
        // Finds the party slot of the current partySize, shows its times and scrolls the page to
        // the time header. A null size is skipped before the unboxing compare. With no match, or
        // no party slots, a TIME availability check is sent instead.
        if (partySlots != null) {
            for (PartySlot slot : partySlots) {
                if (slot.getPartySize() != null && slot.getPartySize() == partySize) {
                    showDealSlots(slot);
                    scrollView.smoothScrollTo(0, timeHeaderView.getTop());
                    return;
                }
            }
        }
        checkAvailability(CheckAvailabilityCallType.TIME);
    }

    /** The time row of the booking being modified: its party size's times. */
    public final void openModifyTimePicker() {
        // A modified booking with a positive party size replaces partySize before the search;
        // otherwise the current partySize is used.
        if (bookingDetails != null && bookingDetails.getPartySize() > 0) {
            partySize = bookingDetails.getPartySize();
        }
        openTimePicker();
    }

    public void resetSelections() {
        // Acts only after showNoContent has set errorShown. It clears the deal and date and
        // redraws the date row, but leaves errorShown set.
        if (!errorShown) {
            return;
        }
        resetSlots();
        dealId = null;
        deal = null;
        date = "";
        showDateSlots();
    }

    /**
     * Implemented outside this class; each method is called after the matching field (time,
     * partySize) has been updated by the row callbacks.
     */
    public interface CheckAvailabilityListener {
        void onDateSelected(Date date);

        void onGuestSelected(PartySlot partySlot);

        void onTimeSelected(DealSlot dealSlot);
    }

    /** The booking fragment that books once the slots and details are in (Medio, Shawman). */
    public interface ResultCallbacks {
        void onDetailsSubmitted();
    }

    /**
     * The refresh tap retries the same call type and hides the views as INVISIBLE, not GONE. The
     * view type is 1 when online and 0 when offline.
     */
    public final void showNoContent(final CheckAvailabilityCallType callType) {
        final View container = rootView.findViewById(R.id.no_content_container);
        container.setVisibility(View.VISIBLE);
        final NoContentView noContentView = rootView.findViewById(R.id.no_content);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setOnRefreshClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                checkAvailability(callType);
                noContentView.setVisibility(View.INVISIBLE);
                container.setVisibility(View.INVISIBLE);
            }
        });

        if (NetworkUtils.isConnected()) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
        errorShown = true;
    }

    /**
     * Static, taking the fragment, so the party adapter's listener can use it. It returns silently
     * without a restaurant, a phone list or a non-empty first number; otherwise it shows the call
     * handler for the first number.
     */
    public static void callRestaurant(CheckAvailabilityFragment fragment, BookingItemModelData restaurantModelData) {
        if (restaurantModelData == null
                || restaurantModelData.getPhoneList() == null
                || restaurantModelData.getPhoneList().size() <= 0
                || TextUtils.isEmpty(restaurantModelData.getPhoneList().get(0))) {
            return;
        }

        String phone = restaurantModelData.getPhoneList().get(0);
        int id = restaurantModelData.getId();
        PhoneCallHandler clickHandler = new PhoneCallHandler(fragment, phone, id);
        clickHandler.show(null);
    }

    /**
     * The same checks and call as callRestaurant but on this fragment; onRequestPermissionsResult
     * uses it after a grant.
     */
    public final void retryCallRestaurant(BookingItemModelData restaurantModelData) {
        String phone;
        if (restaurantModelData != null
                && restaurantModelData.getPhoneList() != null
                && restaurantModelData.getPhoneList().size() > 0
                && !TextUtils.isEmpty(restaurantModelData.getPhoneList().get(0))) {
            phone = restaurantModelData.getPhoneList().get(0);
        } else {
            phone = null;
        }
        if (phone != null) {
            int id = restaurantModelData.getId();
            PhoneCallHandler clickHandler = new PhoneCallHandler(this, phone, id);
            clickHandler.show(null);
        }
    }

    /**
     * checkAvailability's switch covers every constant except DATESLOTS, which reaches its default
     * branch.
     */
    public enum CheckAvailabilityCallType {DATE, DATESLOTS, PARTY, TIME, SESSION, TIMESLOTS}

    /**
     * onAttach takes the ActivityCallbacks host as this listener.
     */
    public interface InfoListener {
        void showCallFragment();
    }

}
