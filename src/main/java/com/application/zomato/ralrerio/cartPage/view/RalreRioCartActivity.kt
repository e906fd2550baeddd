/*
 * Shows the cart fragment as a dialog over a base layout, and only to logged-in users. onCreate
 * either shows the fragment or opens login. On a result with request code 19993, onActivityResult
 * shows the fragment if the user is now logged in, or else closes the activity. The init model
 * moves from the launching intent built by createIntent into the fragment's arguments under the
 * same key, and the activity finishes once the fragment reports dismissal.
 */
package com.application.zomato.ralrerio.cartPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bridge.AppUtils
import app.location.CurrencyFormatter
import app.ui.WindowUtils
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.application.zomato.ralrerio.cartPage.data.RalreRioCartInitModel

class RalreRioCartActivity : BaseActivity(), RalreRioCartFragment.DismissListener {

    fun showCartFragment() {
        // A missing or wrongly typed extra yields null, which is still passed into the fragment's
        // arguments.
        val initModel = intent.getSerializableExtra(
            "init_model"
        ) as? RalreRioCartInitModel
        // The tag check stops a second fragment from being added when showCartFragment runs again
        // while one is already attached.
        if (supportFragmentManager.findFragmentByTag("RalreRioCartFragment") !is RalreRioCartFragment) {
            RalreRioCartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                }
            }.show(
                supportFragmentManager,
                "RalreRioCartFragment"
            )
        }
    }

    override fun onDismissed() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the flow opened in onCreate when the user check fails
        if (requestCode == 19993) {
            if (CurrencyFormatter.isLoggedIn()) {
                showCartFragment()
            } else if (!isFinishing) {
                finish()
            }
        }
    }

    public override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(R.layout.layout_feeding_india_cart_base)
        WindowUtils.setStatusBarColor(this, R.color.color_primary_dark)
        if (CurrencyFormatter.isLoggedIn()) {
            showCartFragment()
        } else {
            AppUtils.openLoginScreen(true, this, null)
        }
    }

    companion object {
        fun createIntent(context: Context, initModel: RalreRioCartInitModel): Intent {
            val intent = Intent(context, RalreRioCartActivity::class.java)
            intent.putExtra("init_model", initModel)
            return intent
        }
    }
}
