package library.ui.base.views.feedback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback for a view: it fades while pressed and comes back when the touch ends. The event
 * is not consumed, so clicks still reach the view.
 */
public class FeedbackTouchListener implements View.OnTouchListener {
    public static final float PRESSED_ALPHA = 0.5f;

    public final View view;
    public float restingAlpha;

    public FeedbackTouchListener(View view) {
        this.view = view;
        this.restingAlpha = view.getAlpha();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                restingAlpha = view.getAlpha();
                view.setAlpha(restingAlpha * PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(restingAlpha);
                break;
            default:
                break;
        }
        return false;
    }
}
