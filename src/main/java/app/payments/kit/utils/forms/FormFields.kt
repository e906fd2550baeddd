package app.payments.kit.utils.forms

import app.paymentflow.PaymentsConfig
import okhttp3.FormBody

/**
 * Builder form of PaymentsConfig.addFormFieldIfPresent: adds the field only when key and value are
 * both non-blank.
 */
fun FormBody.Builder.addFormFieldIfPresent(key: String?, value: String?) {
    PaymentsConfig.addFormFieldIfPresent(this, key, value)
}
