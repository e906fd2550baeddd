/*
 * Preferences store built on PreferencesBase, named tab_highlight_pref and bound to the
 * application instance. It has one shared instance, created when the companion loads.
 */
package app.home.controls

import android.content.Context
import app.analytics.storage.PreferencesBase
import com.application.zomato.app.ZomatoApp

class TabHighlightPref : PreferencesBase() {

    override fun getContext(): Context = ZomatoApp.getInstance()

    override fun getPreferencesName() = "tab_highlight_pref"

    companion object {
        val instance = TabHighlightPref()
    }
}
