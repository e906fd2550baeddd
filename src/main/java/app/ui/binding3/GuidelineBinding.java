/*
 * Abstract binding for the list_item_key_value layout, with five ConstraintLayout guidelines and a
 * KeyValueVM item. inflate builds it through DataBindingUtil, and subclasses supply the model
 * through setItem.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.application.zomato.infinity.misc.viewmodels.KeyValueVM;

public abstract class GuidelineBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final Guideline bottomGuide;

    public final Guideline leftGuide;

    public final Guideline centerGuide;

    public final Guideline rightGuide;

    public KeyValueVM item;
    public final Guideline topGuide;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * All five arguments are Guideline, so only position decides the field: left, top, center,
     * bottom and right, in that order.
     */
    public GuidelineBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5) {
        super(obj, view, i);
        this.leftGuide = guideline;
        this.topGuide = guideline2;
        this.centerGuide = guideline3;
        this.bottomGuide = guideline4;
        this.rightGuide = guideline5;
    }

    public abstract void setItem(KeyValueVM keyValueVM);

    /** Inflates list_item_key_value, whose binding this is. */
    public static GuidelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id. With attachToRoot
        // false, the root only provides layout parameters, and the caller must add the returned
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_key_value, root, attachToRoot);
    }
}
