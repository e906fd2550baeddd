/*
 * A Robolectric test checks that the change-email screen shows a text line ending with the help
 * address as its only clickable span. It then checks that clicking the span starts a SENDTO mail
 * intent for that address. A handler for the mail intent is registered on the shadow package
 * manager before the click.
 */
package com.application.zomato.settings.account.activities

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeEmailActivityTest {

    /**
     * Collects every TextView in the tree depth-first; a group contributes only its descendants.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theContactLinkOpensTheMailAppOnTheHelpAddress() {
        val activity = Robolectric.buildActivity(ChangeEmailActivity::class.java).setup().get()
        val line = textViews(activity.window.decorView).firstOrNull { it.text.endsWith("help@zomato.com") }
        assertNotNull(line)
        val text = line!!.text as Spanned
        // Exactly one clickable span must exist, and its start must equal the text length minus
        // the address length, so only the address is the link.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(text.length - "help@zomato.com".length, text.getSpanStart(link))

        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@zomato.com"))
        // Registers a handler so the SENDTO intent resolves on the shadow package manager when the
        // span is clicked.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail.app"; name = "Compose" }
        })
        link.onClick(line)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals(Uri.parse("mailto:help@zomato.com"), started.data)
    }
}
