package app.refund.common.model

import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

/** Display texts of a refund info snippet's upper part, built from a CancelMembershipRefundInfoHead. */
class RefundInfoHead(
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null
) : Serializable
