/*
 * Hosts SeeAllHelperFragment in a single container and hands it the intent extras unchanged as
 * arguments. Two extras flags, IS_BOTTOM_SHEET_MODE and flow_orp, choose the chrome: a plain
 * action bar, a hidden action bar, or a custom header with back and call actions. The activity
 * acts as the fragment's CloseListener, finishing itself when asked to close. Back presses first
 * close an open call panel, and dial requests from the panel go through onResult, which checks the
 * call permission before dialing.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.host.callbacks.EmptyRestaurantInteractor
import app.host.callbacks.RestaurantInteractor
import app.host.calls.RestaurantInteractorProvider
import app.host.calls.ResultListener
import restaurant.contact.BackClickListener
import restaurant.contact.CallRestaurantClickListener
import app.permission.PermissionChecker
import app.ui.base.BaseActivity
import app.ui.FragmentHelper
import app.ui.WindowUtils
import app.ui.call.RestaurantCallHandler
import com.application.zomato.R
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class SeeAllHelperActivity :
    BaseActivity(),
    SeeAllHelperFragment.CloseListener,
    ResultListener,
    RestaurantInteractorProvider {

    /**
     * Assigned once in onCreate; the toolbar callbacks return early while it is null or not yet
     * added.
     */
    private var fragment: SeeAllHelperFragment? = null
    /**
     * Both flags are read only from the extras in onCreate; with no extras both stay false and the
     * plain action bar flow is used.
     */
    private var isBottomSheetMode = false
    private var isOrpFlow = false

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_single_fragment_holder)

        intent?.extras?.let { extras ->
            isBottomSheetMode = extras.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            isOrpFlow = extras.getBoolean("flow_orp", false)

            // The custom header appears only for flow_orp without bottom sheet mode; with both
            // flags true the action bar is hidden and no header is shown.
            if (isOrpFlow && !isBottomSheetMode) {
                setupOrpHeader(extras)
            }
        }

        // Configure the action bar for the plain flow; hide it for bottom sheet mode or ORP flow
        if (!isBottomSheetMode && !isOrpFlow) {
            supportActionBar?.title = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.elevation = 0f
            WindowUtils.clearLightStatusBar(this)
            window.statusBarColor = -1
        } else if (isBottomSheetMode || isOrpFlow) {
            supportActionBar?.hide()
        }

        // Create fragment and pass extras as arguments
        fragment = SeeAllHelperFragment().apply {
            // The same Bundle is passed, so the fragment reads the same keys
            // (IS_BOTTOM_SHEET_MODE, flow_orp, ITEMS and the header strings).
            arguments = intent?.extras
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment as SeeAllHelperFragment, null)
        // commitAllowingStateLoss commits even after the state has been saved, at the cost of the
        // transaction not being kept if state is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun setupOrpHeader(extras: Bundle) {
        // The header views live in the activity layout; each cast below throws ClassCastException
        // if the view is of another type.
        val orpHeader = findViewById<LinearLayout>(R.id.headerSection)
        orpHeader.visibility = View.VISIBLE

        // Back Button
        val backButton = orpHeader.findViewById<View>(R.id.toolbar_arrow_back)
        (backButton as ZIconFontTextView).apply {
            setTextColor(this@SeeAllHelperActivity.resources.getColor(R.color.sushi_black))
            setOnClickListener(BackClickListener(this@SeeAllHelperActivity))
        }

        // Title
        val titleTextView = orpHeader.findViewById<View>(R.id.pageTitle)
        (titleTextView as ZTextView).text = extras.getString("PAGE_TITLE", "")

        // Subtitle
        val subtitleTextView = findViewById<View>(R.id.pageSubTitle)
        (subtitleTextView as ZTextView).text = extras.getString("RESTAURANT_NAME", "")

        // Call Actions setup
        val callIconView = orpHeader.findViewById<View>(R.id.right_action_icon)
        (callIconView as ZIconFontTextView).text = resources.getString(R.string.icon_font_phone_v2)

        val callTitleView = orpHeader.findViewById<View>(R.id.right_action_text)
        (callTitleView as ZTextView).text = resources.getString(R.string.call_us)

        val callLayout = findViewById<LinearLayout>(R.id.call_container)
        val phoneNumber = extras.getString("res_phone")
        // getInt returns 0 when res_id is absent.
        val resId = extras.getInt("res_id")

        // Without a res_phone extra the call area is hidden rather than left inert.
        if (phoneNumber != null) {
            callLayout.setOnClickListener(
                CallRestaurantClickListener(
                    phoneNumber, 
                    this, 
                    callLayout, 
                    resId
                )
            )
        } else {
            callLayout.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through onBackPressed so an open call panel is closed before
                // the page is left.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun hideCollapsingToolbar(offsetFrom: Float, offsetTo: Float, expanded: Boolean, animated: Boolean, fromUser: Boolean) {
        // requireView would throw if the fragment had no view, so this returns silently when the
        // fragment is null or not added.
        val addedFragment = fragment?.takeIf { it.isAdded } ?: return
        val collapsingToolbarView = addedFragment.requireView().findViewById<View>(R.id.collapsingToolbarView)
        collapsingToolbarView.visibility = View.INVISIBLE
    }

    override fun setCollapsingToolbarVisible(visible: Boolean) {
        if (!visible) {
            val addedFragment = fragment?.takeIf { it.isAdded } ?: return
            val collapsingToolbarView = addedFragment.requireView().findViewById<View>(R.id.collapsingToolbarView)
            collapsingToolbarView.visibility = View.VISIBLE
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onBackPressed() {
        // A RestaurantCallFragment under this tag with a non-zero panelState consumes the back
        // press by toggling its panel; with panelState 0 or no such fragment the default back
        // handling runs.
        val callFragment: Fragment? = FragmentHelper.findFragment(this, "CALL_FRAGMENT_POPUP")
        (callFragment as? RestaurantCallFragment)?.let {
            it.takeIf { it.panelState != 0 }?.let {
                it.toggleCallPanel()
                return
            }
        }
        super.onBackPressed()
    }

    /** The call panel's interactor: a tapped number goes to [onResult], which dials it. */
    override fun getRestaurantInteractor(): RestaurantInteractor = object : RestaurantInteractor by EmptyRestaurantInteractor() {
        // A null phone becomes an empty string, which onResult ignores.
        override fun callRestaurant(resId: Int, phone: String?) = onResult(resId, phone.orEmpty())
    }

    override fun onResult(restaurantId: Int, phoneNum: String) {
        // act is null once the activity is finishing or destroyed, so no permission request or
        // dial starts then.
        val act = if (!isFinishing and !isDestroyed) this else null
        // Dialing proceeds only when requestCallPhonePermission returns true; otherwise this call
        // does nothing further.
        if (act != null && PermissionChecker.requestCallPhonePermission(act)) {
            if (!TextUtils.isEmpty(phoneNum)) {
                RestaurantCallHandler(act, phoneNum, restaurantId).execute(null)
            }
        }
    }
}
