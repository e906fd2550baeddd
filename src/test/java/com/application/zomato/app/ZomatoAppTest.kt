/*
 * Checks that the application Robolectric creates from the manifest has already registered itself:
 * ZomatoApp.getInstance() and CoreKit's api both return it, and ResourceUtils resolves app_name to
 * the same string the application does.
 */
package com.application.zomato.app

import app.utils.ResourceUtils
import com.application.zomato.R
import com.zomato.commons.common.CoreKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZomatoAppTest {

    @Test
    fun theManifestsApplicationStartsTheKitsBeforeAnyScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, ZomatoApp.getInstance())
        assertSame(app, CoreKit.getInstance().api)
        assertEquals(app.getString(R.string.app_name), ResourceUtils.getString(R.string.app_name))
    }
}
