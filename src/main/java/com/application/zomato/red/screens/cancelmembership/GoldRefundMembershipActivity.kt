/*
 * Hosts ProMembershipRefundFragment in frameContainer under a default toolbar, handing it the
 * ProMembershipRefundInitModel taken from the launching intent's "init_model" extra under the same
 * key. The fragment reports text taps back through onTextClick, which puts that text in the
 * toolbar title.
 */
package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import app.client.core.utils.attachFragment
import app.ui.base.ToolbarActivity
import com.application.zomato.R
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.data.text.ZTextData

class GoldRefundMembershipActivity : ToolbarActivity(), ProMembershipRefundFragment.RefundListener {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_refund_membership)
        setDefaultToolbar()
        // A missing or differently typed extra becomes null and is still passed on to the
        // fragment.
        val model = intent?.getSerializableExtra("init_model") as? ProMembershipRefundInitModel
        val fragment = ProMembershipRefundFragment().apply {
            arguments = Bundle().also {
                it.putSerializable("init_model", model)
            }
        }
        attachFragment(fragment, R.id.frameContainer, supportFragmentManager, "ProMembershipRefundFragment")
    }

    override fun onTextClick(textData: ZTextData) {
        // Null or blank text leaves the current title unchanged.
        textData.text?.takeIf { it.isNotBlank() }?.let {
            toolbar?.setTitleString(it.toString())
        }
    }
}
