package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag;
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoFragment;
import com.library.tonguestun.faworderingsdk.qrcode.activity.BarcodeCaptureActivity;

import app.location.select.CafeSelectionNavigator;

/**
 * The verification page's button events, picked by id: 0 opens the cafeteria selection, 1 opens
 * the QR card scanner, whose result comes back to the fragment's onActivityResult.
 */
public final class FwVerificationObserver<T> implements Observer<T> {
    public final int id;
    public final FwVerificationInfoFragment fragment;

    public FwVerificationObserver(int id, FwVerificationInfoFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T t) {
        if (id == 0) {
            // No callback: the selector itself publishes the result once a cafeteria is chosen.
            CafeSelectionNavigator.INSTANCE.showSelector(null, fragment.getFragmentManager(), null,
                    PageSourceTag.VERIFY_SOURCE_TAG.getValue());
        } else if (id == 1 && fragment.getContext() != null) {
            // 9001 is the fragment's RC_BARCODE_CAPTURE.
            fragment.startActivityForResult(new Intent(fragment.getContext(), BarcodeCaptureActivity.class), 9001);
        }
    }
}
