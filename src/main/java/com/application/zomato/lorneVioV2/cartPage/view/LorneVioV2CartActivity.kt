/*
 * Hosts the cart screen. onCreate sets up an edge-to-edge status bar and reads the init model from
 * the intent, then adds the cart fragment through a post to the current looper. The fragment is
 * found by tag or built lazily from initData, so initData must be read before the fragment is
 * first touched. A back press first dismisses a visible payment-failure overlay before leaving.
 */
package com.application.zomato.lorneVioV2.cartPage.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import app.utils.HandlerFactory
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import com.zomato.commons.logging.ZCrashLogger

class LorneVioV2CartActivity :
    BaseActivity(),
    LorneVioV2CartFragment.CartInteractionListener {
    companion object
    /**
     * Null until onCreate reads the "init_data" extra; the fragment captures whatever it holds at
     * first access.
     */
    var initData: LorneVioV2InitModel? = null

    /**
     * Reuses a fragment the manager already holds under this tag, as after recreation, instead of
     * building a second copy.
     */
    val fragment by lazy {
        (supportFragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") as? LorneVioV2CartFragment)
            ?: LorneVioV2CartFragment.newInstance(initData)
    }

    fun showCartFragment() {
        supportFragmentManager.let { fragmentManager ->
            if (fragmentManager.findFragmentByTag("ZomatoPayV2CartFragment") == null) {
                fragmentManager.beginTransaction().apply {
                    add(
                        R.id.pageContainer,
                        fragment,
                        "ZomatoPayV2CartFragment"
                    )
                    commit()
                }
            }
        }
    }

    override fun onCartClosed() {
        onBackPressed()
    }

    override fun onCartRefreshed() {
        if (!isFinishing) {
            finish()
        }
    }


    override fun onBackPressed() {
        fragment.apply {
            hideLoading()
            // A visible pg_failure frame is hidden and the press is consumed. Otherwise the view
            // model is told first, then the activity goes back.
            if (view?.findViewById<FrameLayout>(R.id.pg_failure) != null &&
                view?.findViewById<FrameLayout>(R.id.pg_failure)?.visibility == View.VISIBLE) {
                view?.findViewById<FrameLayout>(R.id.pg_failure)?.visibility = View.GONE
            } else {
                cartViewModel?.onBackPressed()
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.clearLightStatusBar(this)
        WindowUtils.setStatusBarColor(this, R.color.sushi_white)
        try {
            val decor = window.decorView
            decor.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        setContentView(R.layout.zomatov2_activity_cart)
        initData = intent.getSerializableExtra("init_data") as? LorneVioV2InitModel
        // With no looper on this thread, the fragment is added at once rather than posted.
        Looper.myLooper()?.let {
            HandlerFactory.createHandler(it).post {
                showCartFragment()
            }
        } ?: showCartFragment()
    }
}
