/*
 * Acts as a pass-through: on creation it opens the deeplink from SearchDeeplinkConfig and finishes
 * at once, so it never stays on screen.
 */
package com.application.zomato.search

import android.os.Bundle
import android.os.PersistableBundle

import app.ui.base.BaseActivity
import app.search.fragment.listeners.SearchDeeplinkConfig
import app.common.ui.utils.web.UrlOpener

class SearchRestaurantListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // No content is shown; this activity only forwards to a deeplink
        setContentView(null)

        UrlOpener.openUrl(SearchDeeplinkConfig.getDineoutDeeplink(), this, null)

        // Finishing right after opening the link means going back does not return here.
        finish()
    }

}
