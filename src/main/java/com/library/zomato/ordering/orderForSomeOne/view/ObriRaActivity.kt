package com.library.zomato.ordering.orderForSomeOne.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import obrira.view.BottomSheetCallback

/**
 * Order for someone else: hosts ObriRaFragment, which lists the user's contacts to order for. The
 * intent's extras (tab_id, res_id, source, presentation_style, ...) are the fragment's arguments.
 * In the bottom sheet style the page sits in a sheet that closes the screen when dragged away or
 * when the space above it is tapped.
 */
class ObriRaActivity : AppCompatActivity() {

    enum class PresentationStyle(val style: String) {
        BOTTOMSHEET("bottomsheet"),
        FULLSCREEN("fullscreen")
    }

    /**
     * Screen the flow was opened from, sent on as the "source" argument.
     */
    enum class Source {
        O2_CART,
        O2_CRYSTAL,
        O2_GIFT,
        DEEPLINK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obrira)
        if (PresentationStyle.BOTTOMSHEET.style == intent?.getStringExtra(PRESENTATION_STYLE)) {
            val container = findViewById<View>(R.id.fragment_container)
            val behavior = BottomSheetBehavior<View>()
            behavior.isHideable = true
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(BottomSheetCallback(this))
            (container.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
            findViewById<View>(R.id.root).setOnClickListener { onBackPressed() }
        }
        if (savedInstanceState == null) {
            val fragment = ObriRaFragment()
            fragment.arguments = intent?.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, ObriRaFragment::class.java.simpleName)
                .commit()
        }
    }

    companion object {
        private const val TAB_ID = "tab_id"
        private const val RES_ID = "res_id"
        private const val SOURCE = "source"
        private const val PRESENTATION_STYLE = "presentation_style"

        fun newIntent(context: Context, tabId: String?, resId: Int?, source: String?, presentationStyle: String?): Intent =
            createIntent(context, tabId, resId, source, presentationStyle)

        fun createIntent(context: Context, tabId: String?, resId: Int?, source: String?, presentationStyle: String?): Intent =
            Intent(context, ObriRaActivity::class.java).apply {
                putExtra(TAB_ID, tabId)
                putExtra(RES_ID, resId ?: 0)
                putExtra(SOURCE, source)
                putExtra(PRESENTATION_STYLE, presentationStyle)
            }
    }
}
