/*
 * Shows a RestaurantKnowMoreFragment for the restaurant_id extra inside a FrameLayout built in
 * code. Button clicks from a tabular bottom sheet are routed to a TabularButtonClickListener. The
 * activity finishes at once when the extra is absent.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.base.ToolbarActivity
import app.ui.cost.TabularButtonClickListener
import com.library.zomato.ordering.views.TabularBottomSheeProvider
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.ui.lib.data.button.ButtonData
import androidx.fragment.app.FragmentTransaction

class KnowMoreRestaurantActivity : ToolbarActivity(), TabularBottomSheeProvider {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fl = FrameLayout(this)
        // The container is built in code, not inflated from a layout, so a generated id is what
        // gives the fragment transaction something to target.
        fl.id = View.generateViewId()
        fl.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(fl)
        val stringExtra = intent.getStringExtra("restaurant_id")
        // setContentView has already run, so a missing id closes an empty screen and no fragment
        // is added.
        if (stringExtra == null) {
            finish()
            return
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(fl.id, RestaurantKnowMoreFragment().also {
            val bundle = Bundle()
            bundle.putString("restaurant_id", stringExtra)
            it.arguments = bundle
        })
        // commit only schedules the add, so the fragment is attached on a later pass of the main
        // thread rather than inside onCreate.
        transaction.commit()
    }

    /** The table sheet's bottom button: its deeplink opens and the sheet closes. */
    override fun onTabularButtonClicked(button: ButtonData?) {
        (supportFragmentManager.findFragmentByTag("TabularBottomSheet") as? TabularBottomSheet)?.let {
            // Nothing happens unless a fragment tagged TabularBottomSheet is attached and is of
            // that type. The sheet's root view is passed as the clicked view.
            TabularButtonClickListener(it, button).onClick(it.view)
        }
    }
}
