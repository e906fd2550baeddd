/*
 * Hosts the instructions screen. It inflates a bottom-sheet layout, draws edge to edge under a
 * transparent status bar, and adds an InstructionsFragment that receives the launching intent's
 * extras as its arguments.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger

import app.ui.base.BaseActivity
import app.utils.ResourceHelper

class DeliveryInstructionActivity : BaseActivity() {

    var extras: Bundle? = null
    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_generic_instruction_bottom_sheet)

        // Window styling failures are logged rather than thrown, so setup carries on.
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        try {
            window.statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        // Read before the early return, so it is also set when the activity is recreated.
        extras = intent?.extras

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return

        val instructionsFragment = InstructionsFragment().apply {
            arguments = extras
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, instructionsFragment)
        transaction.commit()
    }
}
