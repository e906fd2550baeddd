package com.zomato.library.payments.upicollect.View;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.library.payments.R;
import com.zomato.ui.android.buttons.ZUKButton;

import app.snippet.style.ProgressStateHelper;
import app.ui.base.ToolbarActivity;
import app.velsaren.addvpa.repository.AddVPARepository;
import app.velsaren.addvpa.view.ErrorToastObserver;
import app.velsaren.addvpa.view.SubmitClickListener;
import app.velsaren.addvpa.view.SuccessResultObserver;
import app.velsaren.addvpa.view.VpaTextWatcher;
import app.velsaren.addvpa.viewmodel.AddVPAViewModel;
import unnamed.AddVpaStateObserver;

/**
 * Links a UPI id (VPA) for collect payments: the user types the id (the submit button is enabled
 * while it looks like handle@provider), the server saves it, and the linked VPA is returned to the
 * caller as "linked_vpa". While it is saved, the overlay's progress view shows; a failure's message
 * shows as a toast.
 */
public class AddVPAActivity extends ToolbarActivity {

    public AddVPAViewModel viewModel;
    public EditText vpaTextField;
    public ZUKButton submitButton;
    public ProgressStateHelper overlayViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vpa);
        setupToolbar(getString(R.string.add_upi_id_title), true, 0, null);
        vpaTextField = findViewById(R.id.vpa_input);
        submitButton = findViewById(R.id.vpa_submit);
        overlayViewHolder = new ProgressStateHelper(findViewById(R.id.vpa_progress));

        viewModel = new ViewModelProvider(this, new AddVPAViewModel.AddVPAViewModelFactory(new AddVPARepository()))
                .get(AddVPAViewModel.class);
        viewModel.isValid().observe(this, new AddVpaStateObserver<>(0, this));
        viewModel.getLoading().observe(this, new AddVpaStateObserver<>(1, this));
        viewModel.getMessage().observe(this, new ErrorToastObserver<>(this));
        viewModel.getLinkedVpa().observe(this, new SuccessResultObserver<>(this));

        submitButton.setEnabled(false);
        vpaTextField.addTextChangedListener(new VpaTextWatcher(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }
}
