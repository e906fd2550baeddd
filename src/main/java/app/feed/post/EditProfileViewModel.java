/*
 * Holds the edit-profile screen's state, seeded from a ProfileData, and turns user actions into
 * work on the hosting EditProfileActivity, which every action reaches by casting the view field.
 * The ProfileUpdater created in the constructor shares the same ProfileData and registers itself
 * with UploadActionHelper. Upload results come back through it into handlePhotoResult and
 * handleVanityUrlResult, which refresh bound properties and hide the loading view. saveProfile
 * validates the form, copies the inputs into the shared profile and starts an EditProfileTask on
 * the thread pool. onDestroy unregisters the updater and drops the activity reference.
 */
package app.feed.post;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import app.analytics2.SimpleEvent;
import app.eventbus.UploadActionHelper;
import app.feed.post.model.ProfileData;
import app.tracking2.TrackingHelper;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.phoneverification.view.PhoneVerificationActivity;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.cover.view.CoverPhotoActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.lib.utils.rv.ViewModel;

public class EditProfileViewModel extends ViewModel implements ProfileUpdater.ProfileEditListener {
    public String username;
    public String vanityUrl;
    public String bio;
    /**
     * Set by ProfileTextWatcher to the raw length of the watched text, whitespace included.
     */
    public int textLength;
    public String phone;
    public String city;
    public String thumbUrl;
    public EditProfileView view;
    /**
     * Set by ProfileTextWatcher; true once the watched text has at least one non-whitespace
     * character.
     */
    public boolean hasText = false;
    /**
     * Recomputed whenever vanityUrl is assigned, in the constructor and in handleVanityUrlResult,
     * so it stays in step with that field.
     */
    public boolean vanityUrlEmpty = true;
    /** Whether the save button is enabled; the layout binds it. */
    public MutableLiveData<Boolean> savingState =  new MutableLiveData<>();
    public String isdCode;
    public int cityId;
    public int countryId;
    /**
     * Pairs the country id with the "+"-prefixed ISD code; openPhoneVerification reads both halves
     * from here rather than from the separate fields.
     */
    public Pair<Integer, String> isdCodePair;
    public String subtitle;
    /**
     * Set to null by onDestroy, so any later call that touches it, such as saveProfile or
     * onPhotoClicked, would throw.
     */
    public ProfileUpdater profileUpdater;


    public EditProfileViewModel(ProfileData profileData, EditProfileView view) {
        // The updater is created first and registers with UploadActionHelper right away, so
        // results can arrive while the remaining fields are still being copied.
        profileUpdater = new ProfileUpdater(profileData, this);
        this.view = view;
        this.username = profileData.name;
        this.vanityUrl = profileData.vanityUrl;
        this.bio = profileData.bio;
        this.phone = profileData.phone;
        this.city = profileData.city;
        this.thumbUrl = profileData.thumbUrl;
        this.cityId = profileData.cityId;
        // A country id of 0 is replaced by 1, so isdCodePair never holds 0 when built here.
        countryId = profileData.countryId == 0 ? 1 : profileData.countryId;
        // An empty or null code falls back to "+91"; otherwise a "+" is prepended, so "44" becomes
        // "+44".
        if(TextUtils.isEmpty(profileData.isdCode)) {
            isdCode = "+91";
        } else {
            isdCode = new StringBuilder().append('+').append(profileData.isdCode).toString();
        }
        isdCodePair = new Pair(countryId, isdCode);
        subtitle = ResourceHelper.getString2(R.string.edit_profile);
        // The save button starts disabled until ProfileTextWatcher sees text that differs from the
        // stored bio.
        savingState.setValue(false);
        vanityUrlEmpty = TextUtils.isEmpty(vanityUrl);
        notifyPropertyChanged(186);
        notifyPropertyChanged(252);
    }

    public interface EditProfileView {
    }

