/*
 * Shares the booking as plain text when the share button is tapped. The share details are read
 * from the presenter's booking details at tap time, and the in-app share text is sent in an
 * ACTION_SEND intent started from the host's activity. Nothing happens once the host is cleared.
 */
package booking.summary.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.ShareDetailsData;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivityHost;

public class ShareClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;
    public ShareClickListener(BookingSummaryViewModel bookingSummaryViewModel) {
        viewModel = bookingSummaryViewModel;
    }

    @Override
    public void onClick(View view) {
        if (viewModel.host != null) {
            String internalShareInfo = "";
            // Missing share details or empty share text leave the shared text as "".
            ShareDetailsData shareDetailsData = viewModel.bookingData.bookingDetails.getShareDetailsData();
            if (shareDetailsData != null && !TextUtils.isEmpty(shareDetailsData.getShareDetailsInfo())) {
                internalShareInfo = shareDetailsData.getShareDetailsInfo();
            }

            String externalShareInfo = "";
            shareDetailsData = viewModel.bookingData.bookingDetails.getShareDetailsData();
            if (shareDetailsData != null && !TextUtils.isEmpty(shareDetailsData.getShareDetailsInfoForSocial())) {
                externalShareInfo = shareDetailsData.getShareDetailsInfoForSocial();
            }

            Context activity = ((NitroBookingSummaryActivityHost)viewModel.host).activity;

            // The send intent is started directly, without being wrapped in a chooser.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,internalShareInfo);
            activity.startActivity(intent);
        }
    }
}
