/*
 * Runs the account-deletion flow inside one activity by pushing DeleteAccountFragment pages, each
 * built from a "UI_DATA" item list in a Bundle. The reason handlers (showError, showEmptyState,
 * hideKeyboard, onBackClicked, showConfirmDialog, showProgress) each store an English reason
 * label, reset comments, log a tap with the reason's index and open that reason's page. Text
 * passed to onReasonSelected becomes comments, onActionClicked moves to the final-delete page, and
 * showEmailError posts reason and comments to DeleteAccountApi with DeleteAccountCallback handling
 * the reply. Both values survive recreation through saved state, onPause cancels a pending submit,
 * and onProgressTimeout clears drafts and logs out.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.cache2.AppPreferences;
import app.config.LogoutCallback;
import app.config.LogoutHelper;
import app.config.token.NetworkUtils;
import app.settings.account.deletion.api.DeleteAccountApi;
import app.settings.account.deletion.api.DeleteAccountResponse;
import app.settings.account.deletion.callbacks.DeleteAccountCallback;
import app.settings.account.deletion.callbacks.DeleteAccountLambda;
import app.settings.account.deletion.views.DeleteAccountView;
import app.settings.account.deletion.views.StringResultListener;
import app.settings.account.items.SettingsItemsProvider;
import app.settings.base.activities.BaseProgressActivity;
import app.settings.dialog.LoadingDialog;
import app.utils.ResourceHelper;

import com.application.zomato.data.PrivacyPreferences;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.db.DraftDBWrapperClearClosure;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.settings.account.accountDeletion.fragments.DeleteAccountFragment;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.toolbar.ZToolBar;

import java.util.ArrayList;

import okhttp3.FormBody;
import com.application.zomato.R;

public class DeleteAccountActivity extends BaseProgressActivity implements DeleteAccountView, StringResultListener {

    public static final int DEFAULT_CODE = 0;
    private static final String REASON = "REASON";
    /**
     * comments is whatever string onReasonSelected last received, and reason is the English label
     * of the chosen reason; showEmailError sends them as the comment and reason form fields. Every
     * reason handler resets comments to empty, so text typed for one reason is not carried into
     * another.
     */
    public String comments = "";
    public String reason = "";
    /**
     * Holds the most recent delete request so onPause can cancel it; each submit overwrites it, so
     * only the newest call can be cancelled.
     */
    public retrofit2.Call<DeleteAccountResponse> submitCall;

    /** The logout's callback: once the logout is done, the login screen opens from this activity. */
    public static class LogoutListener implements LogoutCallback {
        public final android.app.Activity activity;

        public LogoutListener(android.app.Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    public String getPageTitle() {
        return "AllReasonPage";
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * The activity's own toolbar is off; pages that want one carry TOOLBAR_TYPE and related keys
     * in their bundle, as buildReasonBundle and showError do.
     */
    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Rebuilds the shared static reason list each time so repeated creation never appends
     * duplicates. The item ids are the ones DeleteAccountFragment routes to each reason's page.
     */
    @Override
    public ListFragment createFragment() {

        Bundle bundle = new Bundle();
        SettingsItemsProvider.allReasonItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString2(R.string.delete_account), ResourceHelper.getString2(R.string.why_would_you_like_to_delete_your_account));
        SettingsItemsProvider.allReasonItems.add(headerData);
        // The third argument is the item id, and list order is display order: ids 5, 6, 7, 11, 1
        // and 12 in turn, each a clickable arrow row without a separator.
        NitroListItemData item1 = new NitroListItemData(ResourceHelper.getString2(R.string.dont_want_to_use_zomato_anymore), "", 5);
        item1.showSeparator = false;
        item1.showArrow = true;
        item1.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item1);
        NitroListItemData item2 = new NitroListItemData(ResourceHelper.getString2(R.string.i_am_using_different_account), "", 6);
        item2.showSeparator = false;
        item2.showArrow = true;
        item2.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item2);
        NitroListItemData item3 = new NitroListItemData(ResourceHelper.getString2(R.string.i_am_worried_about_my_privacy), "", 7);
        item3.showSeparator = false;
        item3.showArrow = true;
        item3.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item3);
        NitroListItemData item4 = new NitroListItemData(ResourceHelper.getString2(R.string.you_are_sending_me_too_many_email_notifications), "", 11);
        item4.showSeparator = false;
        item4.showArrow = true;
        item4.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item4);
        NitroListItemData item5 = new NitroListItemData(ResourceHelper.getString2(R.string.the_app_is_not_working_properly), "", 1);
        item5.showSeparator = false;
        item5.showArrow = true;
        item5.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item5);
        NitroListItemData item6 = new NitroListItemData(ResourceHelper.getString2(R.string.other), "", 12);
        item6.showSeparator = false;
        item6.showArrow = true;
        item6.clickable = true;
        SettingsItemsProvider.allReasonItems.add(item6);
        // The raw cast lets the mixed item list pass as a Parcelable list; every item must really
        // implement Parcelable, or writing the bundle fails.
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.allReasonItems);
        return DeleteAccountFragment.newInstance(bundle);
    }

    /**
     * Different-account reason (tap index 2): there is no comment page, so it opens the
     * final-delete page directly, built from getFinalDeleteItems on a white background with
     * elevation 5, and logs both the tap and the page load.
     */
    @Override
    public void showEmptyState() {
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 2);
        reason = getString(R.string.i_am_using_different_account_en);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceHelper.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0F);
        showFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        // The page-load event fires after showFragment, under the same page name the follow-up
        // events use.
        trackEvent("Delete_page_load", "Delete_followup_page", "", 0);
    }

    /**
     * Launches feedback mode 2 of type delete_bugs, tagged as coming from the follow-up page; this
     * activity is not finished, so returning lands back on the current page.
     */
    @Override
    public void showSuccess() {
        Intent intent = FeedbackPage.createIntent(this, 2);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_bugs");
        startActivity(intent);
    }

    /**
     * Other reason (tap index 6): goes straight to the comment page from buildReasonBundle.
     */
    @Override
    public void showProgress() {
        reason = getString(R.string.other_en);
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 6);
        Bundle bundle = buildReasonBundle();
        showFragment(DeleteAccountFragment.newInstance(bundle), "AnythingElse", true);
    }

    /**
     * Builds the comment page: a header and a five-line, size-14 edit box, with a single-title
     * toolbar whose Next action has type 1. SettingsItemsProvider.commentItems is replaced on each
     * call, so opening the page again never stacks duplicate items. showProgress and
     * onDeleteClicked both use it, and onDeleteClicked leaves reason and comments as they were.
     */
    public final Bundle buildReasonBundle() {
        Bundle bundle = new Bundle();
        SettingsItemsProvider.commentItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString2(R.string.anything_else_you_would_add), "");
        SettingsItemsProvider.commentItems.add(headerData);
        EditTextItem item = new EditTextItem();
        item.textSize = 14;
        item.maxLines = 5;
        item.hint = ResourceHelper.getString2(R.string.app_do_you_have_additional_comments);
        SettingsItemsProvider.commentItems.add(item);
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.commentItems);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        return bundle;
    }

    /**
     * Last step before deletion: the event label records only whether comments is blank
     * (continue_deletion|no_text) or not (continue_deletion|text), never the text itself; the page
     * opened is the same one showEmptyState opens.
     */
    @Override
    public void hideProgress() {
        Bundle bundle = new Bundle();
        trackEvent("Delete_followup_tap_continuedeletion", "Delete_followup_page", Strings.isBlank(comments) ? "continue_deletion|no_text" : "continue_deletion|text", 0);
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceHelper.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0F);
        showFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        trackEvent("Delete_page_load", "Delete_followup_page", "", 0);
    }

    /**
     * Any action click moves on to the final-delete page through hideProgress.
     */
    @Override
    public void onActionClicked() {
        hideProgress();
    }

    /**
     * Sends the delete request. The loading dialog, showing only its middle layout, appears only
     * while the activity is active, but the request is enqueued either way; its outcome goes to
     * DeleteAccountCallback, which receives this activity.
     */
    @Override
    public void showEmailError() {

        if (isActive()) {
            LoadingDialog dialog = this.dialog;
            dialog.topLayout.setVisibility(View.GONE);
            dialog.middleLayout.setVisibility(View.VISIBLE);
            dialog.bottomLayout.setVisibility(View.GONE);
            dialog.show();
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("reason", reason);
        formBuilder.add("comment", comments);
        // The form carries reason and comment; the common network params travel as a separate
        // argument, and the call is kept in submitCall so onPause can cancel it.
        submitCall = RetrofitHelper.createService(DeleteAccountApi.class).deleteAccount(formBuilder.build(), NetworkUtils.getCommonParams());
        submitCall.enqueue(new DeleteAccountCallback(this));
    }

    /**
     * Same launch as showSuccess except for the feedback type delete_privacy.
     */
    @Override
    public void showPasswordError() {
        Intent intent = FeedbackPage.createIntent(this, 2);
        intent.putExtra("trigger_page", "Delete_followup_page");
        intent.putExtra("FEEDBACK_TYPE", "delete_privacy");
        startActivity(intent);
    }

    /**
     * Privacy reason (index 3). Item id 15 and section-header type 11 are shared with the
     * notification and app-issue pages; the support row (id 10) opens the privacy feedback.
     */
    @Override
    public void hideKeyboard() {

        reason = getString(R.string.i_am_worried_about_my_privacy_en);
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 3);
        Bundle bundle = new Bundle();
        SettingsItemsProvider.privacyItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString2(R.string.privacy_concerns), ResourceHelper.getString2(R.string.app_privacy_concern_subtext));
        // As in createFragment, the static list is rebuilt on each call, so coming back to this
        // reason shows one copy of each row.
        SettingsItemsProvider.privacyItems.add(headerData);
        NitroListItemData item1 = new NitroListItemData(ResourceHelper.getString2(R.string.contact_zomato_support), "", 10);
        item1.showSeparator = false;
        item1.showArrow = true;
        item1.clickable = true;
        SettingsItemsProvider.privacyItems.add(item1);
        CustomRecyclerViewData sectionHeader = new HeaderRvData(ResourceHelper.getString2(R.string.would_you_rather_delete_your_account), "");
        sectionHeader.setType(11);
        SettingsItemsProvider.privacyItems.add(sectionHeader);
        NitroListItemData item2 = new NitroListItemData(ResourceHelper.getString2(R.string.continue_with_deletion), "", 15);
        item2.showSeparator = false;
        item2.showArrow = true;
        item2.clickable = true;
        SettingsItemsProvider.privacyItems.add(item2);
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.privacyItems);
        showFragment(DeleteAccountFragment.newInstance(bundle), "PrivacyConcerns", true);
    }

    /**
     * Result code 55 goes back to the caller, and finish() closes the whole flow, not just the top
     * page.
     */
    @Override
    public void onSubmitClicked() {
        trackEvent("Delete_page_tap", "Delete_final_page", "Back to Settings", 0);
        setResult(55);
        finish();
    }

    /**
     * Notification reason (index 4), built the same way as the privacy page apart from id 9 and
     * the strings.
     */
    @Override
    public void onBackClicked() {

        reason = getString(R.string.you_are_sending_me_too_many_email_notifications_en);
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 4);
        Bundle bundle = new Bundle();
        // The static list is replaced on every call, so tapping this reason again starts from a
        // fresh list.
        SettingsItemsProvider.notificationItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString2(R.string.too_many_communications_from_us), ResourceHelper.getString2(R.string.app_notifications_sub_text));
        SettingsItemsProvider.notificationItems.add(headerData);
        NitroListItemData item1 = new NitroListItemData(ResourceHelper.getString2(R.string.edit_notification_settings), "", 9);
        item1.showSeparator = false;
        item1.showArrow = true;
        item1.clickable = true;
        SettingsItemsProvider.notificationItems.add(item1);
        CustomRecyclerViewData sectionHeader = new HeaderRvData(ResourceHelper.getString2(R.string.would_you_rather_delete_your_account), "");
        sectionHeader.setType(11);
        SettingsItemsProvider.notificationItems.add(sectionHeader);
        NitroListItemData item2 = new NitroListItemData(ResourceHelper.getString2(R.string.continue_with_deletion), "", 15);
        item2.showSeparator = false;
        item2.showArrow = true;
        item2.clickable = true;
        SettingsItemsProvider.notificationItems.add(item2);
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.notificationItems);
        showFragment(DeleteAccountFragment.newInstance(bundle), "Notifications", true);
    }

    @Override
    public void onDeleteClicked() {
        Bundle bundle = buildReasonBundle();
        showFragment(DeleteAccountFragment.newInstance(bundle), "AnythingElse", true);
    }

    /**
     * App-issue reason (index 5), built the same way as the privacy page apart from id 4 (the
     * bug feedback) and the strings.
     */
    @Override
    public void showConfirmDialog() {

        reason = getString(R.string.the_app_is_not_working_properly_en);
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 5);
        Bundle bundle = new Bundle();
        // Replaced per call here too, so rows never pile up across visits.
        SettingsItemsProvider.appIssueItems = new ArrayList<>();
        NitroPageHeaderData headerData = new NitroPageHeaderData(ResourceHelper.getString2(R.string.facing_issues_with_the_app), ResourceHelper.getString2(R.string.app_issues_with_app_sub_text));
        SettingsItemsProvider.appIssueItems.add(headerData);
        NitroListItemData item1 = new NitroListItemData(ResourceHelper.getString2(R.string.app_report_issues), "", 4);
        item1.showSeparator = false;
        item1.showArrow = true;
        item1.clickable = true;
        SettingsItemsProvider.appIssueItems.add(item1);
        CustomRecyclerViewData sectionHeader = new HeaderRvData(ResourceHelper.getString2(R.string.would_you_rather_delete_your_account), "");
        sectionHeader.setType(11);
        SettingsItemsProvider.appIssueItems.add(sectionHeader);
        NitroListItemData item2 = new NitroListItemData(ResourceHelper.getString2(R.string.continue_with_deletion), "", 15);
        item2.showSeparator = false;
        item2.showArrow = true;
        item2.clickable = true;
        SettingsItemsProvider.appIssueItems.add(item2);
        bundle.putParcelableArrayList("UI_DATA", (ArrayList) SettingsItemsProvider.appIssueItems);
        showFragment(DeleteAccountFragment.newInstance(bundle), "IssuesWithApp", true);

    }

    /**
     * Don't-want-to-use reason (tap index 1): a comment page like buildReasonBundle's but titled
     * with the reason itself, built into a local list rather than a SettingsItemsProvider field.
     */
    @Override
    public void showError() {

        reason = getString(R.string.dont_want_to_use_zomato_anymore_en);
        comments = "";
        trackEvent("Delete_reason_tap", "Account settings - delete account reasons", "", 1);
        Bundle bundle = new Bundle();
        ArrayList data = new ArrayList<>();
        data.add(new NitroPageHeaderData(ResourceHelper.getString2(R.string.dont_want_to_use_zomato_anymore), ""));
        EditTextItem item = new EditTextItem();
        item.textSize = 14;
        item.maxLines = 5;
        item.hint = ResourceHelper.getString2(R.string.app_do_you_have_additional_comments);
        data.add(item);
        bundle.putParcelableArrayList("UI_DATA", data);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        showFragment(DeleteAccountFragment.newInstance(bundle), "DontWantToUseZomato", true);
    }

    /**
     * The int goes out as text in the fourth field (reason index 3 becomes "3"), and the last
     * field is always "button_tap".
     */
    public final void trackEvent(String pageId, String pageIdName, String tag, int toastTag) {
        AnalyticsTracker.trackEvent(pageId, pageIdName, tag, String.valueOf(toastTag), "button_tap");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen opening with the inherited triggerPage value, after the base onCreate
        // has run.
        AnalyticsTracker.trackEvent("Account settings delete account", triggerPage, "", "", "");
    }

    @Override
    public void onPause() {

        // Cancelling here stops a delete request still pending when the screen leaves the
        // foreground; nothing sends it again on resume.
        super.onPause();
        if (submitCall != null) {
            submitCall.cancel();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each key is checked first, so a bundle without it keeps the current value, which starts
        // as an empty string.
        if (savedInstanceState.containsKey(REASON)) {
            reason = savedInstanceState.getString(REASON);
        }
        if (savedInstanceState.containsKey("COMMENTS")) {
            comments = savedInstanceState.getString("COMMENTS");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chosen reason and comment so a recreated activity still submits what the user
        // picked.
        outState.putString(REASON, reason);
        outState.putString("COMMENTS", comments);
    }

    @Override
    public void onReasonSelected(String reason) {
        // The string received is stored as comments, not as reason: it becomes the comment form
        // field and the value hideProgress tests for blankness.
        comments = reason;
    }

    @Override
    public void readTriggerPage() {
        super.readTriggerPage();
        Intent intent = getIntent();
        // Returns early when there is no intent or no extras, after the base class has done its
        // own reading.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        if (intent.getExtras().containsKey("PRIVACY_PREFERENCES")) {
            PrivacyPreferences privacyPreferences = (PrivacyPreferences) intent.getParcelableExtra("PRIVACY_PREFERENCES");
        }
    }

    @Override
    public void onProgressHidden() {
        dismissProgress();
    }

    @Override
    public void onProgressTimeout() {
        // Clear the user's saved drafts in the background, then log out.
        DraftDBWrapper draftWrapper = new DraftDBWrapper(this);
        // The clear is only started, not awaited, so the logout on the next line can begin while
        // drafts are still being removed; the empty Unit array passes no arguments to execute.
        new DraftDBWrapper.BackgroundTask<>(
            new DraftDBWrapperClearClosure(
                draftWrapper,
                AppPreferences.getUid2()
            ),
            DeleteAccountLambda.INSTANCE
        ).execute(new kotlin.Unit[0]);

        // Logout starts right after the draft task, with LogoutListener holding this activity for
        // the callback.
        LogoutHelper.logout(this, new LogoutListener(this));
    }

    @Override
    public void clearFields() {
        // Opens notification preferences with the follow-up page as its source; this activity
        // stays underneath.
        startActivity(NotificationPrefActivity.Companion.newIntent(this, "Delete_followup_page"));
    }
}
