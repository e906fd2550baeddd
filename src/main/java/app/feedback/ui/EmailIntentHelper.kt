package app.feedback.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import app.utils.ResourceHelper
import com.application.zomato.R

/**
 * Opens the user's mail app on a new message (recipients, subject and text filled in) through the
 * system chooser; without an activity nothing is sent.
 */
object EmailIntentHelper {

    @JvmStatic
    fun sendEmail(
        activity: Activity?,
        toAddresses: Array<String>,
        subject: String,
        chooserTitle: String,
        text: String,
        requestCode: Int
    ) {
        if (activity == null) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, toAddresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show()
        }
    }
}
