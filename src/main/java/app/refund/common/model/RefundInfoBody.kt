package app.refund.common.model

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

/** Display texts and button of a refund info snippet's lower part, built from a CancelMembershipRefundInfoBody. */
class RefundInfoBody(
    var preTitle: ZTextData? = null,
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    var button: ButtonData? = null
) : Serializable
