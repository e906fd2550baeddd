/*
 * A view that inflates a data-bound layout for a feed post's type and keeps one view model, whose
 * data setData replaces.
 */
package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;

import app.ui.binding2.FeedTypeViewBinding;

public class FeedTypeView extends LinearLayout {

    public FeedTypeViewBinding binding;
    public FeedTypeViewModel viewModel;

    public static class FeedTypeData {
        public FeedType type;

        public FeedTypeData(FeedType type) {
            this.type = type;
        }
    }

    public static class FeedTypeViewModel extends BaseObservable {
        public FeedTypeData data;
    }

    public FeedTypeView(Context context) {
        super(context);
        initView(context);
    }

    public FeedTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setViewModel(FeedTypeViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
    }

    /**
     * The view model is created here, so setData always finds one.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = FeedTypeViewBinding.inflate(inflater, FeedTypeView.this, true);
        setViewModel(new FeedTypeViewModel());
    }


    /**
     * The existing view model gets the new data. Because it sends no change notification, handing
     * it to the binding again and executing pending bindings applies the data at once instead of
     * on the next frame.
     */
    public void setData(FeedTypeData feedTypeData) {
        FeedTypeViewModel viewModel = this.viewModel;
        viewModel.data = feedTypeData;
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
