/*
 * Connects the shared OAuth login logic of OauthBaseLoginHelperImpl to a screen: it supplies the
 * network layer and forwards started, failed and succeeded events to the hosting
 * BaseLoginActivity. The context is held through a WeakReference, so the helper does not keep the
 * activity alive. Events that arrive after the activity is collected are dropped.
 */
package app.login.api

import android.app.Activity
import android.content.Context
import login.core.BaseLoginActivity
import login.core.LoginComponents
import app.login.model.FailureData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import java.lang.ref.WeakReference

/**
 * Without a fetcher argument, each helper builds its own LoginApiImpl over a LoginApi2 service
 * created from the client Retrofit manager.
 */
class LoginHelper(
  context: Context? = null,
  fetcher: LoginApi<LoginOTPVerificationResponse> = LoginApiImpl(
    RetrofitHelper.createService(LoginApi2::class.java, LoginComponents.clientRetrofitManager)
  )
) : OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>(fetcher) {

  constructor(activity: Activity) : this(context = activity)

  private var context: WeakReference<Context>? = null

  override fun onLoginFailed(source: LoginSource, failureData: FailureData) {
    // Events whose context is gone or is not a BaseLoginActivity are ignored.
    source?.let {
      (context?.get() as? BaseLoginActivity<*>)?.onLoginFailed(source,failureData)
    }
  }

  override fun onLoginStarted(source: LoginSource) {
    source?.let {
      (context?.get() as? BaseLoginActivity<*>)?.onLoginStarted(source)
    }
  }

  override fun onLoginSucceeded(source: LoginSource, loginDetails: LoginDetails?) {
    if (loginDetails != null) {
      (context?.get() as? BaseLoginActivity<*>)?.onLoginSucceeded(source,loginDetails)
    }
  }

  /**
   * GlobalScope is not tied to the activity, so launched work keeps running after the activity
   * finishes.
   */
  override val coroutineScope: CoroutineScope
    get() = GlobalScope

  /**
   * This block must stay below the context property: initializers run in order, so if it were
   * placed above, the null initializer would overwrite the reference.
   */
  init {
    if (context != null) {
      this@LoginHelper.context = WeakReference<Context>(context)
    }
  }

}