    /**
     * Called by ProfileUpdater on a successful result for request code 1002; the intent must carry
     * extras, since getString is called on them without a null check. thumbUrl goes into the
     * shared profile before updateUserProfile so the cached user copy picks it up.
     */
    public void handlePhotoResult(final Intent intent) {
        final Bundle extras = intent.getExtras();
        this.thumbUrl = extras.getString("thumbUrl");
        profileUpdater.profile.thumbUrl = thumbUrl;
        notifyPropertyChanged(754);
        profileUpdater.updateUserProfile();
        final boolean thumbExists = extras.getBoolean("thumbExists");
        profileUpdater.profile.thumbExists = thumbExists;
        notifyPropertyChanged(485);
        // view is null after onDestroy, so a late result does not touch the activity.
        if (view != null) {
            intent.getStringExtra("message");
            ((EditProfileActivity) view).binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by ProfileUpdater on a successful result for request code 1001, after the cached user
     * has already been refreshed. When the activity is still attached, it closes the screen with
     * result code 601 and marks the profile as saved.
     */
    public void handleVanityUrlResult(Intent data) {
        final String vanityUrl = data.getStringExtra("vanity_url");
        this.vanityUrl = vanityUrl;
        notifyPropertyChanged(251);
        vanityUrlEmpty = TextUtils.isEmpty(vanityUrl);
        notifyPropertyChanged(186);
        notifyPropertyChanged(252);
        if (view != null) {
            data.getStringExtra("message");
            EditProfileActivity activity = (EditProfileActivity) view;
            activity.binding.loadingView.setVisibility(View.GONE);
            activity.setResult(601);
            activity.finish();
            activity.profileSaved = true;
        }
    }

    /**
     * Chooses the label from the phone stored at construction, not from the current input: add
     * when empty or null, edit otherwise.
     */
    public String getPhoneActionText() {
        if (TextUtils.isEmpty(this.phone)) {
            return ResourceHelper.getString2(R.string.add_phone);
        } else {
            return ResourceHelper.getString2(R.string.edit_phone_number);
        }
    }

    /**
     * The phone row is hidden while no phone number is stored.
     */
    public int getPhoneLayoutVisibility() {
        return TextUtils.isEmpty(this.phone) ? View.GONE : View.VISIBLE;
    }

    /**
     * Name check: empty after trimming gives the no-name error, and fewer than 3 characters gives
     * the length error, so "Al" fails and "Ali" passes.
     */
    public void saveProfile() {
        ((EditProfileActivity) view).hideKeyboard();
        String errorMessage = "";
        boolean isValid = true;
        if (TextUtils.isEmpty(((EditProfileActivity) view).binding.inputFieldUsername.getText().trim())) {
            errorMessage = ResourceHelper.getString2(R.string.no_name_error_message);
            isValid = false;
        } else if (((EditProfileActivity) view).binding.inputFieldUsername.getText().trim().length() < 3) {
            errorMessage = String.format(ResourceHelper.getString2(R.string.name_length_error_message), Integer.valueOf(3));
            isValid = false;
        }
        // Length 0 passes, and 1 to 4 fails. A failure here overwrites any name error, so only
        // this message is shown.
        int phoneLength = ((EditProfileActivity) view).getNameInput().trim().length();
        if (phoneLength > 0 && phoneLength < 5) {
            errorMessage = ResourceHelper.getString2(R.string.invalid_number_error);
            isValid = false;
        }
        // matches("") is true only for the empty string, so a toast appears exactly when some
        // check set a message.
        if (!errorMessage.matches("")) {
            Toast.makeText(((EditProfileActivity) view).getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
        if (isValid) {
            EditProfileActivity activity = (EditProfileActivity) view;
            // save only when the profile was not saved yet and one of the fields changed
            if (!activity.profileSaved && !(activity.binding.inputFieldUsername.getText().equals(activity.profileViewModel.username)
                    && activity.binding.bioField.getText().equals(activity.profileViewModel.bio)
                    && activity.binding.inputFieldUserURL.getText().equals(activity.profileViewModel.vanityUrl)
                    && activity.binding.cityField.getText().equals(activity.profileViewModel.profileUpdater.profile.city))) {
                activity.binding.loadingView.setVisibility(View.VISIBLE);

                // The built values are copied field by field into the updater's profile, the
                // object shared with this view model, so the upload task and later cache updates
                // read the edited values.
                ProfileData.ProfileDataBuilder builder = new ProfileData.ProfileDataBuilder(activity.binding.inputFieldUsername.getText(),
                        activity.binding.inputFieldUserURL.getText());
                builder.city = activity.binding.cityField.getText();
                builder.phone = activity.binding.phoneField.getText().toString();
                builder.bio = activity.binding.bioField.getText();
                ProfileData newData = builder.build();
                ProfileData profile = this.profileUpdater.profile;
                profile.name = newData.name;
                profile.vanityUrl = newData.vanityUrl;
                profile.city = newData.city;
                profile.bio = newData.bio;
                profile.phone = newData.phone;
                // cityId comes from this view model's field, not from the form.
                profile.cityId = cityId;
                // The new name is stored in preferences immediately, before the upload task
                // reports any result.
                Prefs.putString2("username",
                        (newData.name));
                ProfileUpdater profileUpdater = this.profileUpdater;
                // Arguments go in the order name, phone, bio, city, cityId as a string and vanity
                // URL. THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's
                // serial executor.
                new UploadActionHelper.EditProfileTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        profileUpdater.profile.name, profileUpdater.profile.phone,
                        profileUpdater.profile.bio, profileUpdater.profile.city,
                        (Integer.toString(profileUpdater.profile.cityId)), profileUpdater.profile.vanityUrl);
            } else {
                // Nothing changed or already saved: the screen is left as if back was pressed.
                activity.onBackPressed();
            }
        }
    }

    /**
     * Starts PhoneVerificationActivity for request code 2020 with the current input, the ISD code
     * and the country id taken from isdCodePair.
     */
    public void openPhoneVerification() {
        EditProfileActivity activity = (EditProfileActivity) view;
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_NUMBER_BUNDLE_KEY", activity.getNameInput());
        EditProfileViewModel viewModel = activity.profileViewModel;
        String isd;
        if (viewModel != null && viewModel.isdCodePair != null) {
            isd = viewModel.isdCodePair.second;
        } else {
            isd = "";
        }
        // the ISD code is passed on without its leading '+'
        bundle.putString("PHONE_NUMBER_ISD_BUNDLE_KEY",
                isd != null && isd.startsWith("+") && isd.length() > 1 ? isd.substring(1) : "");
        int selectedCountryId;
        if (viewModel != null && viewModel.isdCodePair != null) {
            selectedCountryId = viewModel.isdCodePair.first;
        } else {
            // Falls back to 0 when there is no view model or pair.
            selectedCountryId = 0;
        }
        bundle.putInt("COUNTRY_ID_BUNDLE_KEY", selectedCountryId);
        bundle.putInt("VERIFICATION_TYPE_KEY", 2);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2020);
        // The tracking event is sent after the activity launch, with the phone action label and
        // the same input.
        TrackingHelper.sendFullEvent("edit_phone_number_tapped",
                activity.profileViewModel.getPhoneActionText(), activity.getNameInput(), "", "", "", "");

    }

    /**
     * The label equals the add-photo text only when the profile has no thumbnail. In that case the
     * media picker opens directly, otherwise the options sheet is shown.
     */
    public void onPhotoClicked() {
        if (this.profileUpdater.getPhotoActionText().equalsIgnoreCase(ResourceHelper.getString2(R.string.profile_add_photo))) {
            SimpleEvent.SimpleEventBuilder simpleEventBuilder = SimpleEvent.builder();
            simpleEventBuilder.eventName = "profile_change_photo";
            simpleEventBuilder.category = "edit_profile";
            simpleEventBuilder.action = "tapped_add_profile_photo";
            simpleEventBuilder.detail = "";
            simpleEventBuilder.value = "button_tap";
            simpleEventBuilder.send();
            ComponentActivity activity = (EditProfileActivity) view;
            Intent intent = new Intent(activity, SelectMediaActivity.class);
            // Uses request code 850, the same one as the gallery option in PhotoOptionsRunnable.
            intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
            activity.startActivityForResult(intent, 850);
        } else {
            EditProfileActivity activity = (EditProfileActivity) view;
            activity.hideKeyboard();
            try {
                // The keyboard is hidden first and the sheet follows 200 ms later. new Handler()
                // binds to the calling thread's looper, and any exception from creating or posting
                // it is logged instead of thrown.
                new Handler().postDelayed(new PhotoOptionsRunnable(activity), 200);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    public void setSaveEnabled(boolean enabled) {
        setSaving(enabled);
    }

    /**
     * MutableLiveData.setValue must be called on the main thread. The property notification
     * updates data-binding observers that read the saving state.
     */
    public void setSaving(boolean saving) {
        this.savingState.setValue(saving);
        notifyPropertyChanged(578);
    }

    public void openCoverPhoto() {
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "profile_edit_cover_photo";
        builder.category = "prev_edit_profile_trigger";
        builder.action = "tapped_edit_cover_photo";
        builder.extra = "";
        builder.detail = "";
        builder.value = "button_tap";
        builder.label = "";
        // The event is sent even when the view is gone; only the activity launch depends on the
        // view.
        builder.send();
        if (view != null) {
            Activity activity = (EditProfileActivity) view;
            activity.startActivity(new Intent(activity, CoverPhotoActivity.class));
        }
    }

    /**
     * The listener is cleared and the updater removed from UploadActionHelper before the reference
     * is dropped, so late upload callbacks find no listener and return.
     */
    @Override
    public void onDestroy() {
        view = null;

        profileUpdater.listener = null;
        UploadActionHelper.removeListener(profileUpdater);
        profileUpdater = null;
    }
}
