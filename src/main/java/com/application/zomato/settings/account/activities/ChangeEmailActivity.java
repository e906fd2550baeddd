/*
 * Shows that an email change goes through support: a header, then one line of text that ends with
 * the help address as a clickable span. Tapping the span runs clickHandler, which opens a
 * mail-compose intent addressed to that same help address. The list reaches ChangeEmailFragment
 * through the "UI_DATA" argument, the same way the other settings screens pass theirs.
 */
package com.application.zomato.settings.account.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import com.application.zomato.settings.account.fragments.ChangeEmailFragment;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.data.NitroSimpleTextData;
import com.application.zomato.settings.generic.fragments.ListFragment;

import app.analytics.AnalyticsTracker;
import app.utils.ResourceHelper;
import app.settings.account.spans.EmailChangeSpan;
import app.settings.base.activities.BaseSettingsActivity;
import app.gallery.callbacks.GalleryMarker;

import java.util.ArrayList;
import com.application.zomato.R;

public class ChangeEmailActivity extends BaseSettingsActivity {

    public GalleryMarker clickHandler = new GalleryMarker() {
        @Override
        public void onClick() {
            // Opens the mail app on the contact address that the link shows.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ResourceHelper.getString(R.string.help_email)));
            // Without an app that handles mailto, startActivity would throw
            // ActivityNotFoundException; in that case the tap does nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    };
    public String loginType;

    @Override
    public String getPageTitle() {
        return "ChangeEmail";
    }

    @Override
    public void readTriggerPage() {
        super.readTriggerPage();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("LOGIN_TYPE")) {
                loginType = extras.getString("LOGIN_TYPE");
            }
        }
    }

    @Override
    public ListFragment createFragment() {
        Bundle bundle = new Bundle();
        final GalleryMarker clickHandlerHah = clickHandler;
        ArrayList list = new ArrayList<>();
        list.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.change_email_subject),""));

        final String contactUsString = ResourceHelper.getString(R.string.to_change_email_get_in_touch_at);
        final String contactString = ResourceHelper.getString(R.string.help_email);
        // The span covers only the trailing address. For a 20-character prompt, a space and a
        // 17-character address, the text is 38 characters long and the span runs from 21 to 38.
        final String contactString1 = contactUsString + " " + contactString;
        SpannableString spannableStringContactUs = new SpannableString(contactString1);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable span.
        spannableStringContactUs.setSpan(new EmailChangeSpan(clickHandlerHah), contactString1.length() - contactString.length(), contactString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        list.add(new NitroSimpleTextData(spannableStringContactUs));
        bundle.putParcelableArrayList("UI_DATA", list);

        ChangeEmailFragment fragment = new ChangeEmailFragment();
        fragment.setArguments(bundle);

        return (ListFragment) fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent("Account settings change email",triggerPage, "", "", "");
    }
}
