/*
 * A clickable span in BlockerFragment's text that opens an email to a given support address. A
 * click disables the blocker text, then builds a SENDTO mailto intent with the address, a fixed
 * subject and a body of app, location, network, user and device details. It launches the intent
 * through a chooser, and toasts when no email client can take it. updateDrawState styles the span
 * as non-underlined regular text in a fixed size and color.
 */
package app.order.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.BlockerFragment;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.config.token.NetworkUtils;
import app.location.core.LocationController;
import app.network.AppConfig2;
import app.util2.CommonHelpers;
import app.utils.Prefs;
import app.utils.ResourceHelper;

public class SupportEmailSpan extends ClickableSpan {
    public final BlockerFragment fragment;
    /**
     * The single recipient, placed into EXTRA_EMAIL as a one-element array.
     */
    public final String email;

    public SupportEmailSpan(BlockerFragment blockerFragment, String str) {
        this.fragment = blockerFragment;
        this.email = str;
    }

    @Override
    public void onClick(View view) {
        // The blocker text is disabled before the intent is built and is not re-enabled anywhere
        // in this class.
        this.fragment.blockerText.setEnabled(false);
        BlockerFragment blockerFragment = this.fragment;
        String address = this.email;
        Activity activity = blockerFragment.activity;
        String subject = ResourceHelper.getString2(R.string.blocker_email_subject);
        String chooserTitle = ResourceHelper.getString2(R.string.send_mail);
        Intent intent = new Intent("android.intent.action.SENDTO");
        // An empty mailto: data URI limits SENDTO handlers to email apps, while the recipient
        // itself travels in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{address});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // The body is plain text of label and value lines, one detail per line, ending with the
        // uuid line and a newline.
        StringBuilder builder = new StringBuilder();
        builder.append("App Version  : ");
        builder.append(AppConfig2.getVersionCode());
        builder.append("\nPresent City : ");
        LocationController.LocationHelper locationHelper = LocationController.companion;
        builder.append(locationHelper.getCityId());
        builder.append("\nGeo City     : ");
        builder.append(locationHelper.getCityId());
        builder.append("\nConnection   : ");
        builder.append(NetworkUtils.getNetworkType(activity));
        builder.append("\nIdentifier   : ");
        builder.append(Prefs.getString("app_id", ""));
        builder.append("\nLocation     : ");
        builder.append(locationHelper.getLatitude());
        builder.append(" , ");
        builder.append(locationHelper.getLongitude());
        builder.append("\nUser Id      : ");
        // A missing uid preference falls back to 0 and a missing app_id to the empty string, so
        // the body is always built.
        builder.append(Prefs.getInt("uid", 0));
        builder.append("\nUser Agent   : ");
        builder.append(NetworkUtils.getUserAgent());
        builder.append("&device=");
        String manufacturer = Build.MANUFACTURER;
        builder.append(manufacturer);
        builder.append(",");
        String brand = Build.BRAND;
        builder.append(brand);
        builder.append(",");
        String model = Build.MODEL;
        CommonHelpers.appendFour(builder, model, "Device Info      : ", manufacturer, ", ");
        CommonHelpers.appendFour(builder, brand, ", ", model, "\nIdentifier(uuid) : ");
        builder.append(Prefs.getString("app_id", ""));
        builder.append("\n");
        intent.putExtra("android.intent.extra.TEXT", builder.toString());
        try {
            // If no activity can handle the chooser intent, the ActivityNotFoundException is
            // turned into a toast instead of propagating.
            activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), 1500);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, ResourceHelper.getString2(R.string.no_email_clients), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The superclass applies the link color and underline first; the calls after it override
        // the underline, typeface, text size and color.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        Activity activity = this.fragment.activity;
        textPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
        textPaint.setTextSize(ResourceHelper.getDimension2(R.dimen.textview_subtext));
        textPaint.setColor(ResourceHelper.getColor3(R.color.z_red_feedback));
    }
}
