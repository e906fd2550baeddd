/*
 * Click listener that, when its view is clicked, passes a fixed deeplink string to the
 * clickable-span listener of the given NitroTextView.
 */
package app.ui.imagelist;

import android.view.View;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class DeeplinkClickListener implements View.OnClickListener {

    public final NitroTextView textView;
    public final String deeplink;

    public DeeplinkClickListener(NitroTextView textView, String deeplink) {
        this.textView = textView;
        this.deeplink = deeplink;
    }

    @Override
    public void onClick(View v) {
        // The span listener is read at click time, so one set on the text view later is still
        // used; with none set, the click does nothing.
        if (this.textView.clickableSpanListener != null) {
            this.textView.clickableSpanListener.fireDeeplink(this.deeplink);
        }
    }
}
