/*
 * Collects the diner's name, email, phone and optional notes for a restaurant table booking, then
 * sends either a new booking or a change to an existing one through a view model. Launch extras,
 * or the same extras saved on rotation, feed restoreState, which fills the activity's fields from
 * a table-finder request, from the shared static booking request of the base activity, or from
 * existing booking details in modify mode. onCreate binds those fields to the views. A book click
 * goes through onBookClicked, which starts phone verification unless the number is unchanged and
 * needs no verification or is already verified. submitBooking validates the form and builds the
 * request. onBackPressed writes the entries back into the shared request so that the next visit
 * can restore them.
 */
package com.zomato.android.book.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.book.R;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Mapping;
import com.zomato.android.book.models.Sources;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.detailslayout.DetailsLayoutRvData;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.scrollView.ObservableScrollView;

import app.booking.factory.BookingViewModelFactory;
import app.booking.request.BookingRequest;
import app.booking.request.ModifyBookingRequest;
import app.booking.listeners.BaseBookingActivity;
import app.booking.listeners.BookingResultObserver;
import app.booking.listeners.CancelClickListener;
import app.booking.listeners.ContinueClickListener;
import app.booking.listeners.ProceedClickListener;
import app.booking.utils.BookingTracker;
import lib.core.booking.table.utils.DateUtils;
import app.common.book.booking.util.NameUtils;
import app.utils.KeyboardCallbacks;
import app.utils.KeyboardHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.caption.holder.ActionCardViewHolder;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.caption.header.SectionHeaderHelper;

import java.util.ArrayList;

/**
 * Holds all form state in public fields so that the static helpers and the listener classes handed
 * this activity can read and change it.
 */
public class AddBookingDetails extends BaseBookingActivity {

    public ObservableScrollView scrollView;
    public ZUKButton bookButton;
    public BookingViewModel bookingViewModel;

    public ZEditTextFinal firstNameField;
    public ZEditTextFinal lastNameField;
    public ZEditTextFinal emailField;
    public ZEditTextFinal phoneField;
    public IsdEditText isdCodeField;
    public ZEditTextFinal preferencesField;

    /**
     * Country id and dial code sent with the booking; restoreState fills them, and
     * onActivityResult replaces them from preferences once phone verification succeeds.
     */
    public int countryId;
    public String isdCode = "";
    /**
     * Flags kept as ints and copied unchanged between the request objects; nothing on this screen
     * edits them.
     */
    public int isBirthday;
    public int isAnniversary;
    public int isFirstTime;

    /**
     * Booking channel, extras and request params come from restoreState and are only passed
     * through into the outgoing request.
     */
    public String bookingChannel ;
    public String restaurantId 				= "";
    public String date 						= "";
    public String partySize 					= "";
    public String time 						= "";
    public String displayTime                  = "";
    public String orderId                      = "";
    public String phone 						= "";
    public String firstName 					= "";
    public String lastName 					= "";
    public String email 						= "";
    public String notes                        = "";

    public String countryFlag = "";

    public String bookingExtras = "";
    public String requestParams = "";
    /**
     * -1 means no booking source is chosen; validateForm rejects that outside modify mode, and
     * onCreate sets 0 when there are no sources or the booking is being modified.
     */
    public int sourceId = -1;

    /**
     * Holds the launch extra "isPhoneVerificationRequired" as text; a missing key reads as int 0
     * and becomes "0", which onBookClicked treats as not required.
     */
    public String phoneVerificationRequired = "";
    public boolean isPhoneVerified;

    public BookingItemModelData bookingItem;
    public Mapping mapping;
    public ArrayList<Sources> bookingSources;

    /**
     * Set from the "table_finder_flow" extra; it shows the preferences field and picks the book
     * button's label and listener.
     */
    public boolean isTableFinderFlow = false;
    public String screenName = "Add Booking - Second View";

    public String source = "";

    public TableFinderData tableFinderData;

    /**
     * Set only when the "source" extra equals "modify"; it switches to modify requests and skips
     * the source check.
     */
    public boolean isModifyMode = false;

