/*
 * Lets the user report what is wrong with a listing and posts the report to the server. Five check
 * labels each set one boolean flag through a shared listener class, and updateSubmitState enables
 * the submit button while any flag is set. On submit, the flags become a comma-separated errorType
 * string and the typed text becomes the description. A background task posts these with resId,
 * after first closing the screen on the main thread.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.payments.methods.viewholder.PageHeaderBinder;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.ui.base.TrackedActivity;
import app.ui.listeners2.ReportErrorCheckListener;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;

import okhttp3.FormBody;

public class ReportError extends TrackedActivity {

    /**
     * Id of the listing being reported. It stays 0 when the intent has no extras or no "res_id"
     * entry, and it is sent as-is.
     */
    public int resId;

    public ZButton submitButton;
    /**
     * One flag per check label. They are read when submit is pressed and by updateSubmitState.
     */
    public boolean phoneIncorrect=false,addressIncorrect=false, outletClosed=false,
            menuOutdated=false,otherIssue=false;
    /**
     * Built up on submit by appendErrorType, starting from the empty string.
     */
    public String errorType="";
    public String description = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_error);
        Bundle extras = null;
        Intent pastIntent = getIntent();
        if (pastIntent != null) {
            extras = pastIntent.getExtras();
        }

        if (extras != null) {
            resId = extras.getInt("res_id", 0);

        }

        setupToolbar("", true, 0, null);

        PageHeaderData pageHeaderData = new PageHeaderData(ResourceHelper.getString2(R.string.report_error), "");
        PageHeaderBinder pageHeaderBinder = new PageHeaderBinder(findViewById(R.id.pageHeaderLayout));
        pageHeaderBinder.bindPageHeaderData(pageHeaderData);

        // Each of the five labels gets its own listener instance bound to this activity, which
        // writes the matching flag.
        submitButton = (ZButton)findViewById(R.id.submit);
        ((ZCheckLabel)findViewById(R.id.error_phone_incorrect)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel)findViewById(R.id.error_address_incorrect)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel)findViewById(R.id.error_outlet_closed)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel)findViewById(R.id.error_menu_outdated)).setOnCheckChangeListener(new ReportErrorCheckListener(this));
        ((ZCheckLabel)findViewById(R.id.error_other)).setOnCheckChangeListener(new ReportErrorCheckListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are appended in a fixed order no matter which box was ticked first. With
                // phone and outlet checked, errorType becomes "phone number incorrect, outlet is
                // closed".
                if(phoneIncorrect)
                    appendErrorType("phone number incorrect");
                if(addressIncorrect)
                    appendErrorType("address incorrect");
                if(outletClosed)
                    appendErrorType("outlet is closed");
                if(menuOutdated)
                    appendErrorType("menu outdated or incorrect");
                if(otherIssue)
                    appendErrorType("others");
                // Non-empty review text is appended with a trailing period. "Closed on Mondays"
                // becomes "Closed on Mondays.".
                if(!TextUtils.isEmpty(((ZEditTextFinal)findViewById(R.id.review)).getText()))
                    description = description + ((ZEditTextFinal)findViewById(R.id.review)).getText() +".";

                // The strings are copied into the task's own fields at this point. The task runs
                // on the shared thread pool, not the serial executor.
                new SubmitReportTask(errorType, description).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

    }

    /**
     * The button is enabled exactly when at least one of the five flags is true. When all are
     * cleared, it is disabled again.
     */
    public static void updateSubmitState(ReportError reportError){
        reportError.submitButton.setEnabled((reportError.phoneIncorrect||reportError.addressIncorrect||reportError.outletClosed||
                reportError.menuOutdated||reportError.otherIssue));
    }

    /**
     * No separator goes before the first label; every later label is preceded by ", ".
     */
    public final void appendErrorType(final String newError){
        if(TextUtils.isEmpty(errorType)){
            errorType = errorType + newError;
        }
        else {
            errorType = errorType + ", " + newError;
        }
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Inner, not static, so submit can read the enclosing activity's resId and onPreExecute can
     * call its onBackPressed.
     */
    public class SubmitReportTask extends AsyncTask<Void, Void, Boolean>
    {
        public String errorType;
        public String description;

        public SubmitReportTask(String errorType, String description){
            this.errorType = errorType;
            this.description = description;
        }


        public Boolean submit(){
            // Server base plus the contact endpoint, followed by the common query parameters from
            // NetworkUtils.
            String url = AppConfig2.getServer() + "contact.json?" + NetworkUtils.getUrlParams();

            try {
                FormBody.Builder postBody = new FormBody.Builder();
                postBody.add("res_id", String.valueOf(resId));
                postBody.add("error_type", errorType);
                postBody.add("description", description);


                // Success requires a non-empty result whose first element equals the string "1".
                // Anything else returns false.
                Object[] postData = PostWrapper.submitAction(url, postBody.build(), "contact");
                try {
                    if (postData != null && postData.length > 0) {
                        if (postData[0].equals("1")) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // A null first element makes equals throw a NullPointerException. It lands
                    // here, is logged, and the method returns false.
                    ZCrashLogger.logException(e);
                }
            } catch (Exception s) {
                ZCrashLogger.logException(s);
            }


            return false;
        }

        @Override
        public void onPreExecute()
        {
            // Runs on the main thread before doInBackground. It hides the keyboard and leaves the
            // screen at once, while the post goes on in the background.
            onBackPressed();
            super.onPreExecute();
        }



        @Override
        public Boolean doInBackground(Void... nothing)
        {
            // The boolean reaches AsyncTask's default onPostExecute, which does nothing with it.
            return submit();
        }
    }

}
