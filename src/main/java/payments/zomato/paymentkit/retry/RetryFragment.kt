package payments.zomato.paymentkit.retry

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.api.PaymentApi
import app.sections.paymentoption.OptionClickHandler
import app.sections.paymentoption.PaymentOption
import app.util3.CreatorViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retry.ui.ContainerHeightRunnable
import payments.zomato.paymentkit.retry.ui.PaymentOptionSelectedObserver
import payments.zomato.paymentkit.retry.ui.RetryContainerHeightObserver
import payments.zomato.paymentkit.retry.ui.items.RetryAdapter
import payments.zomato.paymentkit.retry.ui.items.RetryListCurator
import unnamed.RetryFragmentVisibilityObserver
import x9.a.h.w.retry.repo.RetryPaymentRepository
import x9.a.h.w.retry.viewmodel.RetryPaymentViewModel

/**
 * The payment retry sheet: after a failed payment it lists the methods the server recommends for
 * a retry (with the failure message), and a picked method goes back to the caller as the result;
 * "select another method" opens the full payment options. Its arguments are the ones the cart
 * puts under "page_data": payment_instrument, payment_method_request, track_id and message.
 */
class RetryFragment : BottomSheetDialogFragment() {

    /** Gives the option rows their click listener. */
    interface ItemListenerProvider {
        fun getItemListener(): OptionClickHandler.BankItemClickListener?
    }

    private lateinit var viewModel: RetryPaymentViewModel
    lateinit var retryContainer: ConstraintLayout
    private lateinit var noContentView: PaymentsNoContentView

    var paymentMethodRequest: PaymentMethodRequest? = null
    var trackId: String? = null

    private val itemListener = object : OptionClickHandler.BankItemClickListener {
        override fun onOptionClick(container: View, item: PaymentOption) {
            viewModel.onOptionSelected(item)
        }

        override fun onRightIconClick(item: PaymentOption) {
            viewModel.onOptionSelected(item)
        }
    }

    private val itemListenerProvider = object : ItemListenerProvider {
        override fun getItemListener(): OptionClickHandler.BankItemClickListener = itemListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_fragment_retry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryContainer = view.findViewById(R.id.retry_container)
        noContentView = view.findViewById(R.id.no_content_view)
        val args = arguments ?: Bundle()
        val request = args.getSerializable("payment_method_request") as PaymentMethodRequest
        val instrument = args.getSerializable("payment_instrument") as PaymentInstrument
        paymentMethodRequest = request
        trackId = args.getString("track_id")
        val application = requireActivity().application
        viewModel = ViewModelProvider(this, CreatorViewModelFactory {
            RetryPaymentViewModel(
                request,
                instrument,
                args.getString("message"),
                application,
                RetryListCurator(application, trackId),
                RetryPaymentRepository(RetrofitHelper.createService(PaymentApi::class.java)),
                trackId
            )
        }).get(RetryPaymentViewModel::class.java)

        val adapter = RetryAdapter(itemListenerProvider)
        view.findViewById<RecyclerView>(R.id.retry_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        noContentView.setOnRetryClickListener(View.OnClickListener { viewModel.loadRetryOptions(application) })

        viewModel.options.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.title.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.title).text = it })
        viewModel.subtitle.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.subtitle).text = it })
        viewModel.failureMessageLive.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.message).text = it })
        val heightObserver = RetryContainerHeightObserver(this)
        viewModel.bottomSheetHeight.observe(viewLifecycleOwner, Observer { it?.let(heightObserver::onChanged) })
        viewModel.action.observe(viewLifecycleOwner, PaymentOptionSelectedObserver(this))
        // While the options load the no-content view shows its loader, and its error state after a failed load.
        viewModel.loading.observe(viewLifecycleOwner, RetryFragmentVisibilityObserver<Boolean>(0, this))
        // Observing the mapped state is what parses the reply; the view is shown only while loading.
        viewModel.loadingState.observe(viewLifecycleOwner, RetryFragmentVisibilityObserver<Boolean>(1, this))
    }

    /** Sizes the sheet to [heightRatio] of the screen once the container is laid out. */
    fun expandSheet(container: ConstraintLayout, heightRatio: Double) {
        container.post(ContainerHeightRunnable(this, container, heightRatio))
    }

    /** The picked method goes back to the caller. */
    fun finishWithResult(intent: Intent) {
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /** Closing the sheet without a method closes its screen, the retry cancelled. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    /** A method chosen on the full payment options page (request code 2) is the retry's result too. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            finishWithResult(data)
        }
    }

    companion object {
        @JvmStatic
        fun getNoContentView(fragment: RetryFragment): PaymentsNoContentView = fragment.noContentView
    }
}
