/*
 * Collects a suggested new place (name, picked address and coordinates, description, ownership
 * choice with an optional owner phone, and a free-text request) and posts it to the server as a
 * form. onCreate wires the views; a shared TextWatcher and onActivityResult both call
 * updateSubmitEnabled, which gates the submit button. Tapping submit shows a non-cancelable dialog
 * in its loading state and starts SuggestRestaurantTask. That task posts the form in
 * doInBackground, and onPostExecute either opens the new restaurant's page or dismisses the dialog
 * and shows a failure message.
 */
package com.application.zomato.activities.addplace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.utils.ViewUtils;

import app.ui.base.ToolbarActivity;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.caption.header.SectionHeaderHelper;
import app.ui.addplace.FocusRunnable;
import app.ui.addplace.LocationPickClickListener;
import app.ui.addplace.LocationSection;
import app.ui.addplace.LocationTextWatcher;
import app.ui.addplace.OwnerSection;
import app.ui.addplace.OwnerSelectionListener;
import app.ui.addplace.PlaceOption;
import app.ui.addplace.DismissRunnable;
import app.ui.addplace.RefreshCallback;
import app.utils.KeyboardCallbacks;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.location.core.LocationController;
import app.tour2.GuidedTourState;
import app.common.feedback.helpers.ActivityUtils;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

/**
 * Fields are public, and several helpers are constructed with this activity as their argument.
 */
public class AddPlaceActivity extends ToolbarActivity {
    public static final int DEFAULT_ID = 0;
    public int screenWidth;
    public LinearLayout rootLayout;
    public Dialog successDialog;
    public ZLatLng selectedLatLng;
    public LocationSection locationSection;
    public LinearLayout dialogOkLayout;
    public LinearLayout dialogCancelLayout;
    public LinearLayout loadingLayout;
    public TextView dialogMessage;
    /**
     * Request code matched in onActivityResult; only results carrying it are read as a picked
     * address.
     */
    public static final int REQUEST_ADDDRESS = 1;
    public ZUKButton submitButton;
    public ZEditTextFinal additionalRequestField;
    /**
     * Latitude and longitude joined by a comma. For example, 12.97 and 77.59 give "12.97,77.59".
     * While this is null or empty, submit stays disabled.
     */
    public String coordinates;
    public OwnerSection ownerSection;
    /**
     * One background thread, used to schedule the dismissal 2000 ms after a successful submission;
     * shut down in onDestroy.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public ZRadioGroup<PlaceOption> ownerChoiceGroup;
    /**
     * Starts false, matching the consumer option that onCreate checks by default.
     */
    public boolean isOwner = false;

