/*
 * On click, asks the activity to send an OTP, then logs a send_otp tap tagged with the activity's
 * current sourceKey.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

/**
 * SendOtpClickListener2 listens to clicks on buttons that send OTP.
 */
public class SendOtpClickListener2 implements View.OnClickListener {
  public final ZomatoActivity activity;

  public SendOtpClickListener2(ZomatoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.sendOtp();
    LoginAnalytics.INSTANCE.logLoginPageFeatureTapped("send_otp", activity.sourceKey);
  }
}
