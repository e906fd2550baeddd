/*
 * Plan choice carried on formEvents: plan number, amount, and a month count that defaults to zero.
 */
package pro.membership.state

class PlanPriceData(
    val planNumber: Int,
    val amount: Double,
    val months: Int = 0
)
