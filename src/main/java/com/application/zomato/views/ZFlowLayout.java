/*
 * Shows one child view per item of a tag adapter and rebuilds all of them when the adapter signals
 * a data change. setAdapter stores the adapter, adds this layout's observer to the adapter's
 * listener list, then fires every listener in that list so the children are built at once.
 */
package com.application.zomato.views;

import android.content.Context;
import android.util.AttributeSet;

import app.tagging.BaseTagAdapter;
import app.main.widgets.tagging.BaseTagLayout;

public class ZFlowLayout extends BaseTagLayout {

    public BaseTagAdapter adapter;

    /**
     * A rebuild is total: every child is removed and views 0 to getItemCount()-1 are re-added in
     * index order; with no adapter set it does nothing.
     */
    public BaseTagAdapter.DataChangeListener dataObserver = new BaseTagAdapter.DataChangeListener() {
        @Override
        public void onDataChanged() {
            if (adapter != null) {
                removeAllViews();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    addView(adapter.getView(i));
                }
            }
        }
    };

    public ZFlowLayout(Context context) {
        super(context);
    }

    /**
     * The adapter must be non-null, because its listener list is read right away.
     */
    public void setAdapter(BaseTagAdapter adapter) {
        this.adapter = adapter;
        if (dataObserver != null) {
            adapter.listeners.add(dataObserver);
        }
        // Notify every registered listener so the layout is built right away
        for (BaseTagAdapter.DataChangeListener listener : this.adapter.listeners) {
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }

    public ZFlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public ZFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
