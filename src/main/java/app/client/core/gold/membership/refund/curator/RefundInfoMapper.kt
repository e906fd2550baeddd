package app.client.core.gold.membership.refund.curator

/**
 * The curator of the refund info sheet's rows. The sheet builds its rows itself and only creates
 * this one, so it holds no state and does no work of its own.
 */
class RefundInfoMapper
