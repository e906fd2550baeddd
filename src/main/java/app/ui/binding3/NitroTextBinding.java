/*
 * Abstract binding for an upcoming-booking row built from NitroTextView lines, an IconFont and a
 * LinearLayout, with an UpcomingBookingViewModel item. It declares no setter for item.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.UpcomingBookingViewModel;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class NitroTextBinding extends ViewDataBinding {
    public final NitroTextView firstText;
    public final NitroTextView secondText;
    public final NitroTextView thirdText;
    public UpcomingBookingViewModel item;

    /**
     * Only the first, third and fourth NitroTextView arguments are kept, as firstText, secondText
     * and thirdText; the second NitroTextView, the IconFont and the LinearLayout are not stored.
     */
    public NitroTextBinding(Object obj, View view, int i, LinearLayout linearLayout, NitroTextView nitroTextView, IconFont iconFont, NitroTextView nitroTextView2, NitroTextView nitroTextView3, NitroTextView nitroTextView4) {
        super(obj, view, i);
        this.firstText = nitroTextView;
        this.secondText = nitroTextView3;
        this.thirdText = nitroTextView4;
    }
}
