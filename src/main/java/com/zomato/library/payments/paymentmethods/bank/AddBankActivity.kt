/*
 * Shows a form for adding a bank account with an account name field, an account number field, a
 * bank chooser button and a save button. onCreate builds a view model over a repository backed by
 * a Retrofit data source, then wires the views to it in both directions. Text watchers and click
 * listeners receive this activity, while LiveData observers push overlay state, the bank label,
 * the loading flag, error text and form validity back into the views. A bank picked in the bottom
 * sheet reaches the repository through onBankSelected. When hasVerificationError emits true, the
 * activity returns RESULT_OK to its caller and closes.
 */
package com.zomato.library.payments.paymentmethods.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.payments.bank.repository.BankRepositoryImpl
import app.payments.bank.repository.RetrofitBankDataSource
import app.payments.bank.view.AccountNameTextWatcher
import app.payments.bank.view.AccountNumberTextWatcher
import app.payments.bank.view.AccountSubmitListener
import app.payments.bank.view.SelectBankClickListener
import app.payments.bank.viewmodel.BankDetailsViewModel as AddBankViewModel
import app.ui.base.ToolbarActivity
import app.utils.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.paymentmethods.bank.data.AddBankIM
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class AddBankActivity : ToolbarActivity(), SelectBankBottomSheetFragment.BankSelectionCommunicator {

    companion object {
        /**
         * Launches the screen for a result, so the caller gets requestCode back in
         * onActivityResult. The model travels as the "init_model" extra, which requires AddBankIM
         * to be Parcelable or Serializable for putExtra to accept it.
         */
        @JvmStatic
        fun start(activity: ToolbarActivity, requestCode: Int, addBankIM: AddBankIM) {
            val intent = Intent(activity, AddBankActivity::class.java)
            intent.putExtra("init_model", addBankIM)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Assigned in onCreate, and reached by the listeners built with this activity and by
     * onBankSelected, so none of them may run before onCreate.
     */
    lateinit var viewModel: AddBankViewModel

    lateinit var nameET: ZEditTextFinal
    lateinit var numberET: ZEditTextFinal
    lateinit var chooseBankButton: ZTextButton
    lateinit var saveButton: ZUKButton
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /**
     * Called by SelectBankBottomSheetFragment once a bank is checked. The code goes straight to
     * the repository, and the chooser text changes only through the bankLabel observer, not here.
     */
    override fun onBankSelected(bankCode: String) {
        viewModel.repository.selectBank(bankCode)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank)

        setDefaultToolbar()

        // A new repository is built on each onCreate. ViewModelProvider still returns the existing
        // view model after a configuration change, so this factory and repository are used only
        // when no view model exists yet for this activity.
        val repository = BankRepositoryImpl(RetrofitBankDataSource())
        viewModel = ViewModelProvider(
            this,
            AddBankViewModel.ViewModelFactory(repository)
        ).get(AddBankViewModel::class.java)

        findViewById<ImageView>(R.id.image).visibility = View.GONE

        findViewById<NitroTextView>(R.id.page_header_title).text =
            ResourceUtils.getString(R.string.payments_add_bank)
        findViewById<NitroTextView>(R.id.page_header_subtitle).text =
            ResourceUtils.getString(R.string.payments_add_bank_desc)

        overlay = findViewById(R.id.add_bank_overlay)
        // Each observer is bound to this activity's lifecycle and ignores null values.
        viewModel.overlayData.observe(this, Observer { it?.let { data -> overlay.setItem(data) } })

        nameET = findViewById(R.id.add_bank_add_acc_name)
        numberET = findViewById(R.id.add_bank_add_acc_number)

        nameET.setHint(ResourceUtils.getString(R.string.payments_account_name))
        nameET.setTextWatcher(AccountNameTextWatcher(this))

        numberET.setHint(ResourceUtils.getString(R.string.payments_account_number))
        numberET.setTextWatcher(AccountNumberTextWatcher(this))

        chooseBankButton = findViewById(R.id.add_bank_choose_bank)
        viewModel.bankLabel.observe(this, Observer { it?.let { name -> chooseBankButton.setButtonText(name) } })
        chooseBankButton.setOnClickListener(SelectBankClickListener(this))

        saveButton = findViewById(R.id.add_bank_add_button)
        saveButton.setButtonPrimaryText(ResourceUtils.getString(R.string.save))
        viewModel.isSubmitting.observe(this, Observer { it?.let { isLoading -> saveButton.setLoading(isLoading) } })
        // Null or empty messages produce no toast.
        viewModel.errorMessage.observe(this, Observer { it?.let { errorMsg -> if (!TextUtils.isEmpty(errorMsg)) Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show() } })
        // A true value sets RESULT_OK and finishes the activity, while false leaves the screen
        // open.
        viewModel.hasVerificationError.observe(this, Observer { it?.let { finish ->
            if(finish){
                setResult(Activity.RESULT_OK)
                finish()
            }} })
        // Save is enabled or disabled only from formValidity, and the click listener is attached
        // either way.
        viewModel.formValidity.observe(this, Observer { it?.let { isValid -> saveButton.isEnabled = isValid } })
        saveButton.setOnClickListener(AccountSubmitListener(this))
    }
}