    /**
     * Static, taking the activity as a parameter. Does nothing if the owner section or its root
     * view is null. GONE removes the section from layout rather than only hiding it.
     */
    public static void setOwnerSectionVisible(AddPlaceActivity activity, boolean visible) {
        OwnerSection ownerSection = activity.ownerSection;
        if (ownerSection != null && ownerSection.rootView != null) {
            if (visible) {
                ownerSection.rootView.setVisibility(View.VISIBLE);
            } else {
                ownerSection.rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Submit is enabled only when the title is non-blank after trimming and coordinates are
     * non-empty. An owner must also enter a non-blank phone. For example, title "Cafe",
     * coordinates set and isOwner true with an empty phone field gives disabled.
     */
    public void updateSubmitEnabled() {
        boolean enable = false;

        if (locationSection.titleEditText.getText().trim().length() > 0) {
            if (coordinates != null && !coordinates.isEmpty()) {
                // check owner phone
                if (isOwner) {
                    // If the owner section was never created, an owner can submit without a phone.
                    if (ownerSection != null) {
                        if (ownerSection.ownerEditText.getText().trim().length() > 0) {
                            enable = true;
                        } else {
                            enable = false;
                        }
                    } else {
                        enable = true;
                    }
                } else {
                    enable = true;
                }
            }
        }

        submitButton.setEnabled(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        if (requestCode == REQUEST_ADDDRESS && responseCode == RESULT_OK) {
            // Both extras must be present; a missing latlng or an empty address leaves the form
            // unchanged.
            String address = data.getStringExtra("address");
            selectedLatLng = (ZLatLng) data.getParcelableExtra("latlng");
            if (selectedLatLng != null && !TextUtils.isEmpty(address)) {
                if (locationSection != null) {
                    locationSection.locationEditText.setHint(ResourceHelper.getString(R.string.selected_address));
                    locationSection.locationEditText.setText(address);
                    locationSection.locationEditText.setEllipsizeEnd(true);
                }
                // Uses the Java double-to-string form, so 12.97 and 77.59 become "12.97,77.59".
                coordinates = selectedLatLng.getLatitude() + "," + selectedLatLng.getLongitude();
                updateSubmitEnabled();

                // Moves the user on to the description only when it is still empty, so existing
                // text is not interrupted.
                if (locationSection.descriptionEditText.getText().isEmpty()) {
                    locationSection.descriptionEditText.requestFocus();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling runs.
        super.onBackPressed();
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("", true,DEFAULT_ID,null);

        setContentView(R.layout.layout_add_restaurant);

        Display display = getWindowManager().getDefaultDisplay();
        // Width in pixels, used below to pad the dialog by a twentieth of the screen on each side.
        screenWidth = display.getWidth();

        rootLayout = findViewById(R.id.root_layout);

        successDialog = new Dialog(AddPlaceActivity.this, R.style.Theme_Zomato_Dialog_Alert);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setContentView(R.layout.alert);
        // Non-cancelable, so back or an outside tap does not close it; only the OK layout or code
        // dismisses it.
        successDialog.setCancelable(false);
        
        dialogOkLayout = successDialog.findViewById(R.id.alert_buttons_layout);
        loadingLayout = successDialog.findViewById(R.id.loading_layout);
        dialogCancelLayout = successDialog.findViewById(R.id.btn_pos);
        dialogMessage = successDialog.findViewById(R.id.text);

        // Only the OK button is offered; the cancel layout stays hidden.
        dialogCancelLayout.setVisibility(View.GONE);

        dialogOkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });

        dialogCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });
        
        submitButton = findViewById(R.id.submit_layout);

        // Disabled until updateSubmitEnabled finds the required fields filled.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading layout is shown before the task starts and the dialog opens.
                // onPostExecute hides it again and reveals the OK button on success.
                loadingLayout.setVisibility(View.VISIBLE);
                // passed as a String[] so that doInBackground can cast its params back
                new SuggestRestaurantTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{
                        locationSection.titleEditText.getText(),
                        coordinates,
                        "",
                        isOwner ? "1" : "0",
                        ownerSection != null ? ownerSection.ownerEditText.getText() : "",
                        locationSection.descriptionEditText.getText(),
                        locationSection.locationEditText.getText(),
                        additionalRequestField.getText()});
                // The task runs on the thread pool, so the dialog can appear before the request
                // finishes.
                successDialog.show();
            }
        });

        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        pageHeaderItem.setPageTitle(ResourceHelper.getString(R.string.submit_place_heading));
        PageHeaderViewHolder2 pageHeaderViewHolder2 = new PageHeaderViewHolder2(findViewById(R.id.pageHeaderLayout));
        pageHeaderViewHolder2.bind(pageHeaderItem);

        SectionHeaderHelper sectionHeaderHelper = new SectionHeaderHelper(findViewById(R.id.locationSectionHeaderLayout));
        sectionHeaderHelper.bind(ResourceHelper.getString(R.string.location_details), "");

        sectionHeaderHelper = new SectionHeaderHelper(findViewById(R.id.ownershipHeaderLayout));
        sectionHeaderHelper.bind(ResourceHelper.getString(R.string.ownership), "");

        sectionHeaderHelper = new SectionHeaderHelper(findViewById(R.id.additionalMessageHeaderLayout));
        sectionHeaderHelper.bind(ResourceHelper.getString(R.string.additional_message), "");

