/*
 * Keeps the profile data shared with EditProfileViewModel, mirrors it into the cached user, and
 * receives upload results as a listener registered with UploadActionHelper in its constructor.
 * onItemUpdated dispatches by request code. For 1001, success refreshes the cache and calls
 * handleVanityUrlResult. For 1002, success calls handlePhotoResult and records the large image
 * URL. For 9005 with success, a CoverPhoto URL is stored. Failures for 1001 and 1002 hide the
 * loading view and toast the intent's message. The listener is cast to EditProfileViewModel and is
 * nulled by its onDestroy.
 */
package app.feed.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.restaurant.photos.events.ReviewActionListener;
import app.cover.model.response.CoverPhoto;
import app.eventbus.UploadActionHelper;
import app.feed.post.model.ProfileData;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.usermanager.UserManager;

import kotlin.jvm.functions.Function1;

public class ProfileUpdater implements ReviewActionListener {
    public ProfileData profile;
    public ProfileEditListener listener;
    /**
     * Empty until a successful 1002 result carries "largeUrl".
     */
    public String largeImageUrl = "";

    /**
     * The label follows thumbExists, which handlePhotoResult updates.
     */
    public String getPhotoActionText() {
        return this.profile.thumbExists ?
                ResourceHelper.getString2(R.string.change_photo) : ResourceHelper.getString2(R.string.profile_add_photo);
    }

    public interface ProfileEditListener {
    }

    public ProfileUpdater(ProfileData profile, ProfileEditListener listener) {
        this.profile = profile;
        this.listener = listener;
        // The matching removal is in EditProfileViewModel.onDestroy.
        UploadActionHelper.addListener(this);
    }

    /**
     * Copies every profile field into the cached user and writes it back through UserManager;
     * nothing is written when no user is cached. The fields are read when the callback runs, not
     * when this method is called.
     */
    public void updateUserProfile() {
        UserManager.INSTANCE.getCachedUser(new Function1() {
            @Override
            public Object invoke(Object o) {
                User localUser = (User) o;
                if (localUser != null) {
                    localUser.setName(profile.name);
                    localUser.setBio(profile.bio);
                    localUser.setVanityUrl(profile.vanityUrl);
                    localUser.setPhone(profile.phone);
                    localUser.setCity(profile.city);
                    localUser.setCityId(profile.cityId);
                    localUser.setThumbExists(profile.thumbExists);
                    localUser.setThumbImage(profile.thumbUrl);
                    localUser.setCoverPhoto(profile.coverPhoto);
                    // An empty largeImageUrl is skipped so the cached user's existing large image
                    // is kept.
                    if (!TextUtils.isEmpty(largeImageUrl)) {
                        localUser.setLargeImage(largeImageUrl);
                    }
                    UserManager.INSTANCE.updateUserInCache(localUser);
                }
                return null;
            }
        });
    }

    @Override
    public void onItemUpdated(final int requestCode, int responseCode, int statusCode, Object data, int pos, boolean success, String message) {
        // Any exception during dispatch, such as a ClassCastException when data is not an Intent,
        // ends the method without effect on the caller.
        try {
            if (requestCode != 1001) {
                if (requestCode != 1002) {
                    // Only a successful result with a CoverPhoto payload is used; every other
                    // request code falls through and is ignored.
                    if (requestCode == 9005 && success && data instanceof CoverPhoto) {
                        profile.coverPhoto = ((CoverPhoto) data).getUrl();
                        updateUserProfile();
                        if (listener != null) {
                            ((EditProfileViewModel) listener).notifyPropertyChanged(142);
                        }
                    }
                } else {
                    if (listener == null) {
                        return;
                    }
                    if (success) {
                        ((EditProfileViewModel) this.listener).handlePhotoResult((Intent) data);
                        if (data instanceof Intent) {
                            Bundle extras = ((Intent) data).getExtras();
                            if (extras != null) {
                                largeImageUrl = extras.getString("largeUrl");
                            }
                        }
                    } else {
                        Intent intent = (Intent) data;
                        EditProfileViewModel.EditProfileView editProfileView = ((EditProfileViewModel) this.listener).view;
                        if (editProfileView != null) {
                            String message1 = intent.getStringExtra("message");
                            EditProfileActivity activity = (EditProfileActivity) editProfileView;
                            activity.binding.loadingView.setVisibility(View.GONE);
                            Toast.makeText(activity, message1, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                if (success) {
                    // The cache is refreshed even when the listener is already gone.
                    updateUserProfile();
                    if (listener == null) {
                        return;
                    }
                    ((EditProfileViewModel) this.listener).handleVanityUrlResult((Intent) data);
                } else {
                    if (listener != null) {
                        Intent intent = (Intent) data;
                        String message2 = intent.getStringExtra("message");
                        EditProfileViewModel.EditProfileView editProfileView = ((EditProfileViewModel) this.listener).view;
                        if (editProfileView != null) {
                            EditProfileActivity activity = (EditProfileActivity) editProfileView;
                            activity.binding.loadingView.setVisibility(View.GONE);
                            Toast.makeText(activity, message2, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // failures while handling an upload result are ignored
        }
    }

    /**
     * Per-item events are not handled here.
     */
    @Override
    public void onItemEvent(int requestCode, int responseCode, String originalUrl, Object response) {

    }
}
