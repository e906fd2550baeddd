package payments.zomato.commons.paymentkitutils

/**
 * Constant names are lowercase, so name() and valueOf() use lowercase strings.
 */
enum class PaymentCompleteStatus {

    /**
     * Payment completed with success status.
     */
    success,

    /**
     * Payment completed with failed status.
     */
    failed,

    /**
     * Payment completed with pending status.
     */
    pending,

    /**
     * Payment completed with unknown status.
     */
    unknown
}
