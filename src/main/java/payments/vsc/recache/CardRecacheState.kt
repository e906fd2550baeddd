/*
 * Recache outcomes the view model emits: pending, plain success, enrolled with enrollment data, or
 * an error message.
 */
package payments.vsc.recache

import payments.zomato.vsckit.models.InitEnrollmentData

sealed class CardRecacheState {

    object Pending : CardRecacheState()
    object Success : CardRecacheState()
    class Enrolled(val data: InitEnrollmentData) : CardRecacheState()
    class Error(val message: String) : CardRecacheState()
}
