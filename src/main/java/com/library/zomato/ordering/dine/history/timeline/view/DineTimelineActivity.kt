/*
 * Hosts the dine timeline screen. It reads a DineTimelineInitModel from the launching intent and
 * passes it to a DineTimelineFragment through the fragment's arguments. It also answers the
 * fragment's PageTitleListener lookup with itself, so title updates land in this activity's
 * pageTitle view.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.View
import app.dine.timeline.ui.BackButtonListener
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class DineTimelineActivity: BaseActivity(), ComponentLocator, DineTimelineFragment.PageTitleListener {
    private var initModel: DineTimelineInitModel? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        if(clazz.isAssignableFrom(DineTimelineFragment.PageTitleListener::class.java))
            return this as T
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_timeline)

        // The as? cast gives null when the extra is absent or of another type; that null is still
        // put into the fragment arguments, and the fragment then reports the model as missing.
        initModel = intent.getSerializableExtra("init_model") as? DineTimelineInitModel
        findViewById<View>(R.id.backButton).setOnClickListener(BackButtonListener(this))

        val fragmentTag = "DineTimelineFragment"
        // Reuse a fragment already known to the fragment manager before creating a new one
        val fragment = (supportFragmentManager.findFragmentByTag(fragmentTag) as? DineTimelineFragment)
            ?: DineTimelineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                }
            }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragmentTag)
            .commit()
    }

    override fun setPageTitle(data: ZTextData?) {
        findViewById<ZTextView>(R.id.pageTitle).setZTextDataDefault(data)
    }
}
