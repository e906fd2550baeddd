/*
 * Fetches page data when the screen is created, then shows either a plan fragment or a membership
 * fragment in one container, depending on the view type that comes back. onCreate reads the
 * serialized init model from the intent, binds the views and starts the fetch. The fetch runs on
 * the IO dispatcher and switches to the main thread to swap fragments and overlays. Most location,
 * login and gold-plan callbacks are passed on to a communicator that holds a weak reference to
 * this activity. The pending post-login callback is stored when login opens and cleared on a
 * failed login result, on init-model updates and on destruction.
 */
package com.application.zomato.pro.homepage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.bridge.AppUtils
import app.cyratix.redirect.CartRedirectPresenter
import app.pro.homepage.data.ProHomePageApi
import app.pro.homepage.data.ProHomePageRepository
import app.pro.homepage.view.HomePageCloseListener
import app.pro.network.ProService
import app.pro.membership.overlay.ProNitroOverlays
import app.location.core.LocationChangeListener
import app.location.core.LocationListenerRegistry
import app.renvilin.LoginCallback
import app.menucart.gold.GoldPlanListener
import app.location.MessageCallback
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import app.ui.WindowUtils
import app.session.LoginStateListener
import app.session.WalletViewModel as RvItemData
import app.feedback.api.UserLoginListener
import com.application.zomato.R
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ProHomePageActivity : BaseActivity(), MessageCallback,
    ComponentLocator, CoroutineScope, ProPlanPageFragment.PlanPageHost,
    ProMembershipFragment.HomePageDataProvider,
    LocationListenerRegistry,
    LoginCallback,
    RvItemData,
    CartRedirectPresenter.CartView,
    GoldPlanListener,
    LoginStateListener {

    companion object {
        /**
         * The model goes under the same "init_model" key that onCreate reads back, so both keys
         * must change together, and the model must stay Serializable.
         */
        fun createIntent(context: Context, initModel: ProHomePageInitModel): Intent {
            return Intent(context, ProHomePageActivity::class.java).apply {
                this.putExtras(Bundle().apply {
                    putSerializable("init_model", initModel)
                })
            }
        }
    }

    private var backButton: ZIconFontTextView? = null
    private var loadingView: View? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Set by showWithContext before login opens. onBackClicked runs it once with this activity;
     * otherwise it is dropped.
     */
    private var postLoginCallback: ((Context) -> Unit)? = null
    /**
     * Written from the IO coroutine and read by fragments through getHomePageData(). It stays null
     * until the first fetch succeeds, and a failed retry leaves the earlier value in place.
     */
    private var homePageData: ProHomePageData? = null
    /**
     * onCreate gives it only a weak reference to this activity, so holding the communicator does
     * not keep a destroyed activity reachable.
     */
    private val communicator = OldPlanPageFragmentCommunicatorImpl()

    // A failed fetch must leave the scope alive, so that its handler can still put up the retry.
    private val job = SupervisorJob()
    /**
     * Coroutines launched here start on the IO dispatcher, so UI work must be wrapped in
     * withContext(Dispatchers.Main) or launched on Main, as getHomePageData does.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Created with the activity, before onCreate runs, and used only by the page fetch.
     */
    private val apiService = RetrofitHelper.createService(ProService::class.java)
    private val repository : ProHomePageApi = ProHomePageRepository(apiService)

    override fun showError(title: String) {
        communicator.showError(title)
    }

    override fun onMessage(identifier: String) {
        finish()
    }

    override fun showcaseClicked() {
        communicator.showcaseClicked()
    }

    private fun getHomePageData(initModel: ProHomePageInitModel) {
        // Catches a failure in the fetch or in the fragment switch below and logs it. It then puts
        // up a retry overlay on the main thread whose action calls this method again with the same
        // model, so retries can repeat without limit.
        val handler = CoroutineExceptionHandler { _, exception ->
            ZCrashLogger.logException(exception)
            launch(Dispatchers.Main) {
                overlay?.setItem(ProNitroOverlays.retryOverlay {
                    getHomePageData(initModel)
                })
            }
        }

        // Shows loading again, which replaces the retry overlay when this method is called from a
        // retry.
        overlay?.setItem(ProNitroOverlays.loadingOverlay())
        launch(handler) {
            // Copies the deeplink params into a new HashMap, and a null map becomes an empty one,
            // so the repository always gets a non-null map.
            val deeplinkParams = initModel.deeplinkParams?.let { deeplinkParams ->
                HashMap<String, String>().apply { putAll(deeplinkParams) }
            } ?: HashMap()
            homePageData = repository.fetchHomePage(deeplinkParams)

            withContext(Dispatchers.Main) {
                backButton?.setTextColor(resources.getColor(R.color.black))

                // Any value other than "plan" or "member", including a null response or a null
                // view type, is handled like a failure and shows the retry overlay.
                when (homePageData?.viewType) {
                    "plan" -> {
                        val fragment = ProPlanPageFragment.newInstance(initModel)
                        supportFragmentManager.beginTransaction().run {
                            replace(R.id.fragmentContainer, fragment, "ProPlanPageFragment")
                            commitAllowingStateLoss()
                        }
                    }
                    "member" -> {
                        // The loader is made visible before the membership fragment takes over. In
                        // this activity it is hidden only in onCreate.
                        loadingView?.isVisible = true
                        val fragment = createMembershipFragment(initModel)
                        supportFragmentManager.beginTransaction().run {
                            // Uses the same container and tag as updateInitModel, so both paths
                            // put the membership fragment in the same place.
                            replace(R.id.fragmentContainer, fragment, "GoldPlanPageV15Fragment")
                            commitAllowingStateLoss()
                        }
                    }
                    else -> {
                        overlay?.setItem(ProNitroOverlays.retryOverlay {
                            getHomePageData(initModel)
                        })
                        return@withContext
                    }
                }
                // This runs only after the plan and member branches; the else branch returns
                // early so the retry overlay stays visible.
                overlay?.setItem(ProNitroOverlays.emptyOverlay())
            }
        }
    }

    /**
     * The model goes under "initModel", a different key from the "init_model" extra used for the
     * activity intent.
     */
    private fun createMembershipFragment(initModel: ProHomePageInitModel): ProMembershipFragment {
        val fragment = ProMembershipFragment()
        val bundle = Bundle()
        bundle.putSerializable("initModel", initModel)
        fragment.arguments = bundle
        return fragment
    }

    override fun addLocationListener(observer: LocationChangeListener) {
        communicator.addLocationListener(observer)
    }

    override fun addUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        communicator.addUserLoginCallback(userLoggedInCallBack)
    }

    override fun removeLocationListener(observer: LocationChangeListener) {
        communicator.removeLocationListener(observer)
    }

    /**
     * The shouldStartRenvilin flag is not read here. The stored callback waits until onBackClicked
     * runs it, or until onActivityResult, updateInitModel or onDestroy clears it.
     */
    override fun showWithContext(onPostLogin: ((Context) -> Unit)?, shouldStartRenvilin: Boolean?) {
        postLoginCallback = onPostLogin
        AppUtils.openLoginScreen(true, this, "GoldPlanPage")
    }

    override fun postLoginHandlingFinished() {
        communicator.postLoginHandlingFinished()
    }

    override fun removeUserLoginCallback(userLoggedInCallBack: UserLoginListener) {
        communicator.removeUserLoginCallback(userLoggedInCallBack)
    }

    // Runs and clears the pending post-login callback while the activity is still alive.
    override fun onBackClicked() {
        val activity = this.takeUnless { isFinishing || isDestroyed }
        if (activity != null) {
            postLoginCallback?.invoke(activity)
            postLoginCallback = null
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it drops any pending
     * post-login callback and rebuilds the membership fragment with the new model.
     */
    override fun updateInitModel(initModel: ProHomePageInitModel) {
        val activity = this.takeUnless {
            isFinishing || isDestroyed
        }
        if (activity != null) {
            postLoginCallback = null
            loadingView?.isVisible = true

            val fragment = createMembershipFragment(initModel)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragmentContainer, fragment, "GoldPlanPageV15Fragment")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns whatever the last successful fetch stored, or null before that.
     */
    override fun getHomePageData(): ProHomePageData? {
        return homePageData
    }

    override fun postLoginHandlingStarted() {
        communicator.postLoginHandlingStarted()
    }

    override fun onUserLogin() {
        communicator.onUserLogin()
    }

    // Only MessageCallback lookups are served by this activity.
    override fun <T> get(clazz: Class<T>): T? {
        // isAssignableFrom also matches supertypes of MessageCallback. For example,
        // get(Any::class.java) returns this activity as well, while an unrelated class yields
        // null.
        if (clazz.isAssignableFrom(MessageCallback::class.java)) {
            return this as T
        }

        return null
    }

    override fun onGoldPlanUpdated(restId: Int, goldPlanResult: GoldPlanResult) {
        communicator.onGoldPlanUpdated(restId, goldPlanResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 19993, a RESULT_OK re-tracks the page view only when a
        // ProPlanPageFragment is found under its tag. Any other result code drops the pending
        // post-login callback.
        if (requestCode == 19993) {
            if (resultCode == RESULT_OK) {
                val fragmentByTag =
                    supportFragmentManager.findFragmentByTag("ProPlanPageFragment")

                (fragmentByTag as? ProPlanPageFragment)?.viewModel?.trackPageView()
            } else {
                postLoginCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the fetch starts, so the communicator can reach this activity when callbacks
        // are passed on.
        communicator.activityRef = WeakReference(this)
        setContentView(R.layout.pro_plan_page)
        val initModel =
            intent.getSerializableExtra("init_model") as? ProHomePageInitModel
        // Without a model, no views are bound and nothing is fetched, and the activity closes at
        // once.
        if (initModel != null) {
            backButton = findViewById(R.id.icon_back)
            loadingView = findViewById(R.id.loader_layout)
            overlay = findViewById(R.id.overlay_container)
            backButton?.setOnClickListener(HomePageCloseListener(this))
            // The loader starts hidden, and the overlay shows loading until the fetch resolves.
            loadingView?.isGone = true
            overlay?.setItem(ProNitroOverlays.loadingOverlay())

            WindowUtils.clearLightStatusBar(this)
            WindowUtils.setStatusBarColor(this, R.color.sushi_grey_100)

            getHomePageData(initModel)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        postLoginCallback = null
        // Cancels the SupervisorJob behind this scope, which cancels any fetch or overlay
        // coroutine still pending from getHomePageData.
        cancel()
    }
}
