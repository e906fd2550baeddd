package app.refund.info

/** The refund info snippet's parts, under the package the snippet data imports them from. */
typealias RefundInfoHead = app.refund.common.model.RefundInfoHead

typealias RefundInfoBody = app.refund.common.model.RefundInfoBody
