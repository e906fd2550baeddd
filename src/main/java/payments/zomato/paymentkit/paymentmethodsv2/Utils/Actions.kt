package payments.zomato.paymentkit.paymentmethodsv2.Utils

/** This Enum contains the list of actions which can happen when onclick is called
 * on any card in SELECT or MANAGE PAYMENT PAGE
 */
enum class Actions {
    /**
     * Adding a constant here means every place that branches on an Actions value must handle it.
     */
    ADD_VPA, LINK_WALLET, SELECT, ADD_CARD, SHOW_BANKS,SHOW_CREDITS_LEDGER,CREDIT_LINE_CREATE_WALLET
}
