/*
 * Shows one GiftingFragment full screen and passes activity events on to it. onCreate adds the
 * fragment under the tag "GiftingFragment" and hands it the launching intent's extras. Activity
 * results go to each added fragment. Back presses are offered to the fragment first. Bottom-sheet
 * form results are saved through the fragment's view model.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import welvetro.internal.BottomSheetCallback
import app.ui.base.ToolbarActivity
import app.ui.WindowUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.WelveTroData
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.utils.ViewUtils
import app.fragment.transaction.FragmentTransactionBuilder

class GiftFSEActivity : ToolbarActivity(), BottomSheetCallback {
    var extras: Bundle? = null

    companion object {}

    enum class Source {
        O2_CRYSTAL, O2_CART, DEEPLINK
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity cannot tell which fragment started the request, so it passes the result to
        // each fragment that is still added.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val fragment: ZomatoFragment? = supportFragmentManager.findFragmentById(R.id.fragment) as? ZomatoFragment
        // The default back action runs only when the hosted fragment returns false, meaning it did
        // not use the press itself.
        if (fragment != null && !fragment.handleBackPressed()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gifting_for_someone)
        WindowUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        extras = intent?.extras
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("GiftingFragment") == null) {
            FragmentTransactionBuilder(supportFragmentManager).apply {
                addOperation(
                    R.id.fragment,
                    GiftingFragment.newInstance(extras),
                    "GiftingFragment",
                    1
                )
                commit()
            }
        }
    }

    //GENBS callbacks
    override fun onSheetDismissed() {
    }

    override fun onSheetData(isSuccess: Boolean, data: WelveTroData?) {
    }

    override fun onFormResults(results: HashMap<String, String?>) {
        val message = results["message_text"]
        val packingid = results["message_id"]
        // This returns only when both keys are missing or null. If just one is present,
        // saveMessage receives the other one as null.
        if (message == null && packingid == null) return
        (supportFragmentManager.findFragmentById(R.id.fragment) as? GiftingFragment)?.viewModel?.saveMessage(
            packingid, message
        )
    }
}
