/*
 * Holds the views of a plan tile as final fields, set once by the constructor, plus a
 * PlanItemViewModel the concrete binding fills in through setData.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.plan.viewmodel.PlanItemViewModel;

/**
 * Base binding of a plan purchase tile: its container, title, icon, body, subtitle, caption and
 * action texts, bound to the tile's PlanItemViewModel.
 */
public abstract class TextCardBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ZTextView titleText;

    public final ZIconFontTextView iconText;

    public final NitroTextView bodyText;

    public final ZTextView subtitleText;

    public final ZTextView captionText;

    public final ZTextView actionText;

    /**
     * Not final, unlike the views, so it can change after the binding is made.
     */
    public PlanItemViewModel model;

    /**
     * The four ZTextView arguments share one type, so swapping two of them compiles but puts each
     * text in the wrong view.
     */
    public TextCardBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container,
                           ZTextView titleText, ZIconFontTextView iconText, NitroTextView bodyText,
                           ZTextView subtitleText, ZTextView captionText, ZTextView actionText) {
        // Java requires the ViewDataBinding constructor to run before any field here is set.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.iconText = iconText;
        this.bodyText = bodyText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.actionText = actionText;
    }

    /**
     * Left to the concrete binding, which decides how the model fills the views above.
     */
    public abstract void setData(PlanItemViewModel model);
}
