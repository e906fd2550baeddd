/*
 * Callback for UserManager.getCachedUser that sets the given login type on the cached user and
 * stores the user back in the cache; with no cached user it does nothing, and it always returns
 * null.
 */
package app.settings.account.password.callbacks;

import com.application.zomato.data.User;
import com.application.zomato.settings.account.changePassword.activities.ChangePasswordActivity;
import com.application.zomato.user.usermanager.UserManager;

import kotlin.jvm.functions.Function1;

public class UpdateLoginTypeLambda
    implements Function1 {

  public final String loginType;

  public UpdateLoginTypeLambda(ChangePasswordActivity activity, String loginType) {
    this.loginType = loginType;
  }

  @Override
  public Object invoke(Object o) {
    User currentUser = (User) o;
    if (currentUser != null) {
      currentUser.setLoginType(loginType);
      UserManager.INSTANCE.updateUserInCache(currentUser);
    }
    return null;
  }
}
