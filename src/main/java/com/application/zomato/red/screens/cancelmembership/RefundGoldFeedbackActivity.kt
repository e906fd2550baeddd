/*
 * Shows a feedback screen in the membership cancellation flow, built from a
 * GoldCancellationFeedbackPageData passed as a serializable intent extra under "init_model".
 * onCreate sets up the toolbar, then fills a header view and a button from the first page item,
 * and closes the screen when the extra is missing. Views are looked up through findViewCached,
 * which keeps findViewById results in a map created on first use. Toolbar and button clicks pass
 * their action to RefundGoldClickListener. finishWithAction runs an optional action through
 * ServiceHolder and then finishes; back press calls it with no action.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.view.View
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.cancelmembership.snippets.MembershipRefundHeaderView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import navigation.photos.ServiceHolder
import unnamed.RefundGoldClickListener
import java.util.HashMap

class RefundGoldFeedbackActivity : ToolbarActivity() {

    companion object

    /**
     * Maps view ids to found views; it stays null until the first findViewCached call creates it.
     */
    var viewCache : HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_gold_feedback)
        setupToolbar(
            ResourceHelper.getString(R.string.red_membership_cancellation_research),
            true,
            1, null)
        // The safe cast gives null both when the extra is absent and when it holds another type,
        // and either case ends in finish() below.
        val page = intent?.getSerializableExtra("init_model") as? GoldCancellationFeedbackPageData

        if (page != null) page.run {

            pageTitle?.let {
                toolbar?.setTitleString(it)
            }
            crossButtonClickAction?.let {
                toolbar?.setOnLeftIconClickListener(
                    RefundGoldClickListener(
                        0,
                        it,
                        this@RefundGoldFeedbackActivity
                    )
                )
            }

            // Only the first page item is read; a null or empty list leaves the header and button
            // unfilled while the screen stays open.
            sectionItems?.getOrNull(0)?.run {
                (findViewCached(R.id.header) as MembershipRefundHeaderView)?.setData(
                    MemberRefundHeaderData(
                        title = ZTextData.create(
                            usecaseId = 25,
                            textData = title
                        ),
                        subTitle = ZTextData.create(
                            usecaseId = 22,
                            textData = subtitle
                        ),
                        imageData = image,
                        type = 2
                    )
                )
                (findViewCached(R.id.button) as ZButton).run {
                    // the padding and visibility parameters take their defaults
                    setDataWithDefaults(button)
                    // A button with no click action keeps whatever listener the view already had.
                    button?.clickAction?.let { action ->
                        setOnClickListener(
                            RefundGoldClickListener(
                                1,
                                action,
                                this@RefundGoldFeedbackActivity
                            )
                        )
                    }
                }
            }

        } else {
            finish()
        }
    }

    fun findViewCached(viewId: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        // A cached null counts as absent, so an id with no matching view is looked up again on
        // every call.
        var view: View? = viewCache?.get(viewId)
        if (null == view) {
            view = findViewById<View>(viewId)
            viewCache?.put(viewId, view)
        }
        return view
    }

    fun finishWithAction(clickAction: ActionItemData?) {
        (if (!this.isFinishing and !this.isDestroyed) this else null)?.run {
            clickAction?.let {
                // If ServiceHolder.instance is null the action is skipped, but the activity still
                // finishes.
                ServiceHolder.instance?.run {
                    executeAction(
                        this@RefundGoldFeedbackActivity,
                        it
                    )
                }
            }
            finish()
        }
    }

    /**
     * super.onBackPressed is not called; closing goes only through finishWithAction with no
     * action.
     */
    override fun onBackPressed() {
        finishWithAction(null)
    }
}
