package com.application.zomato.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app shortcuts that Splash builds reach the launcher, each only while its rule allows it. */
@RunWith(RobolectricTestRunner::class)
class AppShortcutsTest {

    @Test
    fun theSplashPublishesTheShortcutsThatAreAvailable() {
        val app = RuntimeEnvironment.getApplication()
        // a signed-in user: the bookmarks shortcut needs one
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putString("access_token", "token").commit()
        Robolectric.buildActivity(Splash::class.java).setup()
        val manager = app.getSystemService(ShortcutManager::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.dynamicShortcuts.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shortcuts = manager.dynamicShortcuts.associateBy { it.id }
        // the bookmarks and nearby shortcuts; no city orders online, and the debug drawer is internal only
        assertEquals(setOf(app.getString(com.application.zomato.R.string.shortcut_id_bookmark),
            app.getString(com.application.zomato.R.string.shortcut_id_nearby)), shortcuts.keys)
        val bookmark = shortcuts.getValue(app.getString(com.application.zomato.R.string.shortcut_id_bookmark)).intent!!
        assertEquals(Intent.ACTION_VIEW, bookmark.action)
        assertEquals("zomato://bookmark", bookmark.dataString)
        assertEquals("3dtouch_bookmarks", bookmark.getStringExtra("shortcut_tracking_id"))
        assertTrue(bookmark.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
