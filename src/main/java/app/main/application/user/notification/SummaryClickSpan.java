package app.main.application.user.notification;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.user.notifications.NotificationCellViewData;

import app.common.ActivityUtils;

/**
 * A linked part of a notification's summary (a name or template text): a tap opens the
 * notification's deep link. The text keeps its colour and gets no underline.
 */
public class SummaryClickSpan extends ClickableSpan {

    public final NotificationCellViewData data;

    public SummaryClickSpan(NotificationCellViewData data) {
        this.data = data;
    }

    @Override
    public void onClick(View widget) {
        if (data.notification != null) {
            ActivityUtils.openDeepLink(widget.getContext(), data.notification.getDeepLinkUri(), null);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
