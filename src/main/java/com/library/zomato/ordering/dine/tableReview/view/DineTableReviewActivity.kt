/*
 * Hosts the table review screen. The init model travels from the launching intent's extras into
 * the fragment's arguments. The activity serves as the fragment's Listener through its component
 * lookup. Both onCreate and onNewIntent re-read the activity's current intent and replace the
 * fragment with one built from it.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.dine.tablereview.listeners.BackClickListener
import app.ui.base.BaseActivity
import app.ui.base.ComponentLocator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class DineTableReviewActivity : BaseActivity(),
    ComponentLocator,
    DineTableReviewFragment.Listener {

    private var initModel: DineTableReviewInitModel? = null

    companion object {

        /**
         * CLEAR_TOP removes activities stacked above an existing instance of this screen when it
         * is started again.
         */
        fun createIntent(context: Context, initModel: DineTableReviewInitModel): Intent {
            return Intent(context, DineTableReviewActivity::class.java).apply {
                putExtra("init_model", initModel)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun setHeader(title: ZTextData?, subtitle: ZTextData?) {
        findViewById<ZTextView?>(R.id.pageTitle)?.setZTextDataDefault(title)
        findViewById<ZTextView?>(R.id.pageSubtitle)?.setZTextDataDefault(subtitle)
    }

    /**
     * Replacing under the same tag keeps a single fragment in the container.
     * commitAllowingStateLoss lets this run even after state was saved, though the transaction is
     * then not kept in that saved state.
     */
    private fun setupFragment() {
        findViewById<View>(R.id.backButton).setOnClickListener(BackClickListener(this))
        DineTableReviewFragment().let {
            it.arguments = Bundle().apply {
                putSerializable("init_model", initModel)
            }
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, it, "DineTableReviewFragment")
            }.commitAllowingStateLoss()
        }
    }

    private fun readInitModel() {
        initModel = intent.getSerializableExtra("init_model") as? DineTableReviewInitModel
    }

    /**
     * Only the fragment Listener type is served, and any other class gets null. The cast to T
     * holds because clazz accepts a type this activity implements.
     */
    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(DineTableReviewFragment.Listener::class.java) ->
                this as T
            else -> null
        }
    }

    override fun close() {
        finish()
    }

    /**
     * The guard keeps the SDK delegate call and finish from running on a screen that is already
     * going away.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            OrderSDK.getInstance().sdkDelegate?.finishLogin(this@DineTableReviewActivity)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dropping saved fragment state before super.onCreate stops the framework from restoring
        // the old fragment, so setupFragment creates the only one.
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dine_table_review)
        readInitModel()
        setupFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readInitModel()
        setupFragment()
    }

}
