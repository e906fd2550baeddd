/*
 * Gives a text view pressed feedback: touch-down dims it to 65% opacity, and lift, move or cancel
 * restores full opacity. Only a lift also triggers the touched view's click.
 */
package app.touch2;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.android.textViews.ZTextView;

public class TouchAlphaListener implements View.OnTouchListener {

   public final ZTextView textView;

    public TouchAlphaListener(ZTextView textView) {
        this.textView = textView;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (null == v) {
            return true;
        }

        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                textView.setAlpha(0.65F);
                break;
            case MotionEvent.ACTION_UP:
                textView.setAlpha(1F);
                v.performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
                textView.setAlpha(1F);
                break;
        }
        // Every event is consumed, so the view's own click handling never runs; the performClick
        // on lift takes its place.
        return true;
    }
}
