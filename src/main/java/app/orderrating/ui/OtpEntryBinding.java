/*
 * Abstract base for the OTP entry layout. It keeps the title, OTP input, subtitle, progress bar
 * and action view as public finals, plus a model slot that the subclass's setViewModel fills. The
 * subclass passes the views positionally in the constructor's order, with the LinearLayout second.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.otp.OtpViewModel;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class OtpEntryBinding extends ViewDataBinding {

    public OtpViewModel mViewModel;

    public final ZTextView titleView;

    public final ZEditTextFinal otpInput;

    public final ZTextView subtitleView;

    public final ZProgressBar progressBar;

    public final ZTextView actionView;

    public OtpEntryBinding(Object dataBindingComponent, View view, int i, ZTextView zTextView, LinearLayout linearLayout2, ZEditTextFinal zEditTextFinal, ZTextView zTextView2, ZProgressBar zProgressBar, ZTextView zTextView3) {
        super(dataBindingComponent, view, i);
        this.titleView = zTextView;
        this.otpInput = zEditTextFinal;
        this.subtitleView = zTextView2;
        this.progressBar = zProgressBar;
        this.actionView = zTextView3;
    }

    public abstract void setViewModel(OtpViewModel otpViewModel);
}
