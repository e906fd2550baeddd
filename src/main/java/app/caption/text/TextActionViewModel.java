package app.caption.text;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.lib.utils.rv.ViewModel;

/**
 * Text fields for a title and action row; visibilityFor() decides whether each one is shown.
 */
public class TextActionViewModel extends ViewModel {
    public String title;
    public String subtitle;
    public String  textColor;
    public String actionText;
    public View.OnClickListener clickListener;

    public boolean visible;

    /**
     * Null and "" both give GONE, so an empty text takes up no space.
     */
    public final int visibilityFor(String text) {
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }

    /** The longer text under the title and subtitle. */
    public String description;

    /** Whether the action button takes taps; its visibility follows actionText alone. */
    public boolean buttonEnabled = true;
}
