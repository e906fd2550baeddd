/*
 * Declares an abstract binding for a form built around a ZOtpEditText. The form also has title,
 * subtitle, resend, timer, error and help ZTextViews, a ZProgressBar and a ZUKButton, all inside a
 * LinearLayout. The state to show is a BlockerViewState kept in viewState and supplied through
 * setViewState.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.blocker.ui.BlockerViewState;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.lib.atom.ZOtpEditText;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class OtpVerificationBinding extends ViewDataBinding {
    
    public final ZUKButton submitButton;
    
    public final LinearLayout container;
    
    public final ZTextView errorText;
    
    public final ZTextView helpText;
    
    public final ZOtpEditText otpEditText;
    
    public final ZProgressBar progressBar;
    
    public final ZTextView resendText;
    
    public final ZTextView subtitleText;
    
    public final ZTextView timerText;
    
    public final ZTextView titleText;
    
    /**
     * Assigned only through setViewState in the subclass.
     */
    public BlockerViewState viewState;

    /**
     * Arguments are stored in this order: title, container, subtitle, input field, resend, timer,
     * progress bar, error, submit button and help text. The subclass must pass its views in that
     * order.
     */
    public OtpVerificationBinding(Object obj, View view, int i, ZTextView zTextView, LinearLayout linearLayout, ZTextView zTextView2, ZOtpEditText zOtpEditText, ZTextView zTextView3, ZTextView zTextView4, ZProgressBar zProgressBar, ZTextView zTextView5, ZUKButton zukButton, ZTextView zTextView7) {
        super(obj, view, i);
        this.titleText = zTextView;
        this.container = linearLayout;
        this.subtitleText = zTextView2;
        this.otpEditText = zOtpEditText;
        this.resendText = zTextView3;
        this.timerText = zTextView4;
        this.progressBar = zProgressBar;
        this.errorText = zTextView5;
        this.submitButton = zukButton;
        this.helpText = zTextView7;
    }

    public abstract void setViewState(BlockerViewState blockerViewState);
}
