/*
 * Abstract binding for an event item row with an icon-supporting text, a title, a subtitle and a
 * FlexboxLayout. The constructor keeps those views and hands the root to ViewDataBinding, while
 * filling them from an EventItemViewModel is left to setItem.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.search.events.collection.EventItemViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class FlexTagBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ZIconSupportTextView iconText;
    public EventItemViewModel item;

    public final FlexboxLayout flexboxLayout;

    public final ZTextView titleText;

    public final ZTextView subtitleText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Both ZTextView arguments share a type, so order decides the field: the first becomes
     * titleText and the second subtitleText.
     */
    public FlexTagBinding(Object obj, View view, int i, LinearLayout linearLayout, ZIconSupportTextView zIconSupportTextView, ZTextView zTextView, FlexboxLayout flexboxLayout, ZTextView zTextView2) {
        super(obj, view, i);
        this.iconText = zIconSupportTextView;
        this.titleText = zTextView;
        this.flexboxLayout = flexboxLayout;
        this.subtitleText = zTextView2;
    }

    public abstract void setItem(EventItemViewModel eventItemViewModel);
}
