package app.email;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import app.utils.ResourceHelper;
import com.application.zomato.R;

/**
 * Opens the user's mail app on a message to the given addresses, through a chooser with the given
 * title (the same message as AppUtils.sendEmail sends).
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    /** A requestCode below 0 starts the chooser without waiting for a result. */
    public static void sendEmail(Activity activity, String[] toAddresses, String subject, String text, String chooserTitle, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_EMAIL, toAddresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show();
        }
    }
}
