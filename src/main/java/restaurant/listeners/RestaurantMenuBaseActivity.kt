/*
 * Hosts a menu screen. Subclasses supply the MenuSeeAllFragment through createMenuFragment, and
 * after creation the activity puts it in its container, reusing an instance already attached under
 * the menu tag. When a stored preference flag is on, it hides the action bar and fills a custom
 * header with a back arrow, a title, the restaurant name and a call action. These values come from
 * a bundle nested in the fragment's arguments. Back presses first toggle a call panel whose state
 * is not 0, and a phone number returned through onResult starts a call handler.
 */
package restaurant.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.host.calls.ResultListener
import app.permission.PermissionChecker
import app.ui.FragmentHelper
import app.ui.base.ToolbarActivity
import app.ui.call.RestaurantCallHandler
import app.utils.Prefs
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

abstract class RestaurantMenuBaseActivity : ToolbarActivity(), ResultListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResult(source: Int, phoneNum: String) {
        // The conditions short-circuit in order, so the permission is requested only while the
        // activity is alive, and the phone number is checked only after the permission call
        // returns true.
        if (!this.isFinishing && !this.isDestroyed && PermissionChecker.requestCallPhonePermission(this) && !TextUtils.isEmpty(phoneNum)) {
            RestaurantCallHandler(this, phoneNum, source).execute(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for this request code is passed back to the caller, and this
        // activity closes too.
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        val fragment = FragmentHelper.findFragment(this, "CALL_FRAGMENT_POPUP") as? RestaurantCallFragment
        if (fragment != null && fragment.panelState != 0) {
            fragment.toggleCallPanel()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        setupToolbar("", true, 0, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val fm: FragmentManager = getSupportFragmentManager()
        // After recreation the fragment manager may already hold the menu fragment under this tag.
        // A fragment of another type, or none at all, is replaced by a new one from
        // createMenuFragment.
        var menuFragment = fm.findFragmentByTag("MENU_FRAGMENT_TAG")
        if (menuFragment !is MenuSeeAllFragment) {
            menuFragment = createMenuFragment()
        }
        if (Prefs.getBoolean("is_orp_enabled", false)) {
            var resName: String? = ""
            var resPhoneNumber: String? = null
            var resId = 0
            val frgArgs: Bundle? = menuFragment?.arguments
            val bundleForMenuGallery: Bundle? = frgArgs?.getBundle("BUNDLE_FOR_MENU_GALLERY")
            // If the nested bundle is missing, the name stays empty, the id stays 0 and the phone
            // stays null, which hides the call action below.
            if (menuFragment != null && frgArgs != null && bundleForMenuGallery != null) {
                resName = bundleForMenuGallery.getString("RESTAURANT_NAME", "")
                resId = bundleForMenuGallery.getInt("RESTAURANT_ID")
                resPhoneNumber = bundleForMenuGallery.getString("RESTAURANT_PHONE")
            }
            getSupportActionBar()?.hide()
            val orpHeaderLayout: LinearLayout = findViewById<LinearLayout>(R.id.menuToolbarContainer)
            orpHeaderLayout.setVisibility(View.VISIBLE)
            orpHeaderLayout.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).apply {
                setTextColor(this@RestaurantMenuBaseActivity.getResources().getColor(R.color.sushi_yellow_400))
                setOnClickListener(BackClickListener(this@RestaurantMenuBaseActivity))
            }
            orpHeaderLayout.findViewById<ZTextView>(R.id.pageTitle).setText(getResources().getString(R.string.menu))
            findViewById<ZTextView>(R.id.resName).setText(resName)
            orpHeaderLayout.findViewById<ZIconFontTextView>(R.id.right_action_icon).setText(getResources().getString(R.string.icon_font_call_fill_callin))
            orpHeaderLayout.findViewById<ZTextView>(R.id.right_action_text).setText(getResources().getString(R.string.call_res))
            val rightActionContainer: LinearLayout = findViewById<LinearLayout>(R.id.menuCallLayout)
            // A call listener is attached only when a phone number was found. Otherwise the whole
            // call container is hidden.
            if (resPhoneNumber != null) {
                rightActionContainer.setOnClickListener(
                    MenuCallClickListener(
                        resPhoneNumber,
                        this@RestaurantMenuBaseActivity,
                        rightActionContainer,
                        resId
                    )
                )
            } else rightActionContainer.setVisibility(View.GONE)
        }

        val transaction = fm.beginTransaction()
        // menuFragment cannot be null here, because every path above leaves it as an existing or
        // newly created MenuSeeAllFragment.
        transaction.replace(R.id.container, menuFragment!!, "MENU_FRAGMENT_TAG")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Must return the fragment to show. It is called only when no MenuSeeAllFragment is already
     * attached under the menu tag.
     */
    abstract fun createMenuFragment(): MenuSeeAllFragment
}
