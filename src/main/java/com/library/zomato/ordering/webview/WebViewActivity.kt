/*
 * Hosts a WebViewFragment that loads a URL from the intent, under one of two toolbar styles chosen
 * by the opaque_toolbar extra. In opaque mode a standard ZToolBar shows the title. Otherwise the
 * status bar turns translucent and a custom toolbar starts fully transparent, then fades in as the
 * fragment reports scrolling through onScrolled. readIntentExtras must run before the toolbar
 * branch in onCreate. The fade range depends on getHeaderHeight, which subclasses may override.
 */
package com.library.zomato.ordering.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.iconFonts.IconFont
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils
import app.ui.base.ToolbarBackClickListener as BackClickListener
import app.ui.base.ToolbarBackClickListener
import app.ui.base.ToolbarActivity

open class WebViewActivity : ToolbarActivity(), WebViewFragment.HostCallbacks {
    private var toolbarDummy: View? = null
    private var gradientStatusBar: View? = null

    private var actionbarBackground: View? = null
    private var backIcon: IconFont? = null
    private var toolbarHeading: TextView? = null
    /**
     * Header height minus primary action bar height; set only in translucent mode when a support
     * action bar exists, otherwise it stays 0.
     */
    private var scrollRange: Int = 0
    /**
     * Defaults to true when extras exist but lack the key; if the intent has no extras at all, it
     * keeps this false initializer and the translucent toolbar is used.
     */
    protected var opaqueToolbar: Boolean = false
    private var title: String? = null

    /**
     * Fading is skipped in opaque mode, where the custom toolbar views are never looked up.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        if (!opaqueToolbar) {
            updateToolbarAlpha(dy)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zomato_webview_observable_toolbar_activity)

        // Must come before the toolbar branch below, which reads opaqueToolbar and title.
        readIntentExtras()

        val zToolBar = this.findViewById<ZToolBar>(R.id.z_toolbar)
        if (opaqueToolbar) {
            zToolBar.setTitleString(this.title)
            zToolBar.setOnLeftIconClickListener(ToolbarBackClickListener(this))
            applyDefaultColors(zToolBar)
            zToolBar.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.GONE
        } else {
            ViewUtils.makeStatusBarTranslucent(window)
            ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)

            zToolBar.visibility = View.GONE
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.VISIBLE

            toolbarDummy = findViewById(R.id.view_toolbar_dummy)

            gradientStatusBar = findViewById(R.id.view_toolbar_gradient_status_bar)
            toolbarHeading = findViewById(R.id.toolbar_heading)
            actionbarBackground = findViewById(R.id.actionbar_background)
            backIcon = findViewById(R.id.back_icon)
            backIcon?.setOnClickListener(BackClickListener(this))

            // If toolbar classes fail to load, the error is logged and the rest of the header
            // setup is skipped, but the web fragment is still loaded below.
            try {
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                setSupportActionBar(toolbar)

                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.setDisplayShowHomeEnabled(false)

                    // Caught separately so a failure here is logged without skipping the remaining
                    // action bar settings.
                    try {
                        actionBar.setDisplayShowTitleEnabled(false)
                    } catch (t: Throwable) {
                        ZCrashLogger.logException(t)
                    }

                    actionBar.setDisplayShowCustomEnabled(false)
                    actionBar.setDisplayUseLogoEnabled(false)
                    actionBar.setDisplayHomeAsUpEnabled(false)
                    actionBar.setHomeButtonEnabled(false)

                    val actionbarPrimaryHeight: Int =
                        resources.getDimensionPixelOffset(R.dimen.actionbar_primary_height)
                    // Example: a 300px header with a 100px action bar gives a 200px fade range.
                    scrollRange = getHeaderHeight() - actionbarPrimaryHeight

                    ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)
                    val statusBarHeight = ViewUtils.getStatusBarHeight(this)
                    // Start transparent; updateToolbarAlpha raises these as scrolling proceeds.
                    toolbarHeading?.alpha = 0f
                    actionbarBackground?.alpha = 0f
                    // Both placeholder views are sized to the status bar height measured above.
                    toolbarDummy?.layoutParams?.height = statusBarHeight

                    val textLayoutParams = gradientStatusBar?.layoutParams
                    textLayoutParams?.height = statusBarHeight

                    // The shadow stays on while the toolbar is transparent; updateToolbarAlpha
                    // turns it off once the fade completes.
                    backIcon?.setShadowOnIconfont(true)
                }
            } catch (e: NoClassDefFoundError) {
                ZCrashLogger.logException(e)
            }
        }

        loadWebFragment(savedInstanceState)
    }

    open fun loadWebFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already added, and adding here would put a second one in the container.
        if (savedInstanceState == null) {
            val extras = intent?.extras
            if (extras != null) {
                // A missing url becomes an empty string; with no extras at all, no fragment is
                // added.
                val url = extras.getString("url", "")
                val webViewFragment = WebViewFragment()
                val args = Bundle()
                args.putString("url", url)
                webViewFragment.arguments = args
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.fragment_container, webViewFragment)
                transaction.commit()
            }
        }
    }

    override fun onClose() {
        finish()
    }

    open fun readIntentExtras() {
        val extras = intent?.extras ?: return

        opaqueToolbar = extras.getBoolean("opaque_toolbar", true)
        // Bundle.getString with a default also returns "" when the stored title is null, which
        // newIntent stores when no title is given.
        title = extras.getString("title", "")
    }

    open fun getHeaderHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.restaurant_header_height)
    }

    /**
     * Alpha rises linearly over the first half of scrollRange, using scroll exactly as onScrolled
     * passes it, and is 1 from there on. Example with scrollRange 200: scroll 50 gives 50/100 =
     * 0.5; scroll 100 gives 1.0, so alpha stays 1 and the back icon shadow turns off; scroll 250
     * takes the else branch and sets all three to 1.
     */
    open fun updateToolbarAlpha(scroll: Int) {
        var toolbarAlpha = 1f
        if (scroll <= scrollRange) {
            // Added on every in-range call; it makes the window draw the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val newAlpha = scroll.toFloat() / (scrollRange / 2).toFloat()
            if (newAlpha >= 1) {
                // The shadow is toggled only when its state differs, so repeated scroll events do
                // not reapply it.
                if (backIcon != null && backIcon!!.shadowOnIconFont) {
                    backIcon!!.setShadowOnIconfont(false)
                }
            } else {
                if (backIcon != null && !backIcon!!.shadowOnIconFont) {
                    backIcon!!.setShadowOnIconfont(true)
                }
                toolbarAlpha = newAlpha
            }
            toolbarDummy?.alpha = toolbarAlpha
            toolbarHeading?.alpha = toolbarAlpha
            actionbarBackground?.alpha = toolbarAlpha
        } else {
            toolbarDummy?.alpha = 1f
            toolbarHeading?.alpha = 1f
            actionbarBackground?.alpha = 1f
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context, url: String, title: String? = null, opaqueToolbar: Boolean = true
        ): Intent {
            // Always targets WebViewActivity itself, not a subclass. All three extras are written,
            // so readIntentExtras always finds an extras bundle.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("opaque_toolbar", opaqueToolbar)
            return intent
        }
    }
}