    /**
     * Flag value passed to setupActionBar.
     */
    public static final int DEFAULT_FLAG = 0;
    /** The request code of the phone verification screen (see startPhoneVerification). */
    public static final int requestCode = 300;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is created before restoreState, and the state is restored before any view
        // is bound, because the binding below reads the restored fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booking_details);

        ViewModel viewModel = new ViewModelProvider(this, new BookingViewModelFactory()).get(BookingViewModel.class);
        this.bookingViewModel = (BookingViewModel)viewModel;


        // The saved "activity_bundle" is the launch intent's extras (see onSaveInstanceState), so
        // restoreState reads the same keys on first launch and after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("activity_bundle")) {
            restoreState(savedInstanceState.getBundle("activity_bundle"));
        } else {
            restoreState(getIntent().getExtras());
        }

        setupActionBar("", true, DEFAULT_FLAG, null);

        // Outside modify mode, blank values fall back to the details stored in preferences; in
        // modify mode the restored booking's values are kept even when blank.
        if (isModifyMode) {
            screenName = "Modify Booking - Second View";
        } else if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            String userName = Prefs.getString("book_user_name", "");
            firstName = NameUtils.getFirstName(userName);
            lastName = NameUtils.getLastName(userName);
        }

        if (!isModifyMode) {
            if (TextUtils.isEmpty(phone)) {
                phone = Prefs.getString("book_user_phone", "");
            }

            if (TextUtils.isEmpty(email)) {
                email = Prefs.getString("book_user_email", "");
            }
        }
        // Read on every creation, whatever the mode; onBookClicked relies on it when the number
        // has not changed.
        isPhoneVerified = Prefs.getBoolean("book_user_phone_verified", false);

        // Add booking details page header
        PageHeaderViewHolder2 viewHolder = new PageHeaderViewHolder2(findViewById(R.id.add_booking_details_page_header));

        PageHeaderItem headerItem = new PageHeaderItem();
        headerItem.setPageTitle(bookingItem.getName());
        headerItem.setPageSubtitle(bookingItem.getLocalityVerbose());

        viewHolder.bind(headerItem);

        // Add booking details header
        findViewById(R.id.add_booking_details_section_header).setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), 0);
        SectionHeaderHelper sectionHeaderHelper = new SectionHeaderHelper(findViewById(R.id.add_booking_details_section_header));
        // Shows the review heading when either name part, the email and the phone are all known,
        // and otherwise the heading for entering details.
        if ((!TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName)) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(phone)) {
            sectionHeaderHelper.bind(ResourceHelper.getString(R.string.review_enter_details), "");
        } else {
            sectionHeaderHelper.bind(ResourceHelper.getString(R.string.title_activity_make_booking), "");
        }
        sectionHeaderHelper.separator.setVisibility(View.GONE);

        // Every form view is looked up and bound inside this block, so the view fields stay null
        // when no booking item was restored.
        if (bookingItem != null) {
            scrollView = findViewById(R.id.add_booking_scroll_view);

            updateDateTimeSection();

            firstNameField = findViewById(R.id.first_name);
            lastNameField = findViewById(R.id.last_name);
            emailField = findViewById(R.id.email);

            // With a source list in add mode, the restored sourceId is kept, so -1 still fails
            // validation; otherwise it becomes 0 so that validation passes.
            if (bookingSources != null && !bookingSources.isEmpty() && !isModifyMode) {
                if (sourceId != -1) {
                    for (int i = 0; i < bookingSources.size(); i++) {
                        if (sourceId == bookingSources.get(i).getSourceId()) {
                            break;
                        }
                    }
                }
            } else {
                sourceId = 0;
            }

            phoneField = findViewById(R.id.phone_number);
            // The phone text cannot be typed in; taps on the phone section reach the overlay
            // view's listener, and a new number arrives through onActivityResult.
            phoneField.setFocusable(false);
            phoneField.disable();
            isdCodeField = findViewById(R.id.tv_isd_code);
            isdCodeField.setText("+");

            View phoneSectionDummyView = findViewById(R.id.phone_section_dummy_view);
            phoneSectionDummyView.setOnClickListener(new ProceedClickListener(this));

            if (phone != null) {
                phoneField.setText(phone);
            }

            if (isdCode != null && isdCode.length() > 0) {
                // The code is shown only when one was restored; otherwise the field keeps just
                // "+", which validateForm rejects.
                isdCodeField.setCountry(countryId, ResourceHelper.getStringWithArgs(R.string.country_code, isdCode), false);
            }

            TextView preferencesHeading = findViewById(R.id.personal_preferences_header);
            preferencesField = findViewById(R.id.personal_preferences);

            // The preferences field is shown only in the table-finder flow, but validateForm and
            // onBackPressed read its text in both flows.
            if (isTableFinderFlow) {
                preferencesHeading.setVisibility(View.VISIBLE);
                preferencesField.setVisibility(View.VISIBLE);

                if (notes != null) {
                    preferencesField.setText(notes);
                }
            } else {
                preferencesHeading.setVisibility(View.GONE);
                preferencesField.setVisibility(View.GONE);
            }

            // Names are trimmed before display, and each part is filled only when it is non-empty.
            if ((!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))) {
                firstNameField.setText(firstName.trim());
                lastNameField.setText(lastName.trim());
            } else if (!TextUtils.isEmpty(firstName)) {
                firstNameField.setText(firstName.trim());
            } else if (!TextUtils.isEmpty(lastName)) {
                lastNameField.setText(lastName.trim());
            }

            if (email != null) {
                emailField.setText(email);
            }


            bookButton = findViewById(R.id.btn_book);

            // The table-finder flow uses the confirm label with the cancel listener; other flows
            // use the save-changes label with the continue listener.
            if (isTableFinderFlow) {
                bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.confirm_booking));
                bookButton.setOnClickListener(new CancelClickListener(this));
            } else {
                bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_save_changes));
                bookButton.setOnClickListener(new ContinueClickListener(this));
            }
        }

        // The observer is tied to this activity's lifecycle and receives the add-booking result
        // that the view model publishes.
        bookingViewModel.getAddBookingResult().observe(this, new BookingResultObserver(this));

    }

    /**
     * Saves the launch extras unchanged under "activity_bundle"; field values edited since launch
     * are not added to this bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && getIntent() != null) {
            outState.putBundle("activity_bundle", getIntent().getExtras());
        }
    }

    /**
     * The book button appears 300 ms after the keyboard is shown and is hidden as soon as the
     * keyboard closes.
     */
    @Override
    public void onStart() {
        super.onStart();
        setKeyboardVisibilityListener(new KeyboardCallbacks() {
            @Override
            public void onKeyboardShown() {
                bookButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bookButton.setVisibility(View.VISIBLE);
                    }
                },300L);
            }

            @Override
            public void onKeyboardHidden() {
                bookButton.setVisibility(View.GONE);
            }
        });
    }

    // Books directly when the phone number is unchanged and either needs no verification or is already verified.
    public static void onBookClicked(AddBookingDetails details) {
        // Compares the field text, ignoring case, with the phone restored at launch. Trace:
        // required "0" with the same number books directly; required "1" with a verified number
        // that is unchanged also books; any changed number goes to verification.
        boolean phoneChanged = !details.phoneField.getText().equalsIgnoreCase(details.phone);
        if (details.phoneVerificationRequired.equals("0") && !phoneChanged) {
            details.submitBooking();
        } else if (details.isPhoneVerified && !phoneChanged) {
            details.submitBooking();
        } else {
            details.startPhoneVerification();
            BookingTracker.trackEvent(details.bookingItem, "phoneBookingVerification", details.screenName);
        }
    }

    /**
     * Visibility and clickability are switched together, so the overlay is clickable exactly while
     * it is shown.
     */
    public static void setDummyViewVisible(AddBookingDetails details, boolean visible) {
        int dummyViewId = R.id.add_booking_dummy;
        details.findViewById(dummyViewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        details.findViewById(dummyViewId).setClickable(visible);
    }

    /**
     * Sends the current number, the trimmed name parts joined by a space, the country id and the
     * booking item to the verification screen under request code 300, which onActivityResult
     * checks.
     */
    public final void startPhoneVerification() {

        String phoneNumber = phoneField.getText();

        Intent intent = new Intent(AddBookingDetails.this, NitroBookVerificationActivity.class);

        Bundle extra = new Bundle();
        extra.putBoolean("PhoneVerificationFragment", true);
        extra.putSerializable("res", bookingItem);
        extra.putString("phone_number", phoneNumber);
        extra.putBoolean("display_phone_no", true);
        extra.putString("user_name", firstNameField.getText().trim() + " " + lastNameField.getText().trim());
        // When isdCode is not a number the error is logged, "country_isd_code" is left out, and
        // the screen is still launched.
        try {
            extra.putInt("country_isd_code", Integer.parseInt(isdCode));
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        extra.putInt("country_id", countryId);
        intent.putExtras(extra);
        startActivityForResult(intent, 300);

    }

    /**
     * The bundle is the incoming launch or saved extras. Order matters: the source and
     * table-finder data are read first, then the diner fields, and the modify block runs last so
     * it can override them.
     */
    public final void restoreState(Bundle outState) {
        if (outState != null) {
            if (outState.getSerializable("res") != null) {
                bookingItem = (BookingItemModelData) outState.getSerializable("res");
                if (bookingItem != null) {
                    restaurantId = Integer.toString(bookingItem.getId());
                }
            }

            // Table-finder data is read only when the bundle also has a "source" key.
            if (outState.containsKey("source")) {
                source = outState.getString("source");

                if (outState.containsKey("table_finder_data")) {
                    tableFinderData = (TableFinderData) outState.getSerializable("table_finder_data");
                }
            }

            countryFlag = outState.getString("country_flag");
            if (countryFlag == null) {
                countryFlag = "";
            }

            // The assignment inside the condition sets the flag even when tableFinderData is null;
            // that case drops to the shared request branch.
            if ((isTableFinderFlow = outState.getBoolean("table_finder_flow")) && (tableFinderData != null)) {
                if (tableFinderData.getAddBooking() != null) {
                    // BookingRequest fields carry these values under other names: date holds the
                    // party size, notes the first name, phone the last name, firstName the phone,
                    // guests the date, venue the notes, pageIndex the country id, code the dial
                    // code, adultCount the birthday flag, childCount the anniversary flag,
                    // pageSize the first-time flag, lastName the channel, region the extras and
                    // priority the source id. onBackPressed and submitBooking write the same
                    // mapping.
                    BookingRequest tfRes = tableFinderData.getAddBooking();
                    partySize = tfRes.date;
                    firstName = tfRes.notes;
                    lastName = tfRes.phone;
                    email = tfRes.email;
                    phone = tfRes.firstName;
                    countryId = tfRes.pageIndex;
                    isdCode = tfRes.code;
                    isBirthday = tfRes.adultCount;
                    isAnniversary = tfRes.childCount;
                    isFirstTime = tfRes.pageSize;
                    notes = tfRes.venue;
                    date = tfRes.guests;
                    time = tfRes.time;
                    bookingChannel = tfRes.lastName;
                    bookingExtras = tfRes.region;
                    sourceId = tfRes.priority;
                } else {
                    // Without a stored add-booking request, only the party size and the date come
                    // from the table-finder data.
                    partySize = tableFinderData.getPartySize();
                    date = tableFinderData.getSelectedDate();
                }
            } else if (bookingRequest != null) {
                partySize = bookingRequest.date;
                // A non-blank stored party size is replaced by the table finder's party size
                // whenever table-finder data exists.
                if (!Strings.isBlank(partySize)) {
                    if (tableFinderData != null) {
                        partySize = tableFinderData.getPartySize();
                    }
                }
                firstName = bookingRequest.notes;
                lastName = bookingRequest.phone;
                email = bookingRequest.email;
                phone = bookingRequest.firstName;
                countryId = bookingRequest.pageIndex;
                isdCode = bookingRequest.code;
                isBirthday = bookingRequest.adultCount;
                isAnniversary = bookingRequest.childCount;
                isFirstTime = bookingRequest.pageSize;
                notes = bookingRequest.venue;
                date = bookingRequest.guests;
                time = bookingRequest.time;

                bookingChannel = bookingRequest.lastName;
                bookingExtras = bookingRequest.region;
                sourceId = bookingRequest.priority;
            }

            if(outState.getString("display_time") != null) {
                displayTime = outState.getString("display_time");
            }

            if (outState.getString("req_params") != null) {
                requestParams = outState.getString("req_params");
            }

            // Bundle.getInt returns 0 for a missing key, so the string here is never null.
            phoneVerificationRequired = Integer.toString(outState.getInt("isPhoneVerificationRequired"));

            if (outState.getSerializable("mapping") != null) {
                mapping = (Mapping) outState.getSerializable("mapping");
            }

            if (outState.getSerializable("booking_sources") != null) {
                bookingSources = (ArrayList<Sources>) outState.getSerializable("booking_sources");
            }

            // The source is read again here so that the modify check below sees it.
            if (outState.getString("source") != null) {
                source = outState.getString("source");
            }

            if ("modify".equals(source)) {
                isModifyMode = true;

                final BookingDetails details = (BookingDetails) outState.getSerializable("booking_details");

                // Diner details fill the form only when there is no shared request; a country code
                // or id is used only when it is non-null or non-zero. The order id is always taken
                // from the details.
                if (bookingRequest == null) {
                    if (details.getDinerCountryCodeNumeric() != null) {
                        isdCode = details.getDinerCountryCodeNumeric();
                    }
                    if (details.getDinerCountryIdNumeric() != 0) {
                        countryId = details.getDinerCountryIdNumeric();
                    }
                    firstName = details.getDinerFirstName();
                    lastName = details.getDinerLastName();
                    email = details.getDinerEmail();
                    phone = details.getDinerPhone();
                    isBirthday = details.getIsBirthday();
                    isAnniversary = details.getIsAnniversary();
                    isFirstTime = details.getIsFirsttime();
                    notes = details.getNotes();
                }

                orderId = details.getOrderId();
            }
        }
    }

    public final void updateDateTimeSection() {

        // The holder is built with no click listeners, so the right and secondary action buttons
        // below are hidden.
        ActionCardViewHolder holder = new ActionCardViewHolder(findViewById(R.id.booking_date_time_layout),null, null);
        String guestsString = "";
        String dateString = "";
        String s = "";
        // Party size "1" uses the singular guest string, "-1" gives no guest text, and any other
        // value uses the plural string.
        if (partySize.equals("1")) {
            guestsString = getResources().getString(R.string.guest, partySize);
        } else if (!partySize.equals("-1")) {
            guestsString = getResources().getString(R.string.guests, partySize);
        }
        if(!TextUtils.isEmpty(date)) {
            // The date is stored as dd/MM/yyyy and shown as weekday, day and short month.
            String date2 = DateUtils.formatDate("EEE d MMM", DateUtils.parseDate("dd/MM/yyyy", date));
            dateString = date2;
        }
        // The parts are joined with ", " only between non-empty parts: date D, guests G and time T
        // give "D, G, T"; only G and T give "G, T"; only T gives "T".
        String str3 = new StringBuilder().append(dateString).append(!TextUtils.isEmpty(dateString) && !TextUtils.isEmpty(guestsString) ? ", " : "").append(guestsString).append(!TextUtils.isEmpty(displayTime) && (!TextUtils.isEmpty(dateString) || !TextUtils.isEmpty(guestsString)) ? ", " : s).append(displayTime).toString();

        // The whole date and time card is hidden when all three parts are empty.
        if (TextUtils.isEmpty(str3)) {
            findViewById(R.id.booking_date_time_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.booking_date_time_layout).setVisibility(View.VISIBLE);
        }

        DetailsLayoutRvData.DetailsLayoutParams params = new DetailsLayoutRvData.DetailsLayoutParams();
        params.title = ResourceHelper.getString(R.string.book_selected_date_and_time);
        params.value = str3;
        params.expanded = true;
        DetailsLayoutRvData data = new DetailsLayoutRvData(params, null);

        if (TextUtils.isEmpty(data.title)) {
            holder.titleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(data.title);
        }

        if (TextUtils.isEmpty(data.value)) {
            holder.messageText.setVisibility(View.GONE);
        } else {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(data.value);
        }

        if (TextUtils.isEmpty(data.description)) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(data.description);
        }

        // expanded is set to true above, so the green tick icon is shown here; the calendar icon
        // set at the end of the method then replaces it.
        if (!data.expanded) {
            holder.leftIcon.setVisibility(View.GONE);
        } else {
            holder.leftIcon.setVisibility(View.VISIBLE);
            holder.leftIcon.setText(ResourceHelper.getString(com.zomato.ui.android.R.string.iconfont_tick_in_circle_fill_thick));
            holder.leftIcon.setTextColor(ResourceHelper.getColor(com.zomato.ui.android.R.color.z_color_green));
        }


        if (holder.clickListener == null) {
            holder.rightActionButton.setVisibility(View.GONE);
        } else {
            holder.rightActionButton.setVisibility(View.VISIBLE);
            holder.rightActionButton.setOnClickListener(holder.clickListener);
        }

        if (!TextUtils.isEmpty(data.footer)) {
            holder.errorText.setVisibility(View.VISIBLE);
            holder.errorText.setText(data.footer);
        } else {
            holder.errorText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.tag)
                || holder.secondaryClickListener == null) {
            holder.actionButton.setVisibility(View.GONE);
        } else {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(data.tag);
            holder.actionButton.setOnClickListener(holder.secondaryClickListener);
        }


        // Runs last so that the left icon always ends as the black calendar icon.
        int resId = R.string.iconfont_calendar_new;
        int color = R.color.color_absolute_black;
        holder.leftIcon.setVisibility(View.VISIBLE);
        holder.leftIcon.setText(ResourceHelper.getString(resId));
        holder.leftIcon.setTextColor(ResourceHelper.getColor(color));
    }

    /**
     * Stores the trimmed name parts joined by a space, the email, the country id and the dial code
     * as an int, then finishes with RESULT_OK and an empty intent; the phone is not written here.
     */
    public final void saveUserDetailsAndFinish() {
        final Intent returnIntent = new Intent();
        Prefs.putString("book_user_name", firstNameField.getText().trim() + " " + lastNameField.getText().trim());
        Prefs.putString("book_user_email", emailField.getText().trim());
        Prefs.putInt("pk_book_country_id", countryId);
        Prefs.putInt("pk_book_country_isd_code", Integer.parseInt(isdCode));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 300 matches startPhoneVerification. Any result other than OK clears the
        // book button's loading state, and an OK result without the completion flag changes
        // nothing.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("phone_verification_complete") && data.getExtras().getBoolean("phone_verification_complete", false)) {
                    // The number and country are taken from preferences only when the verified
                    // flag is set there; the dial code falls back to 0, which shows as "+0".
                    if (Prefs.getBoolean("book_user_phone_verified", false)) {
                        phone = Prefs.getString("book_user_phone",phone);
                        phoneField.setText(phone);

                        countryId = Prefs.getInt("pk_book_country_id",0);
                        isdCode = String.valueOf(Prefs.getInt("pk_book_country_isd_code", 0));
                        isdCodeField.setCountry(countryId,new StringBuilder().append('+').append(isdCode).toString(),false);
                        isdCodeField.setGravity(Gravity.CENTER_VERTICAL);

                        isPhoneVerified = true;
                    }
                }
            } else {
                stopBookLoading();
            }
        } else if (requestCode == 3000) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle dataBundle = data.getExtras();
                if (dataBundle != null) {
                    if (dataBundle.containsKey("tr_change_date")) {
                        date = dataBundle.getString("tr_change_date");
                    }

                    if (dataBundle.containsKey("tr_change_party_size")) {
                        // The party size arrives as an int and is stored as text, so 4 becomes
                        // "4", the form updateDateTimeSection compares against.
                        partySize = String.valueOf(dataBundle.getInt("tr_change_party_size"));
                    }

                    if (dataBundle.containsKey("tr_change_time")) {
                        time = dataBundle.getString("tr_change_time");
                    }

                    if (dataBundle.containsKey("tr_change_display_time")) {
                        displayTime = dataBundle.getString("tr_change_display_time");
                    }

                    updateDateTimeSection();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the book button's loading state; every failed validation and every unsuccessful
     * verification result calls it.
     */
    public final void stopBookLoading() {
        bookButton.setLoading(false);
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked before the fields are read, then the trimmed field values are
        // saved.
        BookingTracker.trackEvent(bookingItem, "backButton", screenName);
        firstName = firstNameField.getText().trim();
        lastName = lastNameField.getText().trim();
        phone = phoneField.getText().trim();
        email = emailField.getText().trim();
        notes = preferencesField.getText().trim();

        // Reuses the shared request if it exists, so its date, time and party size stay as they
        // were; only diner fields, country and source are overwritten, using the field mapping
        // that restoreState reads.
        BookingRequest bookingRequest = BaseBookingActivity.bookingRequest!=null?BaseBookingActivity.bookingRequest:new BookingRequest();
        bookingRequest.notes = firstName;
        bookingRequest.phone = lastName;
        bookingRequest.firstName = phone;
        bookingRequest.setEmail(email);
        bookingRequest.pageIndex = countryId;
        bookingRequest.code = isdCode;
        bookingRequest.adultCount = isBirthday;
        bookingRequest.childCount = isAnniversary;
        bookingRequest.pageSize = isFirstTime;
        bookingRequest.venue = notes;
        bookingRequest.priority = sourceId;

        BaseBookingActivity.bookingRequest = bookingRequest;
        super.onBackPressed();
        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Trims all fields into the activity's state, marks each missing or invalid field with an
     * error, and scrolls only to the first failing field that is fully off screen; scrollNotDone
     * keeps later failures from scrolling again.
     */
    public final boolean validateForm() {
        firstName = firstNameField.getText().trim();
        lastName = lastNameField.getText().trim();
        email = emailField.getText().trim();
        phone = phoneField.getText().trim();
        notes = preferencesField.getText().trim();

        String errorText = getResources().getString(R.string.mandatory_field_message);

        boolean scrollNotDone = true;

        boolean firstNameNull = firstName == null || firstName.isEmpty();
        if (firstNameNull) {
            firstNameField.setError(errorText);
        }

        if (firstNameNull && scrollNotDone) {
            Rect scrollViewHitRect = new Rect();
            scrollView.getHitRect(scrollViewHitRect);
            // getLocalVisibleRect fills the rect and returns false when no part of the view is
            // visible.
            if (!firstNameField.getLocalVisibleRect(scrollViewHitRect)) {
                translateView(firstNameField);
                scrollNotDone = false;
            }
        }

        boolean lastNameNull = lastName == null || lastName.isEmpty();
        if (lastNameNull) {
            lastNameField.setError(errorText);
        }

        if (lastNameNull && scrollNotDone) {
            Rect scrollViewHitRect = new Rect();
            scrollView.getHitRect(scrollViewHitRect);
            if (!lastNameField.getLocalVisibleRect(scrollViewHitRect)) {
                translateView(lastNameField);
                scrollNotDone = false;
            }
        }

        // Email must be non-empty and match Android's EMAIL_ADDRESS pattern; an invalid email
        // shows its own message instead of the mandatory-field text.
        boolean emailNullOrInvalid = email == null || email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (emailNullOrInvalid) {
            emailField.setError(getString(R.string.invalid_email));
            if (scrollNotDone) {
                Rect scrollViewHitRect = new Rect();
                scrollView.getHitRect(scrollViewHitRect);
                if (!emailField.getLocalVisibleRect(scrollViewHitRect)) {
                    translateView(emailField);
                    scrollNotDone = false;
                }
            }
        }

        boolean phoneNull = phone == null || phone.isEmpty();
        if (phoneNull) {
            phoneField.setError(errorText);
            if (scrollNotDone) {
                Rect scrollViewHitRect = new Rect();
                scrollView.getHitRect(scrollViewHitRect);
                if (!phoneField.getLocalVisibleRect(scrollViewHitRect)) {
                    translateView(phoneField);
                    scrollNotDone = false;
                }
            }
        }

        boolean sourceError = false;
        if (!isModifyMode) {
            if (sourceId == -1) {
                sourceError = true;
                if (scrollNotDone) {
                    Rect scrollViewHitRect = new Rect();
                    scrollView.getHitRect(scrollViewHitRect);
                }
            }
        }

        // Every field error is reported before this return, so the user sees all of them at once.
        if (firstNameNull || lastNameNull || emailNullOrInvalid || phoneNull || sourceError) {
            stopBookLoading();
            return false;
        }

        // The dial code is checked only after the other fields pass; a field showing only "+"
        // counts as empty and triggers a toast.
        if (TextUtils.isEmpty(isdCodeField.getText()) || isdCodeField.getText().equals("+")) {
            isdCodeField.setError("");
            Toast.makeText(AddBookingDetails.this, ResourceHelper.getString(R.string.select_country_code), Toast.LENGTH_SHORT).show();
            stopBookLoading();
            return false;
        }
        return true;
    }

    /**
     * Nothing is sent when validation fails. Modify mode sends named setters with the order id;
     * add mode fills BookingRequest through the field mapping used by restoreState.
     */
    public final void submitBooking() {

        if (!validateForm()) {
            return;
        }

        if (isModifyMode) {
            ModifyBookingRequest modifyBookingRequest = new ModifyBookingRequest();

            modifyBookingRequest.setOrderId(orderId);
            modifyBookingRequest.setTime(time);

            modifyBookingRequest.setEmail(email);

            modifyBookingRequest.setDate(date);
            modifyBookingRequest.setRestaurantId(restaurantId);
            modifyBookingRequest.setPhone(phone);
            modifyBookingRequest.setFirstName(firstName);
            modifyBookingRequest.setLastName(lastName);
            modifyBookingRequest.setIsAnniversary(isAnniversary);
            modifyBookingRequest.setIsBirthday(isBirthday);
            modifyBookingRequest.setIsFirstTime(isFirstTime);
            modifyBookingRequest.setPartySize(partySize);
            modifyBookingRequest.setNotes(notes);
            modifyBookingRequest.setIsdCode(isdCode);
            modifyBookingRequest.setCountryId(countryId);

            modifyBookingRequest.setBookingChannel(bookingChannel);
            modifyBookingRequest.setIsMedioSupport(bookingItem.isMedioSupport());

            if (mapping != null) {
                modifyBookingRequest.setMappingName(mapping.getName());
                modifyBookingRequest.setOptionValue(mapping.getOptionValue());
            }

            bookingViewModel.modifyBooking(modifyBookingRequest);
        } else {
            BookingRequest bookingRequest = new BookingRequest();

            bookingRequest.firstName = phone;
            bookingRequest.notes = firstName;
            bookingRequest.phone = lastName;
            bookingRequest.setEmail(email);
            bookingRequest.guests = date;
            bookingRequest.time = time;
            bookingRequest.date = partySize;
            // In add mode, title carries the restaurant id, isEnabled the medio flag, city the
            // request params, and address and landmark the mapping name and option value.
            bookingRequest.title = restaurantId;
            bookingRequest.isEnabled = bookingItem.isMedioSupport();
            bookingRequest.venue = notes;

            bookingRequest.adultCount = isBirthday;
            bookingRequest.childCount = isAnniversary;
            bookingRequest.pageSize = isFirstTime;
            bookingRequest.code = isdCode;
            bookingRequest.pageIndex = countryId;
            bookingRequest.region = bookingExtras;
            bookingRequest.city = requestParams;
            bookingRequest.lastName = bookingChannel;
            bookingRequest.priority = sourceId;

            if (mapping != null) {
                bookingRequest.address = mapping.getName();
                bookingRequest.landmark = mapping.getOptionValue();
            }

            bookingViewModel.addBooking(bookingRequest);

            // The reserve event is tracked only for new bookings, not for modifications.
            BookingTracker.trackEvent(bookingItem, "reserveTable", screenName);
        }

        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Scrolls to the view's on-screen top, not its offset inside the scroll content: a field whose
     * top is 900 px down the screen gives smoothScrollTo(0, 900).
     */
    public void translateView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        scrollView.smoothScrollTo(0, location[1]);
    }

}
