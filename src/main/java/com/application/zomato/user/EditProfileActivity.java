/*
 * Edits the signed-in user's profile through a data-bound screen backed by an
 * EditProfileViewModel. createIntent packs a User's fields into intent extras, and createViewModel
 * unpacks them into a ProfileData that seeds the view model; createBinding assigns the binding and
 * initViews connects the two. onActivityResult feeds three child-screen results back into the view
 * model: a picked location, a picked photo that is uploaded, and an OTP-verified phone number.
 * onCreate logs a page-load event, may post a profile tour when no phone is set, and filters
 * control characters out of the username field.
 */
package com.application.zomato.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.data.User;
import com.application.zomato.data.UserProfileTour;
import com.application.zomato.user.usermanager.UserManager;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.analytics.AnalyticsTracker;
import app.utils.CollectionUtils;
import app.utils.KeyboardHelper;
import f.b.b.b.c0.f.binding.BindingViewModelActivity;
import app.snippet.types.ControlCharInputFilter;
import app.ui.binding3.CheckoutFormBinding;
import app.eventbus.UploadActionHelper;
import app.feed.post.EditProfileViewModel;
import app.feed.post.ProfileTourRunnable;
import app.feed.post.model.ProfileData;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import com.application.zomato.R;

public class EditProfileActivity extends BindingViewModelActivity implements EditProfileViewModel.EditProfileView {
  /**
   * Created in createViewModel. onActivityResult writes city, phone and ISD fields straight into
   * it and then calls notifyPropertyChanged so the bound views pick up the change.
   */
  public EditProfileViewModel profileViewModel;
  public boolean isUpdating = false;
  /** Set once the profile was saved, so a second save does not upload again. */
  public boolean profileSaved = false;
  /**
   * Assigned only in createBinding; every view access in this class goes through it, so it must
   * exist before onCreate's later steps or onActivityResult run.
   */
  public CheckoutFormBinding binding;

