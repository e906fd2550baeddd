/*
 * Hosts the refer-company flow. On first creation it reads the source extra from the launching
 * intent and adds an intro fragment that carries that source. Its child fragments reach it through
 * activity casts, for the status bar colour and for the continue call. Any touch while a view has
 * focus hides the soft keyboard before normal dispatch. The repository shared through
 * ReferCompanyRepositoryProvider is cleared both when the flow continues out and when the activity
 * is destroyed.
 */
package com.library.tonguestun.faworderingsdk.refercompany.view

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.transaction
import app.ui.base.ChildConditionProvider
import app.ui.base.ConditionChecker
import app.ui.base.ToolbarActivity
import com.library.tonguestun.faworderingsdk.R
import refer.company.data.ReferCompanyRepositoryProvider
import refer.company.view.FormFieldPositionListener
import refer.company.view.IntroListener

class ReferCompanyActivity : ToolbarActivity(), ChildConditionProvider, FormFieldPositionListener, IntroListener {

    /**
     * Filled in onCreate from the intent extras, and stays null when the extra is absent.
     */
    var source: String? = null

    /**
     * Built on first access, so its arguments hold whatever source is at that moment, which is
     * null if it is read before onCreate sets it.
     */
    private val introFragment: ReferCompanyIntroFragment by lazy {

        val fragment =  ReferCompanyIntroFragment()
        val data = Bundle().apply {
            putString("fw_source", source)
        }
        fragment.arguments = data
        fragment
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard can only be closed through the focused view's window token, so this runs
        // only when something holds focus.
        if (currentFocus != null) {
            val inputMethodManager: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // The event is still passed on, so taps reach their views after the keyboard hides.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        source = intent.extras?.getString("fw_source")
        // Skipped on recreation, because the fragment manager restores the fragment added earlier
        // and adding it again would stack a second intro fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.transaction {
                add(R.id.root,
                    ReferCompanyIntroFragment().also {
                        val bundle = Bundle().apply {
                            putString("fw_source", source)
                        }
                        it.arguments = bundle
                    }, "ReferCompanyIntroFragment")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the shared repository here, as well as in onContinue, keeps it from living past
        // this screen.
        ReferCompanyRepositoryProvider.repository = null
    }

    override fun onContinue() {
        /**
         *  Called by ReferCompanyFormFragment once
         *  its success popup has been shown.
         */
        ReferCompanyRepositoryProvider.repository = null
        finish()
    }

    override fun getChild(): ConditionChecker {
        return introFragment
    }

    /** The back press goes to the intro fragment, which says whether it took it. */
    override fun isActive(): Boolean = getChild().isActive()

    override fun onPositionSelected(percentageVisible: Int) {
        val decorView: View = window.decorView
        // Lays the content out behind the status bar with stable insets before the given value is
        // applied as the status bar colour.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.statusBarColor = percentageVisible
    }
}
