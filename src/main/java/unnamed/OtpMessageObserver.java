/*
 * Shows String LiveData values in an OTP verification fragment: mode 0 toasts the message, mode 1
 * passes it to updateMessage, and other modes throw a NullPointerException.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.application.zomato.phoneverification.view.OTPVerificationFragment;

public final class OtpMessageObserver<T> implements androidx.lifecycle.Observer {
    public final int mode;
    public final Object target;

    public OtpMessageObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i == 0) {
            String str = (String) obj;
            // TextUtils.isEmpty treats null and the empty string alike, so neither produces a
            // toast, while mode 1 forwards null unchanged.
            if (!TextUtils.isEmpty(str)) {
                Toast.makeText(((OTPVerificationFragment) this.target).getContext(), str, Toast.LENGTH_SHORT).show();
            }
        } else if (i == 1) {
            ((OTPVerificationFragment) this.target).updateMessage((String) obj);
        } else {
            throw null;
        }
    }
}
