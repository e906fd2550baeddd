/*
 * Shows a booking summary and handles cancelling the booking and calling the restaurant.
 * BookingSummaryViewModel is built from the intent extras and drives the layout through data
 * binding, while a SummarySnippetObserver watches its snippetLiveData. onCreate separately gets an
 * activity-scoped BookingViewModel from BookingViewModelFactory, which sends the cancel request.
 * Two results return here: request code 6 answers the call-permission prompt and places the
 * restaurant call, and request code 44 carries cancellation reasons that are turned into a
 * CancelBookingRequest. showErrorToast is a shared helper that picks its message from
 * connectivity.
 */
package com.zomato.android.book.nitro.summary.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.booking.databinding.NitroPageBinding;
import app.booking.factory.BookingViewModelFactory;
import app.booking.summary.CancelBookingObserver;
import app.booking.summary.ChatClickListener;
import app.booking.summary.SummarySnippetObserver;
import booking.summary.viewmodel.BookingSummaryViewModel;
import app.booking.request.CancelBookingRequest;
import app.utils.ResourceHelper;
import app.config.token.NetworkUtils;
import app.permission.PermissionChecker.PermissionRequest;
import app.ui.call.RestaurantCallHandler;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import dialog.listeners.PermissionDialogs;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

public class NitroBookingSummaryActivity extends BindingViewModelFragment {

    public BookingSummaryViewModel summaryViewModel;
    public NitroPageBinding binding;
    public BookingViewModel bookingViewModel;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled; on a grant, the call uses the phone number and index
        // kept in summaryViewModel.callDetails.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String phoneNumber = summaryViewModel.callDetails.getPhoneNumber();
                int phoneIndex = summaryViewModel.callDetails.getPhoneIndex();
                new RestaurantCallHandler(NitroBookingSummaryActivity.this, phoneNumber, phoneIndex).execute(null);
            } else if (permissions.length > 0) {
                PermissionRequest pr = new PermissionRequest(permissions[0],
                        NitroBookingSummaryActivity.this);
                PermissionDialogs.requestPermission(pr, NitroBookingSummaryActivity.this,
                        requestCode, true, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cancellation reasons come back in the result extras.
        if (requestCode == 44 && data != null) {
            // Missing extras fall back to defaults: empty strings for the order id and reasons,
            // and true for medio support.
            String orderId = "";
            if (data.hasExtra("order_id")) {
                orderId = data.getStringExtra("order_id");
            }
            boolean isMediosupport = true;
            if (data.hasExtra("is_medio_support")) {
                isMediosupport = data.getBooleanExtra("is_medio_support", true);
            }
            String reasonIds = "";
            if (data.hasExtra("reason_id")) {
                reasonIds = data.getStringExtra("reason_id");
            }
            String reasonText = "";
            if (data.hasExtra("reason_text")) {
                reasonText = data.getStringExtra("reason_text");
            }
            // The restaurant id is an empty string when no summary view model or restaurant is
            // present.
            RestaurantCompact res = summaryViewModel != null ? summaryViewModel.getRestaurant() : null;
            String resId = res != null ? String.valueOf(res.getId()) : "";

            CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();
            cancelBookingRequest.setOrderId(orderId);
            cancelBookingRequest.setReasonIds(reasonIds);
            cancelBookingRequest.setReasonText(reasonText);
            cancelBookingRequest.setMedioSupport(isMediosupport);
            cancelBookingRequest.setResId(resId);
            // The request is sent before observing, so the observer sees the latest result; each
            // result with code 44 replaces the previous observer.
            bookingViewModel.getCancelBookingResult().removeObservers(this);
            bookingViewModel.cancelBooking(cancelBookingRequest);
            // CancelBookingObserver receives the request as well as the activity and is tied to
            // this activity's lifecycle.
            bookingViewModel.getCancelBookingResult().observe(this, new CancelBookingObserver(this, cancelBookingRequest));
        }
    }

    @Override
    public ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.nitro_booking_summary);
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        // The summary view model gets a NitroBookingSummaryActivityHost wrapping this activity as
        // its way back to the screen.
        summaryViewModel = new BookingSummaryViewModel(getIntent().getExtras(), new NitroBookingSummaryActivityHost(this));
        // The observer is bound to this activity's lifecycle, so it stops receiving snippets once
        // the activity is destroyed.
        summaryViewModel.snippetLiveData.observe(this, new SummarySnippetObserver(this));
        return summaryViewModel;
    }

    @Override
    public void initViews() {
        binding.setViewModel(summaryViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithIconAndAction("", ResourceHelper.getString(R.string.book_chat_support),
                new ChatClickListener(this), true, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        // ViewModelProvider scoped to this activity returns the same BookingViewModel across
        // configuration changes. onActivityResult depends on this field being set here.
        androidx.lifecycle.ViewModel viewModel = new ViewModelProvider(this, new BookingViewModelFactory())
                .get(BookingViewModel.class);
        bookingViewModel = (BookingViewModel) viewModel;
    }

    public static void showErrorToast(NitroBookingSummaryActivity activity) {
        // Offline devices get the no-internet message; otherwise a generic try-again message is
        // shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
