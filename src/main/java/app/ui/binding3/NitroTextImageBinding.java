/*
 * Abstract binding holder for a card with title, subtitle and footer text views plus an image,
 * holding a StatusCardSuggestionViewModel in mModel that subclasses set through setModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.StatusCardSuggestionViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class NitroTextImageBinding extends ViewDataBinding {

    public StatusCardSuggestionViewModel mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public final NitroTextView subtitle;

    public final NitroTextView footer;

    public final AppCompatImageView icon;

    public final NitroTextView title;

    /**
     * Parameters arrive as title, icon, subtitle, footer, which differs from the field order
     * above; assignment is positional, so a subclass must pass its views in exactly this order.
     */
    public NitroTextImageBinding(
            Object obj,
            View view,
            int i2,
            NitroTextView nitroTextView,
            AppCompatImageView appCompatImageView,
            NitroTextView nitroTextView2,
            NitroTextView nitroTextView3) {
        super(obj, view, i2);
        this.title = nitroTextView;
        this.icon = appCompatImageView;
        this.subtitle = nitroTextView2;
        this.footer = nitroTextView3;
    }

    public abstract void setModel(StatusCardSuggestionViewModel statusCardSuggestionViewModel);
}