  @Override
  public ViewDataBinding createBinding() {
    binding = (CheckoutFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
    return binding;
  }

  /**
   * With no launching intent the profile starts from a builder given two empty strings; otherwise
   * every field comes from the extras that createIntent writes.
   */
  @Override
  public ViewModel createViewModel(Bundle bundle) {
    Intent intent = getIntent();

    ProfileData profileData;
    if (intent != null) {
      profileData = extractInitialProfileData(intent);
    } else {
      ProfileData.Builder builder = new ProfileData.Builder("", "");
      profileData = builder.build();
    }

    profileViewModel =
        new EditProfileViewModel(profileData, this);
    return profileViewModel;
  }

  @Override
  public void initViews() {
    binding.setViewModel(profileViewModel);
  }

  /**
   * Reads the current text of the status view from the binding, not from the view model, so it
   * reflects unsaved typing.
   */
  public String getNameInput() {
    return binding.statusView.getText().toString();
  }

  /**
   * Missing int extras become 0 and a missing thumb flag becomes false; city and phone become
   * empty strings when absent, while name, bio, thumb URL, ISD code and cover photo may stay null.
   */
  private static ProfileData extractInitialProfileData(Intent intent) {
    int countryId = intent.getIntExtra("country_id", 0);
    String countryIsdCode = intent.getStringExtra("country_isd_code");
    String name = intent.getStringExtra("name");
    String city = intent.getStringExtra("city") != null ? intent.getStringExtra("city") : "";
    String phone = intent.getStringExtra("phone") != null ? intent.getStringExtra("phone") : "";
    String bio = intent.getStringExtra("bio");
    String vanityUrl = "";
    // vanity_url and trigger_page fall back to an empty string only when the key is missing; a key
    // present with a null value still yields null.
    if (intent.getExtras().containsKey("vanity_url")) {
      vanityUrl = intent.getStringExtra("vanity_url");
    }
    boolean isThumbExists = intent.getBooleanExtra("thumb_exists", false);
    String thumbUrl = intent.getStringExtra("thumb_url");
    int cityId = intent.getIntExtra("city_id", 0);
    String coverPhoto = intent.getStringExtra("cover_photo");

    String triggerPage = "";
    if (intent.getExtras().containsKey("trigger_page")) {
      triggerPage = intent.getStringExtra("trigger_page");
    }

    ProfileData.Builder builder = new ProfileData.Builder(name, vanityUrl);
    builder.city = city;
    builder.phone = phone;
    builder.bio = bio;
    builder.thumbExists = isThumbExists;
    builder.thumbUrl = thumbUrl;
    builder.cityId = cityId;
    builder.countryId = countryId;
    builder.countryIsdCode = countryIsdCode;
    builder.triggerPage = triggerPage;
    builder.coverPhoto = coverPhoto;

    return builder.build();
  }

  /**
   * Returns null for a null user, so callers must check before starting the activity; the extra
   * keys written here are the ones extractInitialProfileData reads back.
   */
  public static Intent createIntent(Context context, User user) {
    if (user == null) return null;
    Intent intent = new Intent(context, EditProfileActivity.class);
    intent.putExtra("name", user.get_name());
    intent.putExtra("city", user.get_city());
    intent.putExtra("phone", user.getMobile());
    intent.putExtra("bio", user.getBio());
    intent.putExtra("thumb_exists", user.isThumbExists());
    intent.putExtra("thumb_url", user.get_thumb_image());
    intent.putExtra("city_id", user.getCityId());
    intent.putExtra("vanity_url", user.getVanityUrl());
    intent.putExtra("cover_photo", user.getCoverPhoto());
    intent.putExtra("country_id", user.getCountryId());
    intent.putExtra("country_isd_code", user.getCountryISDCode());

    // Fixed trigger page; onCreate reports it as the second field of the page-load analytics
    // event.
    intent.putExtra("trigger_page", "Settings_page");

    return intent;
  }

  /**
   * Any exception from hiding the keyboard is logged and swallowed, so leaving the screen never
   * fails because of it.
   */
  public void hideKeyboard() {
    try {
      KeyboardHelper.hideKeyboard(this);
    } catch (Exception e) {
      ZCrashLogger.logException(e);
    }
  }

  public void goBack(View view) {
    onBackPressed();
  }

  /**
   * Does nothing unless the root layout's sheet is showing; otherwise it dismisses the sheet and
   * restores the status bar colour.
   */
  public static void hideLoadingState(EditProfileActivity activity) {
    if (activity.binding.rootLayout.isSheetShowing()) {
      activity.binding.rootLayout.dismissSheet();
      ViewUtils.setStatusBarColor(activity, R.color.z_text_color);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Location picker result: only an OK result carrying a location with a non-null city changes
    // the view model, and the selection is logged before the null checks on the location.
    if (requestCode == 17011) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null && data.getExtras() != null) {
          AnalyticsTracker.trackEvent("selected_location", "edit_profile_page", "", "", "button_tap");

          ZomatoLocation selectedLocation = (ZomatoLocation) data.getExtras().getSerializable("extra_zomato_location");
          if (selectedLocation != null) {
            City city = selectedLocation.getCity();
            if (city != null) {
              profileViewModel.cityId = city.getId();
              EditProfileViewModel viewModel = profileViewModel;
              String cityName = city.getName();
              String previousCity = viewModel.city;
              // Save is enabled only when the city name changed, e.g. previous "Pune" and picked
              // "Delhi" enable it, picking "Pune" again disables it; if either name is null the
              // save state is left as it was, yet the city is still overwritten.
              if (previousCity != null && cityName != null) {
                viewModel.setSaveEnabled(!previousCity.equals(cityName));
              }
              viewModel.city = cityName;
              viewModel.notifyPropertyChanged(117);
            }
          }
        }
      }
    } else if (requestCode == 850) {
      // Photo picker result: only the first photo of the returned list is uploaded, and an empty
      // or missing list leaves the screen unchanged.
      if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          ArrayList<Photo> list = (ArrayList<Photo>) data.getSerializableExtra("selected_media_photo_list");
          if (!CollectionUtils.isNullOrEmpty(list)) {
            Photo photo = list.get(0);
            String mediaPath = photo.getImageUri();
            // The upload runs on the shared thread-pool executor so it does not wait behind other
            // AsyncTasks, and the progress view is shown as soon as it starts.
            new UploadActionHelper.ProfilePictureUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{mediaPath});
            binding.uploadProgress.setVisibility(View.VISIBLE);
          }
        }
      }
    } else if (requestCode == 2020) {
      // phone number verified via OTP
      if (resultCode == Activity.RESULT_OK &&
          data != null &&
          data.hasExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY") &&
          data.hasExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY") &&
          data.hasExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY")) {
        // Applies the verified phone only when all three OTP extras are present, then notifies the
        // bound properties for the phone and the ISD pair.
        profileViewModel.phone = data.getStringExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY");
        profileViewModel.notifyPropertyChanged(457);
        profileViewModel.isdCodePair = new Pair<>(
            data.getIntExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", 1),
            data.getStringExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY"));
        profileViewModel.notifyPropertyChanged(141);
        // The phone button text and the visibility of both phone layouts are set directly from the
        // view model's getters so they match the new number.
        binding.phoneActionBtn.setText(profileViewModel.getPhoneActionText());
        binding.phoneLayout.setVisibility(profileViewModel.getPhoneLayoutVisibility());
        binding.phoneActionLayout.setVisibility(profileViewModel.getPhoneLayoutVisibility());

        UserManager.INSTANCE.getUser();
      }
    }
  }

  /**
   * Hides the keyboard before finishing so it does not stay open over the previous screen; the
   * toolbar home button and goBack both route here.
   */
  @Override
  public void onBackPressed() {
    hideKeyboard();
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The steps below read binding and profileViewModel, which are assigned only in createBinding
    // and createViewModel.
    setupBinding();

    String pageLoadName1 = "Edit Profile load";
    String pageLoadName2 = "";
    String eventType = "passive";

    // The trigger page is reported only when the extras contain it; otherwise the second analytics
    // field stays empty.
    if (getIntent() != null && getIntent().getExtras() != null
        && getIntent().getExtras().containsKey("trigger_page")) {
      pageLoadName2 = getIntent().getStringExtra("trigger_page");
    }

    AnalyticsTracker.trackEvent(pageLoadName1, pageLoadName2, "", "", eventType);

    // The tour is offered only when the profile has no phone and the intent carries a
    // UserProfileTour; posting to the root layout runs it after the layout has been attached.
    if (profileViewModel != null && TextUtils.isEmpty(profileViewModel.phone) && getIntent().hasExtra("tour_obj") && getIntent().getExtras() != null &&
        getIntent().getExtras().get("tour_obj") instanceof UserProfileTour) {
      UserProfileTour userProfileTour = (UserProfileTour) getIntent().getSerializableExtra("tour_obj");
      if (userProfileTour != null) {
        binding.rootLayout.post(new ProfileTourRunnable(this, userProfileTour));
      }
    }

    // Replaces any existing filters on the username field so control characters cannot be typed or
    // pasted.
    binding.inputFieldUsername.setFilters(new InputFilter[]{new ControlCharInputFilter()});
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the toolbar home item is handled here; every other item goes to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
