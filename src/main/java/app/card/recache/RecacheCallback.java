/*
 * Reports the outcome of a card recache request back to the recache screen. Both callbacks first
 * publish a GenericLiveDataModel to the shared delete-card live data, logging a message when that
 * live data is null. Then, only while the fragment is attached, they re-enable the submit button
 * left loading by the click handler. A failure message or a false result shows a generic error
 * toast. A true result returns the fragment's arguments to the calling activity, with the card
 * fields removed and the pending text added under "vault", and closes it.
 */
package app.card.recache;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.views.fragments.RecacheFragment;
import com.zomato.commons.logging.ZCrashLogger;

import cards.add.CardLiveDataHub;
import app.card.livedata.GenericLiveDataModel;
import app.cards.view.ResultCallback;
import app.utils.ResourceHelper;

public class RecacheCallback implements ResultCallback {

    public final RecacheFragment fragment;

    public RecacheCallback(RecacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
        GenericLiveDataModel liveDataModel = new GenericLiveDataModel(false, msg);
        MutableLiveData<GenericLiveDataModel> deleteCardLiveData = CardLiveDataHub.deleteCardLiveData;
        if (deleteCardLiveData != null) {
            deleteCardLiveData.setValue(liveDataModel);
        } else {
            ZCrashLogger.logMessage("Recache card live data is null");
        }
        // UI work is skipped when the fragment is detached, so no views are touched after the
        // screen is gone.
        if (fragment.isAdded()) {
            fragment.submitButton.setLoading(false);
            fragment.submitButton.setEnabled(true);
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(boolean result) {
        GenericLiveDataModel liveDataModel = new GenericLiveDataModel(result, "");
        MutableLiveData<GenericLiveDataModel> deleteCardLiveData = CardLiveDataHub.deleteCardLiveData;
        if (deleteCardLiveData != null) {
            deleteCardLiveData.setValue(liveDataModel);
        } else {
            ZCrashLogger.logMessage("Recache card live data is null");
        }
        if (fragment.isAdded()) {
            fragment.submitButton.setLoading(false);
            fragment.submitButton.setEnabled(true);
            if (result) {
                // The arguments are cloned so the removals leave the fragment's own bundle
                // unchanged; -1 is Activity.RESULT_OK.
                Bundle bundle = (Bundle) fragment.getArguments().clone();
                bundle.remove("card_token");
                bundle.remove("service_type");
                bundle.remove("recache_card_model");
                bundle.putString("vault", fragment.pendingText);
                fragment.activity.setResult(-1, new Intent().putExtras(bundle));
                fragment.activity.finish();
                return;
            }
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.err_occurred), Toast.LENGTH_SHORT).show();
        }
    }
}
