/*
 * onViewCreated reads the CardRecacheModel argument, fills the description with the card's name
 * and last four digits, and wires the submit button. onSubmit checks the CVV against the card's
 * expected length, locks the form and calls recacheCard. A "success" status finishes the host
 * activity. Any other reply or a network failure unlocks the form and shows a toast.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import x9.a.h.e.tokenize.api.CardApi

/**
 * Asks for the CVV of the saved card in the "recache_card_model" argument and re-caches it with
 * the card vault ([CardApi.recacheCard]) before the payment goes on: on success the host
 * activity finishes with RESULT_OK, so its caller submits the payment.
 */
class CardCVVFragment : Fragment() {

    companion object {}

    private lateinit var model: CardRecacheModel
    private lateinit var cvvInput: EditText
    private lateinit var submit: PaymentsButton
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.payments_fragment_card_cvv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, and the cast fails if the key is
        // missing or holds another type. The lateinit model has to be filled here before any
        // submit.
        model = requireArguments().getSerializable("recache_card_model") as CardRecacheModel
        val card = model.zCard
        view.findViewById<PaymentsTextView>(R.id.card_cvv_page_desc).text =
                getString(R.string.payments_enter_cvv_of_card, card.cardName ?: "", card.lastFourDigits ?: "")
        cvvInput = view.findViewById(R.id.card_cvv_enter_cvv)
        progress = view.findViewById(R.id.progress_bar)
        submit = view.findViewById(R.id.card_cvv_submit)
        submit.setOnClickListener { onSubmit() }
    }

    private fun isValidCvv(cvv: String): Boolean {
        val length = model.zCard.cvvLength
        // A positive cvvLength demands exactly that many digits, while zero or less accepts 3 or
        // 4. For example, cvvLength 4 rejects "123", and cvvLength 0 accepts "123" and "1234" but
        // not "12a". An empty entry fails in both cases.
        return cvv.all { it.isDigit() } && if (length > 0) cvv.length == length else cvv.length in 3..4
    }

    private fun onSubmit() {
        val cvv = cvvInput.text.toString().trim()
        if (!isValidCvv(cvv)) {
            cvvInput.error = getString(R.string.payments_invalid_cvv)
            return
        }
        setLoading(true)
        RetrofitHelper.createService(CardApi::class.java).recacheCard(model.zCard.cardToken ?: "", cvv)
                .enqueue(object : Callback<CardRecacheResponse> {
                    override fun onResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
                        val body = response.body()
                        // The status is compared ignoring case, so "SUCCESS" also counts. A 2xx
                        // reply with any other status, or with no body, takes the error path with
                        // the body's message.
                        if (response.isSuccessful && "success".equals(body?.status, true)) {
                            // The loader stays on because the activity is finishing. When the
                            // fragment has no activity, nothing happens.
                            activity?.let {
                                it.setResult(Activity.RESULT_OK)
                                it.finish()
                            }
                        } else {
                            onError(body?.message)
                        }
                    }

                    override fun onFailure(call: Call<CardRecacheResponse>, t: Throwable) {
                        // A network failure shows the generic message, because a null message
                        // counts as blank.
                        onError(null)
                    }
                })
    }

    private fun onError(message: String?) {
        // Returns before touching any views once the fragment has no context, so a reply that
        // arrives after detach changes nothing.
        val context = context ?: return
        setLoading(false)
        Toast.makeText(context, if (message.isNullOrBlank()) getString(R.string.something_went_wrong_generic) else message,
                Toast.LENGTH_SHORT).show()
    }

    private fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        submit.isEnabled = !loading
        cvvInput.isEnabled = !loading
    }
}
