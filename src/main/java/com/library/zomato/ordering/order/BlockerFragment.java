/*
 * Shows a full-screen blocking message with a tappable support email and swallows every back
 * press. onCreateView inflates the layout. onActivityCreated then reads the message and email from
 * the arguments, turns off the action bar's up arrow, finds the text view and hands it to
 * setWaysToReachText, which fills in defaults and links the email. onActivityResult re-enables the
 * text when request 1500 returns, and handleBackPressed returning true tells
 * ZFragmentContainerActivity the press was consumed.
 */
package com.library.zomato.ordering.order;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.fragments.ZomatoFragment;
import com.zomato.ui.android.textViews.ZTextView;

import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.order.listeners.SupportEmailSpan;
import app.location.CurrencyFormatter;

import java.text.NumberFormat;

public class BlockerFragment extends ZomatoFragment {
    public Activity activity;
    public ZTextView blockerText;
    public int screenWidth;
    public String blockerMessage, supportEmail;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        Prefs.getInt("uid", 0);
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        Bundle bundle = getArguments();
        // Without arguments both strings stay null; setWaysToReachText uses TextUtils.isEmpty,
        // which treats null like empty, so defaults are used either way.
        if (bundle != null) {
            blockerMessage = bundle.getString("blocker_message", "");
            supportEmail = bundle.getString("support_email", "");
        }
        // The cast fails if the host is not an AppCompatActivity, and the call throws if it has no
        // action bar; either error is logged and setup continues.
        try {
            AppCompatActivity currentActivity = (AppCompatActivity) activity;
            currentActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // The view is looked up through the activity rather than the fragment's own view, so this
        // only works once onCreateView's layout is attached, which holds by the time
        // onActivityCreated runs.
        blockerText = activity.findViewById(R.id.blocker_text);
        blockerText.setTextViewType(ZTextView.ZTextViewType.BODY);
        setWaysToReachText(blockerText, blockerMessage, supportEmail);
        // Left, top and right padding are a twentieth of the screen width, e.g. 1080 px gives 54
        // px; bottom padding stays 0.
        blockerText.setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (requestCode == 1500) {
            blockerText.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toString();
        NumberFormat numberFormat = CurrencyFormatter.numberFormat;
        return inflater.inflate(R.layout.ordering_blocker_fragment_layout, container, false);
    }

    /**
     * Builds a spannable copy of the message and makes the first occurrence of the email clickable
     * through SupportEmailSpan. If the message does not contain the email, the text is shown with
     * no link. Setting LinkMovementMethod is what lets taps reach the span.
     */
    private void setWaysToReachText(TextView textView, String blockerText, String email) {

        if (TextUtils.isEmpty(blockerText)) {
            blockerText = ResourceHelper.getString(R.string.blocker_text);
        }
        if (TextUtils.isEmpty(email)) {
            email = "help@support.example";
        }
        SpannableString spannableString = new SpannableString(blockerText);

        ClickableSpan clickableSpan = new SupportEmailSpan(this, email);

        if (blockerText.contains(email)) {

            // Example: message "Write to me" with email "me" gives a start of 9 and an end of 9 +
            // 2 = 11, so the span covers exactly the address.
            int startIndexOfLink = blockerText.indexOf(email);
            int endIndexOfLink = blockerText.indexOf(email);
            spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink + email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public boolean handleBackPressed() {
        return true;
    }
}
