/*
 * Sealed set of page actions: two objects, Loading and Empty, that carry no data.
 */
package app.pro.planpage.ui

sealed class PlanPageAction {

    object Loading: PlanPageAction()

    object Empty: PlanPageAction()
}
