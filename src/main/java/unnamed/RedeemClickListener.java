/*
 * Click listener on a redeem bottom sheet: kind 1 dismisses it, and kind 0 validates the sheet's
 * adapter items and submits them. Submission turns the items into a validation model. A field map
 * becomes the post data; otherwise a reported position causes the validation model to be posted to
 * the view model's result live data. When post data is present, the repository marks its post
 * response as loading, builds a JSON request body and enqueues the redeem POST with a callback
 * built around the repository.
 */
package unnamed;

import android.view.View;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.Resource;
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel;
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.edition.router.EditionApi;
import app.edition.router.EditionDeepLinkRouter;
import app.edition.overlay.EditionOverlayHelper;
import edition.model.EditionFormValidationModel;
import edition.redeem.observers.RedeemPostCallback;
import edition.redeem.observers.RedeemViewModel;
import edition.redeem.observers.RedeemViewModel2;
import okhttp3.RequestBody;

public final class RedeemClickListener implements View.OnClickListener {
    // Selects whether this listener submits the redeem form or dismisses the sheet.
    public final int kind;
    public final Object owner;

    public RedeemClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((EditionRedeemBottomSheet) this.owner).dismiss();
            } else {
                throw null;
            }
        } else {
            EditionRedeemBottomSheet bottomSheet = (EditionRedeemBottomSheet) this.owner;
            RedeemViewModel2 viewModel = bottomSheet.getViewModel();
            ArrayList<UniversalRvData> items = ((EditionRedeemBottomSheet) this.owner).getAdapter().items;
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
            EditionFormPostRequestModel model = new EditionFormPostRequestModel();
            EditionFormValidationModel validation = viewModel.toFormValidation(items);
            HashMap<String, Object> postData = validation.getHashMapValues();
            // There are three outcomes. No map but a position posts the validation model to the
            // result live data. A map is stored as the model's post data. Neither only logs the
            // position.
            if (postData == null && validation.getPosition() != null) {
                viewModel.getResultLiveData().postValue(validation);
            } else if (postData != null) {
                model.setMapPostData(postData);
            } else {
                ZCrashLogger.logMessage("Validation Illegal State: Redeem -> Position: " + validation.getPosition());
            }
            Map mapPostData = model.getMapPostData();
            if (mapPostData != null) {
                // The entries are copied into a fresh String-keyed map, and a non-String key would
                // fail the cast with a ClassCastException.
                HashMap<String, Object> map = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) mapPostData.entrySet()) {
                    map.put((String) entry.getKey(), entry.getValue());
                }
                RedeemViewModel repository = viewModel.getRepository();
                Objects.requireNonNull(repository);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "postBody");
                // Loading is posted before the request body is built; when the builder returns
                // null, no request is enqueued.
                repository.getPostResponseLiveData().postValue(Resource.Companion.loading(null));
                RequestBody body = EditionOverlayHelper.utils.buildJsonRequestBody(map);
                if (body != null) {
                    EditionApi api = repository.getService();
                    // The request is enqueued, so onClick returns before any response arrives.
                    api.postRedeemSubmit(EditionDeepLinkRouter.REDEEM_ENDPOINT, body).enqueue(new RedeemPostCallback(repository));
                }
            }
        }
    }
}
