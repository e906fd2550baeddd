/*
 * Wraps a PaymentsButton and a centred indeterminate ProgressBar in a FrameLayout. setLoading, or
 * showLoader, saves the label, blanks it, shows the spinner and blocks clicks, and it undoes all
 * of this when loading ends. setText and setClickable check the loading flag, so calls made during
 * loading keep that state intact.
 */
package payments.zomato.atoms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import payments.zomato.baseui.atoms.buttons.PaymentsButton;

/**
 * The payments kit's button that can show a loader in place of its text. While loading, the
 * button keeps its size, shows no text and takes no clicks.
 */
public class PaymentsButtonWithLoader extends FrameLayout {

    private final PaymentsButton button;

    private final ProgressBar loader;

    private CharSequence text;

    private boolean loading;

    public PaymentsButtonWithLoader(Context context) {
        this(context, null);
    }

    public PaymentsButtonWithLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner button is built from the same XML attributes, so styling written on this view
        // reaches it. Clearing its id leaves the layout's id only on the wrapper.
        button = new PaymentsButton(context, attrs);
        button.setId(View.NO_ID);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loader = new ProgressBar(context);
        loader.setIndeterminate(true);
        loader.setVisibility(View.GONE);
        addView(loader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoading(boolean loading) {
        // Asking for the current state returns early. Without this, a second true would save the
        // blank label over the real one.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            text = button.getText();
            button.setText("");
            button.setClickable(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            // Restores the label that was saved when loading began, or the last one set during
            // loading.
            button.setText(text);
            button.setClickable(true);
            loader.setVisibility(View.GONE);
        }
    }

    /** The button's label; while loading it is kept and shown when loading ends. */
    public void setText(CharSequence label) {
        if (loading) {
            text = label;
        } else {
            button.setText(label);
        }
    }

    public void showLoader(boolean show) {
        setLoading(show);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // During loading the inner button stays unclickable whatever is asked, and the requested
        // value is not remembered. Ending loading always makes it clickable again.
        button.setClickable(clickable && !loading);
    }
}
