/*
 * Shows a tappable list of a restaurant's phone numbers and calls the one the user picks.
 * onCreateView inflates the layout and reads the booking item from the "restaurant" argument, and
 * onActivityCreated then binds that item's phone list through the inner adapter. Tapping a row
 * stores the number in selectedPhone and, if the call permission check passes, callRestaurant
 * starts an ACTION_CALL intent, records two tracking events and closes the screen with a back
 * press. selectedPhone is the state the row click and callRestaurant share.
 */
package com.zomato.android.book.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.textViews.ZTextView;

import app.analytics.AnalyticsTracker;
import app.booking.utils.BookingTracker;
import app.utils.ResourceHelper;
import app.modules.platform.lifecycle.ActivityUtils;
import app.modules.platform.permissions.PermissionHelper;

import java.util.List;

public class BookRestaurantCallFragment extends ZomatoFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    public View rootView;
    public Context context;
    public FragmentActivity activity;
    public LayoutInflater inflater;
    public BookingItemModelData bookingItem;
    public String selectedPhone;

    public BookRestaurantCallFragment() {
    }

    @Override
    public boolean shouldHandleBack(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Caches the context and host activity here because the adapter is built from the context and
     * the row clicks pass the activity to the permission check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.book_res_call_fragment_layout, container, false);
        this.inflater = inflater;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("restaurant")) {
                bookingItem = (BookingItemModelData) bundle.getSerializable("restaurant");
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting from an empty number keeps callRestaurant a no-op until a row has been tapped,
        // since it skips blank numbers.
        selectedPhone = "";
        final View v = rootView;
        // With no "restaurant" argument the title and list are left unbound, so the screen shows
        // only the raw layout.
        if (bookingItem != null) {
            TextView title = (TextView) v.findViewById(R.id.select_phone_title);
            title.setText(ResourceHelper.getString2(R.string.tap_to_call));

            PhoneNumberAdapter adapter = new PhoneNumberAdapter(context, R.layout.book_phone_no_list_item, bookingItem.getPhoneList());
            ListView listView = v.findViewById(R.id.phone_nos_list);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Inner class so rows can use the fragment's inflater, selectedPhone and callRestaurant; it
     * depends on onCreateView having set the inflater first.
     */
    public class PhoneNumberAdapter extends ArrayAdapter<String> {

        public List<String> phoneNumbers;

        public PhoneNumberAdapter(Context mContext, int resourceId, List<String> phoneNumbers) {
            super(mContext, resourceId, phoneNumbers);
            this.phoneNumbers = phoneNumbers;
        }

        @Override
        public int getCount() {
            // A null or empty phone list reports zero rows, so getView is never asked for a
            // position in a missing list.
            if(phoneNumbers != null && !phoneNumbers.isEmpty()) {
                return phoneNumbers.size();
            } else {
                return 0;
            }
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            final String phoneNumber = phoneNumbers.get(pos);

            if(convertView == null) {
                // Only inflates when the ListView has no recycled row to reuse; a recycled row
                // just gets its text and click listener replaced.
                convertView = inflater.inflate(R.layout.book_phone_no_list_item, null);
            }

            ZTextView phoneNo = ((ZTextView)convertView.findViewById(R.id.phone_no));
            phoneNo.setText(phoneNumber);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is stored before the permission check, so it stays selected even
                    // when the check fails and no call is placed.
                    selectedPhone = phoneNumber;
                    if (PermissionHelper.checkCallPermission(activity)) {
                        callRestaurant();
                    }
                }
            });

            return convertView;
        }
    }

    public void callRestaurant() {
        if (!Strings.isBlank(selectedPhone)) {
            // The number is appended to a "tel:" scheme, so "12345" becomes the URI "tel:12345".
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(new StringBuilder("tel:").append(selectedPhone).toString()));
            BookingTracker.trackButtonTap(bookingItem, "nextButton", CheckAvailabilityActivity.SCREEN_NAME);
            // A failure to start the call is logged instead of thrown, and the tracking event and
            // screen close below still run.
            try {
                getActivity().startActivityForResult(intent, 20);
            } catch (Throwable e2) {
                ZCrashLogger.logException(e2);
            }
            AnalyticsTracker.trackEvent("called_restaurant", "booking_call_page", "Call_TableReservation", "", "button_tap");
            try {
                // The back press is sent only while the activity is still active, and any
                // exception from it is logged.
                if (ActivityUtils.isActive(activity)) {
                    activity.onBackPressed();
                }
            } catch (Throwable e3) {
                ZCrashLogger.logException(e3);
            }
        }
    }
}
