/*
 * Hosts the check-availability step of a table booking for the restaurant passed as the "res"
 * extra. onCreate reads the flags that set the booking mode (modify, reserve again, table-type
 * change, table finder), packs them into an arguments bundle, and picks a fragment class.
 * Restaurant id 0 gives the table finder, Medio support gives the Medio fragment, and otherwise
 * the provider string decides. That fragment goes into the container under fragmentTag, which
 * getChild and isActive look up later. The activity also answers the fragments' callback
 * interfaces, manages an optional call-the-restaurant fragment through showCallFragment,
 * onBackPressed and the code-6 permission result, and on a successful code-3456 result clears the
 * global booking state and finishes with RESULT_OK.
 */
package com.zomato.android.book.checkavailability.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.BookATableCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.DimmiCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.MedioCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.ShawmanCheckAvailabilityFragment;
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment;
import com.zomato.android.book.checkavailability.fragments.ZBookCheckAvailabilityFragment;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.fragments.BookRestaurantCallFragment;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.iconFonts.IconFont;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.book.checkavailability.listeners.PositionCallback;
import app.booking.activity.ActivityCallbacks;
import app.booking.activity.ActivityResultCallbacks;
import app.booking.activity.RefreshCallbacks;
import app.booking.activity.SubmitCallbacks;
import app.booking.activity.ToolbarController;
import app.booking.listeners.BaseBookingActivity;
import app.booking.utils.BookingState;
import app.booking.utils.BookingTracker;
import app.permission.PermissionChecker;
import app.config.OrpConfig;
import app.ui.base.ChildConditionProvider;
import app.ui.base.ConditionChecker;
import app.utils.Prefs;
import dialog.listeners.PermissionDialogs;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CheckAvailabilityActivity extends BaseBookingActivity implements CheckAvailabilityFragment.InfoListener, ActivityCompat.OnRequestPermissionsResultCallback, ChildConditionProvider, ActivityCallbacks, ActivityResultCallbacks, RefreshCallbacks, ToolbarController, SubmitCallbacks, PositionCallback {
    /**
     * Screen name sent with the back-button tracking event.
     */
    public static String SCREEN_NAME = "Add Booking V2- First View";
    /**
     * The fragment chosen in onCreate. The header and loading handlers reach into its view only
     * while it is added.
     */
    public CheckAvailabilityFragment fragment = null;
    public BookingDetails bookingDetails;
    public String fragmentTag = "check_availability_fragment";
    /**
     * Serves two purposes: onCreate sets it from the "triggerIntent" extra, onLoadingChanged
     * overwrites it, and isLoading returns it.
     */
    public boolean isFromHome = false;
    public boolean isModify;
    public boolean isReserveAgain;
    public boolean isTableFinderFlow = false;
    public boolean isTrChange = false;
    /**
     * Forwarded to the fragment as "previous_search_id"; it stays "" when the extra is absent.
     */
    public String previousSearchId = "";
    public BookingItemModelData restaurant;
    public TableFinderData tableFinderData;

    /**
     * Hides the fragment's collapsing toolbar view; setLoadingState(false) shows it again.
     */
    public void onHeaderScrolled(float f, float f2, boolean z, boolean z2, boolean z3) {
        CheckAvailabilityFragment checkAvailabilityFragment = this.fragment;
        if (checkAvailabilityFragment != null && checkAvailabilityFragment.isAdded()) {
            this.fragment.getView().findViewById(R.id.collapsingToolbarView).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadingChanged(boolean z) {
        this.isFromHome = z;
    }

    @Override
    public ActionBar getPresenter() {
        return getSupportActionBar();
    }

    /**
     * onRetry, onCancel, onSubmitClicked and onRefresh all just close this screen.
     */
    @Override
    public void onRetry() {
        finish();
    }

    @Override
    public boolean isLoading() {
        return this.isFromHome;
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onSubmitClicked() {
        finish();
    }

    /**
     * The int is applied as a visibility value, for example View.GONE (8), to the back-icon
     * container rather than used as a title.
     */
    @Override
    public void setTitleRes(int i) {
        findViewById(R.id.icon_back_container).setVisibility(i);
    }

    public final void trackEvent(String str, String str2) {
        // Every event from this screen carries the page "check_availability_page", an empty third
        // field and the type "button_tap".
        AnalyticsTracker.trackEvent(str, "check_availability_page", str2, "", "button_tap");
    }

    @Override
    public void handleResult(int i, Intent intent) {
        setResult(i, intent);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public boolean isActive() {
        // Active only while a fragment is registered under fragmentTag and it reports itself
        // active. getChild casts it, so that fragment must implement ConditionChecker.
        return getChild() != null && getChild().isActive();
    }

    /**
     * The back icon is an IconFont, so the "title" string is set as its glyph text.
     */
    @Override
    public void setTitle(String str) {
        ((IconFont) findViewById(R.id.icon_back)).setText(str);
    }

    @Override
    public void showProgress() {
        // Routes through onBackPressed, which dismisses a visible call fragment and otherwise
        // leaves the screen.
        onBackPressed();
    }

    @Override
    public void showCallFragment() {
        try {
            // An existing call fragment is shown again. A new one is created only when the
            // restaurant has at least one phone number, so an empty or null list does nothing.
            // Failing commits are logged, not thrown.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(BookRestaurantCallFragment.class.getSimpleName());
            if (fragment != null) {
                FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
                d0Var.show(fragment);
                d0Var.commit();
            } else {
                BookingItemModelData bookingItemModelData = this.restaurant;
                if (bookingItemModelData != null && bookingItemModelData.getPhoneList() != null && this.restaurant.getPhoneList().size() >= 1) {
                    Fragment bookRestaurantCallFragment = new BookRestaurantCallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("restaurant", this.restaurant);
                    bookRestaurantCallFragment.setArguments(bundle);
                    FragmentTransaction d0Var2 = getSupportFragmentManager().beginTransaction();
                    d0Var2.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    d0Var2.add(R.id.container, bookRestaurantCallFragment, BookRestaurantCallFragment.class.getSimpleName());
                    d0Var2.commit();
                }
            }
        } catch (IllegalStateException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 3456 with RESULT_OK marks a completed booking. The shared BookingState and static
        // activeBooking are cleared, "mezzo_exist" is stored as true, listeners are notified by
        // two local broadcasts, and OK is passed back.
        if (i == 3456 && i2 == -1) {
            BookingState.reset();
            BaseBookingActivity.activeBooking = null;
            Prefs.putBoolean("mezzo_exist", true);
            Intent intent2 = new Intent("BookingReceiver");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
            Intent intent3 = new Intent("UpdateAccountFragment");
            intent3.putExtra("bundle", (Bundle) null);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent3);
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment bookRestaurantCallFragment = getSupportFragmentManager().findFragmentByTag(BookRestaurantCallFragment.class.getSimpleName());
        // With no visible call fragment, back is a real exit: the state is cleared, tracked, the
        // result is set to cancelled (0) and the activity closes. Otherwise back only slides the
        // call fragment away and the activity stays.
        if (bookRestaurantCallFragment == null || !bookRestaurantCallFragment.isVisible()) {
            BaseBookingActivity.activeBooking = null;
            BookingState.reset();
            BookingTracker.track(this.restaurant, "backButton", SCREEN_NAME);
            setResult(0);
            super.onBackPressed();
            return;
        }
        trackEvent("res_call_page_dismiss", "Call_TableReservation");
        try {
            FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
            d0Var.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            d0Var.remove(bookRestaurantCallFragment);
            d0Var.commit();
        } catch (IllegalStateException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e2) {
            ZCrashLogger.logException(e2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_check_availability);
        // 0 is the index for the ZOMATO_BOOK provider in the switch below.
        int i = 0;
        setupActionBar("", false, 0, null);
        Bundle extras2 = getIntent().getExtras();
        String str = "source";
        if (extras2 != null) {
            // A missing or null "res" starts finish, but parsing goes on; the null check before
            // the fragment is built stops onCreate.
            if (!extras2.containsKey("res") || extras2.getSerializable("res") == null) {
                finish();
            } else {
                this.restaurant = (BookingItemModelData) extras2.getSerializable("res");
                if (this.restaurant == null) {
                    finish();
                }
            }
            if (extras2.containsKey("flowName")) {
                extras2.getString("flowName");
            }
            this.isFromHome = extras2.containsKey("triggerIntent") && extras2.getString("triggerIntent").equals("Home");
            if (extras2.containsKey(str) && extras2.getString(str) != null) {
                String string = extras2.getString(str);
                // "modify" also loads the booking being changed. "reserve_again" and "tr_change"
                // only set their flags, and any other source is ignored.
                if ("modify".equals(string)) {
                    this.isModify = true;
                    this.bookingDetails = (BookingDetails) extras2.getSerializable("booking_details");
                } else if (string.equals("reserve_again")) {
                    this.isReserveAgain = true;
                } else if (string.equals("tr_change")) {
                    this.isTrChange = true;
                }
            }
            if (extras2.containsKey("previous_search_id")) {
                this.previousSearchId = extras2.getString("previous_search_id");
            }
            if (extras2.containsKey("table_finder_data") && extras2.getSerializable("table_finder_data") != null) {
                this.tableFinderData = (TableFinderData) extras2.getSerializable("table_finder_data");
            }
            // getBoolean gives false when the extra is absent.
            this.isTableFinderFlow = extras2.getBoolean("table_finder_flow");
        }
        // Arguments for whichever fragment is chosen below; bookingDetails is null unless the
        // source is "modify".
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("res", this.restaurant);
        bundle2.putBoolean("modify", this.isModify);
        bundle2.putBoolean("reserve_again", this.isReserveAgain);
        bundle2.putSerializable("booking_details", this.bookingDetails);
        bundle2.putBoolean("table_finder_flow", this.isTableFinderFlow);
        bundle2.putString("previous_search_id", this.previousSearchId);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bottom-sheet mode is forwarded and is false when absent.
            bundle2.putBoolean("IS_BOTTOM_SHEET_MODE", extras.getBoolean("IS_BOTTOM_SHEET_MODE"));
        }
        // Every entry other than a table-type change, including modify and reserve again, tells
        // the fragment its source is "Home".
        if (!this.isTrChange) {
            bundle2.putString(str, "Home");
        } else {
            bundle2.putString(str, "tr_change");
        }
        if (this.tableFinderData != null) {
            bundle2.putSerializable("table_finder_data", this.tableFinderData);
        }
        // Without a restaurant there is nothing to show; the activity is already finishing
        if (this.restaurant == null) {
            finish();
            return;
        }
        // The provider string maps to 0 to 3, and anything else to -1. For example, "DIMMI" gives
        // i = 3 and the Dimmi fragment, while an unknown provider gives -1 and falls back to the
        // Shawman fragment.
        if (this.restaurant.getId() == 0) {
            this.fragment = new TableFinderFragment();
        } else if (this.restaurant.isMedioSupport()) {
            this.fragment = new MedioCheckAvailabilityFragment();
        } else {
            String mezzoProvider = this.restaurant.getMezzoProvider();
            switch (mezzoProvider) {
                case "ZOMATO_BOOK":
                    break;
                case "SHAWMAN":
                    i = 1;
                    break;
                case "BOOKATABLE":
                    i = 2;
                    break;
                case "DIMMI":
                    i = 3;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    this.fragment = new ZBookCheckAvailabilityFragment();
                    break;
                case 1:
                    this.fragment = new ShawmanCheckAvailabilityFragment();
                    break;
                case 2:
                    this.fragment = new BookATableCheckAvailabilityFragment();
                    break;
                case 3:
                    this.fragment = new DimmiCheckAvailabilityFragment();
                    break;
                default:
                    this.fragment = new ShawmanCheckAvailabilityFragment();
                    break;
            }
        }
        this.fragment.setArguments(bundle2);
        FragmentTransaction d0Var = getSupportFragmentManager().beginTransaction();
        // replace uses fragmentTag so getChild can find this fragment. commitAllowingStateLoss
        // still commits if the state is already saved, at the cost of losing the transaction on
        // restore.
        d0Var.replace(R.id.container, this.fragment, this.fragmentTag);
        d0Var.commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(final int i, final String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Request code 6 is the call permission asked for by the call fragment, and a grant value
        // of 0 is PERMISSION_GRANTED. Nothing happens unless that fragment is still added.
        if (i == 6) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(BookRestaurantCallFragment.class.getSimpleName());
            if (fragment != null && (fragment instanceof BookRestaurantCallFragment) && fragment.isAdded()) {
                final BookRestaurantCallFragment bookRestaurantCallFragment = (BookRestaurantCallFragment) fragment;
                // An empty or denied result records the denial and opens the permission dialog for
                // the first requested permission; with no permissions listed, nothing happens. A
                // grant places the call at once.
                if (iArr.length <= 0 || iArr[0] != 0) {
                    String str = "";
                    if (strArr.length > 0) {
                        trackEvent("deny_call_permission", str);
                        PermissionDialogs.requestPermission(new PermissionChecker.PermissionRequest(strArr[0], this), this, i, true, new PermissionDialogs.PermissionCallback() {
                            @Override
                            public void onDialogCancelled() {
                                // Each dialog callback records its tap only while the call
                                // fragment is still attached.
                                Fragment callFragment = bookRestaurantCallFragment;
                                if (callFragment != null && callFragment.isAdded()) {
                                    CheckAvailabilityActivity checkAvailabilityActivity = CheckAvailabilityActivity.this;
                                    String screenName = CheckAvailabilityActivity.SCREEN_NAME;
                                    checkAvailabilityActivity.trackEvent("tapped_sure", "call_permission");
                                }
                            }

                            @Override
                            public void onDialogDismissed() {
                            }

                            @Override
                            public void onPermissionDenied() {
                            }

                            @Override
                            public void onRetryClicked() {
                                Fragment callFragment = bookRestaurantCallFragment;
                                if (callFragment != null && callFragment.isAdded()) {
                                    CheckAvailabilityActivity checkAvailabilityActivity = CheckAvailabilityActivity.this;
                                    String screenName = CheckAvailabilityActivity.SCREEN_NAME;
                                    checkAvailabilityActivity.trackEvent("tapped_retry", "call_permission");
                                }
                            }

                            @Override
                            public void onSettingsOpened() {
                                Fragment callFragment = bookRestaurantCallFragment;
                                if (callFragment != null && callFragment.isAdded()) {
                                    CheckAvailabilityActivity checkAvailabilityActivity = CheckAvailabilityActivity.this;
                                    String screenName = CheckAvailabilityActivity.SCREEN_NAME;
                                    checkAvailabilityActivity.trackEvent("tapped_go_to_settings", "call_permission");
                                }
                            }
                        });
                    }
                } else if (bookRestaurantCallFragment.isAdded()) {
                    trackEvent("allow_call_permission", "");
                    bookRestaurantCallFragment.callRestaurant();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Bundle extras = getIntent().getExtras();
        // In bottom-sheet mode every stop sends a close event with the restaurant id as text, for
        // example id 1234 becomes "1234".
        if (extras != null && extras.getBoolean("IS_BOTTOM_SHEET_MODE")) {
            AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
            builder.eventName = "ResFeaturesClosed";
            builder.variable1 = Integer.toString(this.restaurant.getId());
            builder.variable2 = "RES_TABLE_RESERVATION";
            builder.send();
        }
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void setNavigationClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.icon_back_container).setOnClickListener(onClickListener);
    }

    @Override
    public void onTabSelected(int i) {
        // The selected tab index becomes the activity result code.
        setResult(i);
    }

    /**
     * The position value is used as a restaurant id to open that restaurant's page.
     */
    @Override
    public void onPositionChanged(int i) {
        Bundle bundle = new Bundle();
        Intent intent;
        // Stores the flag globally while choosing which restaurant screen to open
        if (OrpConfig.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
            // When the preference is true, the dining menu screen is built with the same id;
            // otherwise the tabbed restaurant page is used.
            intent = ResMenuCartActivity.Companion.buildIntent(this, bundle, i, ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(this, TabbedRestaurantActivity.class);
        }
        intent.putExtra("res_id", i);
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward and clears
        // the activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public ConditionChecker getChild() {
        // Returns null when no fragment is registered under fragmentTag.
        return (ConditionChecker) getSupportFragmentManager().findFragmentByTag(this.fragmentTag);
    }

    /**
     * Only false acts, restoring the collapsing toolbar that onHeaderScrolled hid; true changes
     * nothing.
     */
    public void setLoadingState(boolean z) {
        if (!z) {
            CheckAvailabilityFragment checkAvailabilityFragment = this.fragment;
            if (checkAvailabilityFragment != null && checkAvailabilityFragment.isAdded()) {
                this.fragment.getView().findViewById(R.id.collapsingToolbarView).setVisibility(View.VISIBLE);
            }
        }
    }
}
