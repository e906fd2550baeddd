/*
 * Wraps the four listing parameters into launch-intent extras and starts the activity with them.
 * On creation the activity reads the header title for its toolbar, whose click handler finishes
 * the activity. It then attaches a ValdaLorFragment to the root container, and that fragment reads
 * the same extra keys back from its arguments.
 */
package com.application.zomato.user.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.application.zomato.R
import app.ui.base.ToolbarActivity

/**
 * Hosts a single ValdaLorFragment and passes the launching intent's extras through as that
 * fragment's arguments.
 */
class ValdaLorActivity : ToolbarActivity() {

    companion object {
        /**
         * Extra keys written here must match the keys ValdaLorFragment reads from its
         * arguments; renaming one side silently yields null.
         */
        fun createIntent(
            context: Context?,
            url: String?,
            postBackParams: String?,
            headerTitle: String?,
            postBody: String?
        ): Intent {
            val intent = Intent(context, ValdaLorActivity::class.java)
            intent.putExtra("GENERIC_URL", url)
            intent.putExtra("GENERIC_POST_BACK_PARAMS", postBackParams)
            intent.putExtra("GENERIC_POST_BODY", postBody)
            intent.putExtra("HEADER_TITLE", headerTitle)
            return intent
        }

        fun launch(
            context: Context?,
            url: String?,
            postBackParams: String?,
            headerTitle: String?,
            postBody: String?
        ) {
            val intent = createIntent(
                context,
                url,
                postBackParams,
                headerTitle,
                postBody
            )
            // When context is null, the intent is still built but nothing is started, so the call
            // does nothing.
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_listing)
        val headerTitle = intent.getStringExtra("HEADER_TITLE")

        // A missing title falls back to the empty string, so the toolbar is always set up.
        setupToolbar(headerTitle ?: "", true, 0, View.OnClickListener { finish() })

        val mainFragment: Fragment = ValdaLorFragment()
        val intent = intent
        // Without extras an empty Bundle is passed, so the fragment gets non-null arguments and
        // reads every key as null.
        val extras = intent?.extras ?: Bundle()
        mainFragment.arguments = extras

        // commitNow runs the transaction synchronously, so the fragment is attached and its view
        // created before onCreate returns.
        supportFragmentManager.commitNow {
            add(findViewById<FrameLayout>(R.id.root).id, mainFragment, "IdProofFragment")
        }

    }
}
