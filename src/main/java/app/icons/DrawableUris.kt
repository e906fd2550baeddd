package app.icons

import com.library.tonguestun.faworderingsdk.R

object DrawableUris {
    val QR_CODE_URI =
        StringBuilder().append("drawable://")
            .append(R.drawable.ic_qr_code).toString()
    val PAY_ONLINE_URI =
        StringBuilder().append("drawable://")
            .append(R.drawable.ic_pay_online).toString()
    val EMAIL_VERIFY_URI =
        StringBuilder().append("drawable://")
            .append(R.drawable.ic_email_verify).toString()
    val SELECT_CAFE_URI =
        StringBuilder().append("drawable://")
            .append(R.drawable.ic_select_cafe).toString()
    val INVALID_COMPANY_URI =
        StringBuilder().append("drawable://")
            .append(R.drawable.ic_invalid_company).toString()
}
