/*
 * Shows the booking-rating screen. A RateBookingViewModel is built from the launching intent's
 * extras, with this activity as its navigation listener. activity_rate_booking is inflated through
 * data binding, and initViews hands the view model to that binding. The toolbar carries the
 * chat-support label with a RateBookingCloseListener, and destroying the activity also calls the
 * view model's onDestroy.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.booking.databinding.BaseContentBinding;
import app.book.rating.listeners.RateBookingCloseListener;
import app.book.rating.listeners.RateBookingViewModel;
import app.utils.ResourceHelper;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;

public class RateBookingActivity extends BindingViewModelFragment
        implements RateBookingViewModel.NavigationListener {

    public BaseContentBinding binding;
    public RateBookingViewModel viewModel;

    public static final int DEFAULT_CODE = 0;

    @Override
    public ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_booking);
        return binding;
    }

    @Override
    public void initViews() {
        // Needs both createBinding and createViewModel to have run, since either field is null
        // before then.
        binding.setViewModel(viewModel);
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        // With no intent or no extras, the view model receives null.
        Bundle args = getIntent() != null ? getIntent().getExtras() : null;
        viewModel = new RateBookingViewModel(args, this);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithIconAndAction("", ResourceHelper.getString(R.string.book_chat_support), new RateBookingCloseListener(this), true, 0, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
