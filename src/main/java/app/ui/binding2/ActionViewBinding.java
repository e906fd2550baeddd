/*
 * Declares a binding that holds one ZActionView, passed in through the constructor, and a
 * TextItemViewModel slot that subclasses fill and apply through the abstract setItemData.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.texttype.TextItemViewModel;

import com.zomato.ui.android.nitro.actionviews.ZActionView;

public abstract class ActionViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ZActionView actionView;
    public TextItemViewModel itemData;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionViewBinding(Object obj, View view, int i, ZActionView zActionView) {
        super(obj, view, i);
        this.actionView = zActionView;
    }

    public abstract void setItemData(TextItemViewModel textItemViewModel);
}
