/*
 * Hosts the order history page in a single-fragment container. createIntent stores the page type
 * under the "extra" key and uses "nutrition" when the type is null. onCreate reads that type back
 * and finishes at once if it is missing. Otherwise it adds a GenericOrderHistoryFragment built
 * with that type under a fixed tag.
 */
package com.zomato.library.nutrition.pages.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R

class GenericOrderHistoryActivity : BaseActivity() {

    companion object {
        fun createIntent(activity: Activity, pageType : String?) : Intent {
            val intent = Intent(activity, GenericOrderHistoryActivity::class.java)
            intent.putExtra("extra", pageType ?: "nutrition")
            return  intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        val pageType: String? = intent.getStringExtra("extra")
        if (pageType == null) {
            finish()
            return
        }

        // When the system recreates the activity it restores a fragment with this tag, so
        // returning here avoids stacking a second copy over it.
        var fragment = supportFragmentManager.findFragmentByTag("GenericOrderHistoryFragment")
        if (fragment is GenericOrderHistoryFragment)
            return
        fragment =GenericOrderHistoryFragment.newInstance(pageType)
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "GenericOrderHistoryFragment")
                .commit()
    }
}
