package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

/**
 * EmailInputWatcher watches changes to the email input field.
 */
public class EmailInputWatcher implements TextWatcher {

  public final ZomatoActivity activity;

  public EmailInputWatcher(ZomatoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Update the login input text and length.
    activity.phoneNumberContent = s.toString().trim();
    // The length comes from the trimmed text, so spaces alone leave it at 0.
    activity.loginInputLength = activity.phoneNumberContent.length();

    // Toggle the login/signup button state based on the input.
    activity.signUpViews.primaryButton.setEnabled(activity.getSignUpButtonState() > 0);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
