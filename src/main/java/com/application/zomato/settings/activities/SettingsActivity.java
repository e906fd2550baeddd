/*
 * Hosts the main settings list and carries out its row actions. createFragment builds the rows and
 * hands them to SettingsFragment, whose clicks call the GalleryActions methods here; most of them
 * log a tap id and then open the matching screen. The shared user field is filled both by the
 * cached-user observer set up in onCreate and by onUserLoaded, which the fragment calls after its
 * own fetch. onRefresh needs that field set before it can open account settings.
 */
package com.application.zomato.settings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.application.zomato.activities.addedplaces.AddedPlacesActivity;
import com.application.zomato.activities.addplace.AddPlaceActivity;
import com.application.zomato.data.PrivacyPreferences;
import com.application.zomato.data.User;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.fragments.SettingsFragment;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.application.zomato.user.EditProfileActivity;
import com.application.zomato.user.GetUserAsync;
import com.application.zomato.user.genericlisting.view.ValdaLorActivity;
import com.application.zomato.user.usermanager.UserManager;

import app.analytics.AnalyticsTracker;
import app.bridge.AppUtils;
import app.gallery.callbacks.GalleryActions;
import app.settings.base.activities.BaseSettingsActivity;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import com.application.zomato.R;

public class SettingsActivity extends BaseSettingsActivity implements GalleryActions, GetUserAsync.UserFetchListener {
    /**
     * Last known user. The observer in onCreate skips null values, but onUserLoaded stores
     * whatever it is given.
     */
    public User user;

    @Override
    public void onRetry() {
        trackSettingsTap(1);
        if(AppUtils.isLoggedIn()) {
            startActivity(new Intent(this, AddPlaceActivity.class));
        }else {
            AppUtils.openLoginScreen(false, SettingsActivity.this,
                    "SettingsPage");
        }
    }

    @Override
    public void onSave() {
        trackSettingsTap(4);
        Intent intent = EditProfileActivity.createIntent(SettingsActivity.this, user);
        if (intent == null) return;
        startActivity(intent);
    }

    @Override
    public void onReport() {
        trackSettingsTap(2);
        if(AppUtils.isLoggedIn()) {
            startActivity(new Intent(this, AddedPlacesActivity.class));
        }else {
            AppUtils.openLoginScreen(false, SettingsActivity.this, "SettingsPage");
        }
    }

    @Override
    public void onShare() {
        trackSettingsTap(5);
        startActivity(NotificationPrefActivity.Companion.newIntent(this, "Settings_page"));
    }

    @Override
    public void onRefresh() {
        trackSettingsTap(8);
        Intent intent = null;
        if(user != null) {
            intent = new Intent(this, AccountSettingsActivity.class);
            intent.putExtra("trigger_page", "Settings_page");
            intent.putExtra("LOGIN_TYPE", user.getLoginType());
            PrivacyPreferences privacyPreferences = new PrivacyPreferences();
            // The boolean is stored as an int flag: hidden gives 1 and visible gives 0.
            privacyPreferences.setSearchEngineHidden(user.isSearchEngineHidden() ? 1 : 0);
            intent.putExtra("PRIVACY_PREFERENCES", (Parcelable)privacyPreferences);
        }
        if (intent == null) return;
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        Intent intent = ValdaLorActivity.Companion.createIntent(this, "gw/user/documents/list", "", getString(R.string.manage_id_proof), null);
        startActivity(intent);
    }

    @Override
    public String getPageTitle() {
        return "Settings";
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public ListFragment createFragment() {

        Bundle args = new Bundle();
        ArrayList uiData = new ArrayList<>();

        uiData.add(new NitroPageHeaderData(ResourceHelper.getString2(R.string.settings_title), ""));
        NitroListItemData nitroListItemData2 = new NitroListItemData(ResourceHelper.getString2(R.string.add_a_place), ResourceHelper.getString2(R.string.add_a_place_subtitle), 6);
        // The add-a-place row is created already checked; the other rows keep the default false.
        nitroListItemData2.checked = true;
        uiData.add(nitroListItemData2);
        uiData.add(new NitroListItemData(ResourceHelper.getString2(R.string.added_places_title), ResourceHelper.getString2(R.string.added_places_subtitle), 7));
        uiData.add(new NitroListItemData(ResourceHelper.getString2(R.string.edit_profile_title), ResourceHelper.getString2(R.string.edit_profile_subtitle), 1));
        // The manage-ID row appears only when the stored preference equals 1. With the default of
        // 0 it is left out, so the list has six entries instead of seven.
        if(Prefs.getInt("show_manage_id_option", 0) ==1){
            uiData.add(new NitroListItemData(ResourceHelper.getString2(R.string.manage_id_proof), ResourceHelper.getString2(R.string.manage_id_proof_subtitle), 9));
        }
        uiData.add(new NitroListItemData(ResourceHelper.getString2(R.string.notification_settings_title), ResourceHelper.getString2(R.string.notification_settings_subtitle), 2));
        uiData.add(new NitroListItemData(ResourceHelper.getString2(R.string.account_settings_title), ResourceHelper.getString2(R.string.account_settings_subtitle), 5));
        // The rows reach the fragment as arguments under the UI_DATA key.
        args.putParcelableArrayList("UI_DATA", uiData);

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
    }

    @Override
    public void onUserFailed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // triggerPage is inherited from the base class.
        AnalyticsTracker.trackEvent("Settings Load", triggerPage, "", "", "");
        // Observes the cached user for the activity's lifetime; null emissions are skipped so that
        // an earlier user is kept.
        UserManager.INSTANCE.getCachedUser().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                User currentUser = (User) value;
                if(currentUser != null)
                    user = currentUser;
            }
        });
    }

    //collection of tracking for button taps
    public void trackSettingsTap(int buttonId) {
        // Every tap is logged as the same event, with the button id sent as a string; for example,
        // tap 8 is sent as "8".
        AnalyticsTracker.trackEvent("Settings_tab", "Settings_page", "", String.valueOf(buttonId), "button_tap");
    }
}