        {
            View locationSectionView = rootLayout.findViewById(R.id.locationLayout);
            locationSection = new LocationSection(locationSectionView);
            locationSection.titleEditText.setTextWatcher(textWatcher);
            locationSection.descriptionEditText.setTextWatcher(textWatcher);

            locationSection.locationEditText.setHint(ResourceHelper.getString(R.string.address_hint));
            // The address field is disabled and unfocusable, so taps reach the container's click
            // listener instead of opening the keyboard. Its text is filled from the pick result.
            locationSection.locationEditText.disable();
            locationSection.locationEditText.viewHolder.editText.setFocusable(false);
            locationSection.locationEditText.setEllipsizeEnd(true);

            locationSection.locationEditText.setTextWatcher(new LocationTextWatcher(this));
            locationSection.locationContainer.setOnClickListener(new LocationPickClickListener(this));

            // Reset before the first check so the owner phone is not required until the owner
            // option is chosen.
            isOwner = false;
            updateSubmitEnabled();
        }

        {
            ZRadioGroup<PlaceOption> radioGroup = rootLayout.findViewById(R.id.ownership_group);
            ownerChoiceGroup = radioGroup;

            ArrayList<PlaceOption> placeOptions = new ArrayList<>();
            PlaceOption consumerOption = new PlaceOption(ResourceHelper.getString(R.string.consumer_owner), 0);
            // Consumer (value 0) is preselected; restaurant owner carries value 1.
            consumerOption.checked = true;
            placeOptions.add(consumerOption);
            placeOptions.add(new PlaceOption(ResourceHelper.getString(R.string.restaurant_owner), 1));

            int childSidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_spacing_large);
            radioGroup.items = placeOptions;
            radioGroup.setupChildViewsWithCustomSidePadding(childSidePadding);
            // Check listeners are bound after the items and child views are set up, so they attach
            // to the built options.
            radioGroup.bindCheckListeners();
            ownerChoiceGroup.setItemSelectionListener(new OwnerSelectionListener(this));
        }

        // Reuses an owner section already created; otherwise it is built from the layout here.
        if (ownerSection == null) {
            View ownerSectionView = rootLayout.findViewById(R.id.ownerLayout);
            ownerSection = new OwnerSection(ownerSectionView);
        }
        ownerSection.ownerEditText.setTextWatcher(textWatcher);
        ownerSection.headerHelper.bind(ResourceHelper.getString(R.string.zoffers_partner_app_phone), "");
        // Hidden at start, consistent with the consumer default.
        ownerSection.rootView.setVisibility(View.GONE);

        additionalRequestField = rootLayout.findViewById(R.id.additionalRequestEditText);

        // For a 1080-pixel-wide screen this pads 54 pixels on the left and right.
        dialogMessage.setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
        dialogCancelLayout.findViewById(R.id.positive_layout).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);

        ZEditTextFinal textField = locationSection.titleEditText;
        textField.setFocusable(true);
        textField.setFocusableInTouchMode(true);
        textField.requestFocus();
        // Focus is requested now and again after 100 ms through FocusRunnable.
        textField.postDelayed(new FocusRunnable(this, textField), 100);
    }

    /**
     * Field initializers run in the constructor, before onCreate, so this watcher is non-null when
     * onCreate attaches it. Any edit to the title, description or owner phone re-evaluates the
     * submit button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitEnabled();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        setKeyboardVisibilityListener(new KeyboardCallbacks() {
            @Override
            public void onKeyboardShown() {
                // The button reappears 100 ms after the keyboard shows and is hidden at once when
                // the keyboard hides.
                submitButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitButton.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }

            @Override
            public void onKeyboardHidden() {
                submitButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also drops a scheduled dismissal that has not run yet.
        scheduler.shutdownNow();
    }

    /**
     * Inside this task, coordinates and isOwner refer to its own String fields, not to the
     * activity's fields of the same names.
     */
    public class SuggestRestaurantTask extends AsyncTask {
        public String restaurantName, coordinates, isOwner, ownerPhone, phone, additionalRequest, address;
        public Object[] responseFields;

        @Override
        public Object doInBackground(Object[] params) {
            // The cast works because the click handler passes a String[] as the varargs array
            // itself.
            String[] stringParams = (String[]) params;
            restaurantName = stringParams[0];
            coordinates = stringParams[1];
            String submissionType = stringParams[2];
            isOwner = stringParams[3];
            ownerPhone = stringParams[4];
            // Index 5 holds the description text, which is posted as "phone". Index 6 holds the
            // location text (address) and index 7 the additional request.
            phone = stringParams[5];
            additionalRequest = stringParams[7];
            address = stringParams[6];

            try {
                FormBody.Builder bodyParams = new FormBody.Builder();
                bodyParams.add("city_id", Integer.toString(ZomatoApp.instance.retryCount));

                City city = LocationController.companion.getCurrentCity();
                String cityName = city == null ? null : city.getName();
                // A missing city or a city without a name is sent as an empty city_name.
                if (cityName == null) {
                    cityName = "";
                }
                bodyParams.add("city_name", cityName);

                bodyParams.add("restaurant_name", restaurantName);
                bodyParams.add("coordinates", coordinates);
                bodyParams.add("is_owner", isOwner);
                bodyParams.add("owner_phone", ownerPhone);

                bodyParams.add("phone", phone);
                bodyParams.add("additional_request", additionalRequest);
                bodyParams.add("address", address);

                // Falls back to an empty email when none is stored.
                String zEmail = Prefs.getString("email", "");
                bodyParams.add("email", zEmail);

                // The response array is kept in a field so onPostExecute on the main thread can
                // read the message, id and texts.
                responseFields = PostWrapper.submitAction(AppConfig2.getServer() + "suggest_restaurant_v2.json?" + NetworkUtils.getUrlParams(), bodyParams.build(), "suggest restaurant");

                // Success means a non-empty response whose first element equals "success",
                // ignoring case. Anything else returns false.
                if (responseFields!= null && responseFields.length > 0 && ((String) responseFields[0]).equalsIgnoreCase("success")) {
                    // On success the cached user is fetched again with a callback tied to this
                    // activity before the task returns true.
                    UserManager.INSTANCE.getCachedUser(new RefreshCallback(AddPlaceActivity.this));
                    return true;
                }

                return false;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return false;

        }

        @Override
        public void onPostExecute(Object obj) {
            // Always a Boolean, since doInBackground returns only true or false.
            Boolean status = (Boolean) obj;
            loadingLayout.setVisibility(View.GONE);
            if (status) {
                dialogOkLayout.setVisibility(View.VISIBLE);
                // The dialog now shows its OK button and is dismissed by DismissRunnable after
                // 2000 ms.
                scheduler.schedule(new DismissRunnable(AddPlaceActivity.this), 2000, TimeUnit.MILLISECONDS);
                Activity context = AddPlaceActivity.this;
                Object[] fields = responseFields;

                Bundle eventBundle = new Bundle();
                // Element 2 is the new restaurant's Integer id; the same id is passed when
                // building the menu intent below.
                int intValue = (Integer) fields[2];

                Intent intent;
                boolean isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false);
                GuidedTourState.tourEnabled = isOrpEnabled;
                // The stored flag picks the target screen and is also copied into
                // GuidedTourState.tourEnabled. When the flag is on, the menu-cart screen is built
                // for the dining flow.
                if (isOrpEnabled) {
                    intent = ResMenuCartActivity.Companion.buildIntent(context, eventBundle, intValue, ResMenuInitModel.Flow.DINING, null);
                } else {
                    intent = new Intent(context, TabbedRestaurantActivity.class);
                }

                // Response layout: 1 message, 2 id, 3 status text, 4 banner text, 5 color code.
                intent.putExtra("res_id", (Integer) fields[2]);
                intent.putExtra("color_code", (String) fields[5]);
                intent.putExtra("status_text", (String) fields[3]);
                intent.putExtra("banner_text", (String) fields[4]);
                intent.putExtra("message", (String) fields[1]);
                intent.putExtra("Source", "UAL");
                intent.putExtra("trigger_page", "add_a_place_screen");
                intent.putExtra("trigger_identifier", "add_place_data_success");
                intent.putExtra("event_type", "button_tap");

                Toast.makeText(context, (String) fields[1], Toast.LENGTH_SHORT).show();
                context.startActivity(intent);
            } else {
                // On failure the dialog closes immediately and a failure message is shown instead
                // of navigating.
                successDialog.dismiss();
                ActivityUtils.showFailureMessage(AddPlaceActivity.this);
            }
        }
    }
}
