/*
 * Runs the seated-flow screen. A SeatedFlowViewModel is built from the launching intent's extras,
 * activity_seated_flow is inflated through data binding, and initViews hands the view model to the
 * binding. The view model leaves the screen through the anonymous callback, either by opening
 * NitroBookingSummaryActivity for an order or by finishing. The toolbar carries the chat-support
 * label with a ContactSupportClickListener.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.R;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.booking.databinding.SecondaryContentBinding;
import app.book.seated.ui.ContactSupportClickListener;
import app.book.seated.ui.SeatedFlowViewModel;
import app.utils.ResourceHelper;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;

public class SeatedFlowActivity extends BindingViewModelFragment {

    public SecondaryContentBinding binding;

    public SeatedFlowViewModel viewModel;

    public static final int DEFAULT_CODE = 0;

    @Override
    public ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seated_flow);
        return binding;
    }

    @Override
    public void initViews() {
        // Needs createBinding and createViewModel to have run first, since it reads both fields.
        binding.setViewModel(viewModel);
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        Bundle args = getIntent() != null ? getIntent().getExtras() : null;
        // The flow's exits: the booking's details page, or the end of the flow with its message.
        viewModel = new SeatedFlowViewModel(args, new SeatedFlowViewModel.SeatedFlowCallback() {
            @Override
            public void goToBookingDetails(String orderId, String bookingSource) {
                Intent intent = new Intent(SeatedFlowActivity.this, NitroBookingSummaryActivity.class);
                // These extras become the summary activity's intent extras, which it passes as a
                // whole to BookingSummaryViewModel.
                intent.putExtra("order_id", orderId);
                intent.putExtra("booking_source", bookingSource);
                // This activity is not finished here, so going back from the summary returns to
                // the seated flow.
                startActivity(intent);
            }

            @Override
            public void onFinish(boolean showMessage, String message) {
                // Toasts only when asked and the message is non-empty, so (true, "") closes
                // silently; finish runs either way.
                if (showMessage && !TextUtils.isEmpty(message)) {
                    Toast.makeText(SeatedFlowActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarWithIconAndAction("", ResourceHelper.getString(R.string.book_chat_support), new ContactSupportClickListener(this), true, 0, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
