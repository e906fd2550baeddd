/*
 * Base for a data-binding class that carries a SingleTilePresenter in contentData. Subclasses
 * define setContentData, and the constructor only forwards its arguments to ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.rv.singletile.SingleTilePresenter;

public abstract class AbstractContentBinding extends ViewDataBinding {
    public static final int contentIndex = 0;
    public SingleTilePresenter contentData;

    public AbstractContentBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setContentData(SingleTilePresenter singleTilePresenter);
}
