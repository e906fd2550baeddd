package app.ui.binding3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header bar of the collection and search pages' layouts: a plain frame that holds the
 * header's child views as the layout places them.
 */
public class EmptyHeaderView extends FrameLayout {

    public EmptyHeaderView(Context context) {
        super(context);
    }

    public EmptyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
