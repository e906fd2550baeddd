/*
 * Keeps the activity's sign-up input length current as the text changes and re-evaluates whether
 * the sign-up primary button may be enabled.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

/**
 * OtpInputWatcher tracks the input length and toggles the submit button.
 */
public class OtpInputWatcher implements TextWatcher {

  public final ZomatoActivity activity;

  public OtpInputWatcher(ZomatoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Surrounding whitespace is trimmed before counting, so an input of only spaces counts as
    // length 0.
    activity.signUpInputLength = s.toString().trim().length();
    activity.signUpViews.primaryButton.setEnabled(activity.getSignUpButtonState() > 0);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
