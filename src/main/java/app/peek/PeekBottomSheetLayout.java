/*
 * Bottom sheet layout whose peek translation, when customPeekEnabled is on, is the measured height
 * of the child with id sheet inside the sheet view. If that child is absent, it uses the sheet
 * view's own height.
 */
package app.peek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;

public class PeekBottomSheetLayout extends BottomSheetLayout {

    public static final int DEFAULT_VALUE = 0;

    public boolean customPeekEnabled = true;
    public View cachedSheet;
    public boolean peekResolved = false;

    public PeekBottomSheetLayout(Context context) {
        super(context);
    }

    public PeekBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeekBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getPeekSheetTranslation() {
        if (!customPeekEnabled) {
            return super.getPeekSheetTranslation();
        }

        // The lookup runs only once, and peekResolved is set even when there is no sheet view yet.
        // A later sheet view is then never searched, and its full height is used.
        if (!peekResolved) {
            View sheetView = getSheetView();
            if (sheetView != null) {
                cachedSheet = sheetView.findViewById(R.id.sheet);
            }
            peekResolved = true;
        }

        return cachedSheet == null
                ? getSheetView().getHeight()
                : cachedSheet.getMeasuredHeight();
    }
}
