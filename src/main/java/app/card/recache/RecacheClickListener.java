package app.card.recache;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.views.fragments.RecacheFragment;
import com.zomato.ui.android.utils.ViewUtils;

import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import app.library.payments.card.CardResponseCallback;
import app.card.request.CardRecacheRequest;
import app.card.expiry.JsonUtils;
import app.card.model.CardRecacheModel2;
import app.utils.ResourceHelper;

import okhttp3.FormBody;

import java.util.HashMap;

public class RecacheClickListener implements View.OnClickListener {

    public final RecacheFragment fragment;

    public RecacheClickListener(RecacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Posts status 400 to the CVV live data at the start of every click, before the input is
        // checked.
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cvvLiveData, 400, null);
        // A CVV shorter than three characters after trimming shows a toast and sends nothing.
        if (!TextUtils.isEmpty(fragment.cvvInput.getText()) && fragment.cvvInput.getText().trim().length() >= 3) {
            final RecacheFragment recacheFragment = fragment;
            final String cvv = recacheFragment.cvvInput.getText().trim();
            ViewUtils.hideKeyboard(recacheFragment.activity);
            // The button stays disabled with progress shown until RecacheCallback re-enables it,
            // unless no request is sent.
            recacheFragment.submitButton.setLoading(true);
            recacheFragment.submitButton.setEnabled(false);
            String serviceType = recacheFragment.serviceType;
            // With no service type nothing is sent, and the button is restored so the user can
            // retry.
            if (serviceType != null) {
                CardApiClient cardApiClient = new CardApiClient(serviceType);
                recacheFragment.service = cardApiClient;
                CardApiClient cardApiClient2 = recacheFragment.service;
                String str = recacheFragment.cardNumber;
                CardRecacheModel2 recacheModel = new CardRecacheModel2(str, cvv);
                RecacheCallback callback = new RecacheCallback(recacheFragment);
                CardRecacheRequest request = new CardRecacheRequest(recacheModel.getCardToken(), recacheModel.cardCVV);
                // The card token goes into the URL path (the vault's path on the app's API server, as
                // tokenizing's), while the CVV is sent only in the form body.
                String url = "v1/cards/recache/" + request.getCardToken();
                HashMap<String, String> headers = cardApiClient2.getHeaders();
                // The CVV is sent as a form field, the card token as part of the path
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("cvv", request.getCardCVV());
                FormBody body = builder.build();
                cardApiClient2.cardService.recacheCard(url, headers, body).enqueue(new CardResponseCallback(callback));
            } else {
                recacheFragment.submitButton.setLoading(false);
                recacheFragment.submitButton.setEnabled(true);
            }
        } else {
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.payment_enter_cvv_to_proceed), Toast.LENGTH_SHORT).show();
        }
    }
}
