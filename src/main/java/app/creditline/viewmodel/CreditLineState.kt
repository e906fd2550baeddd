/*
 * UI states for the credit-line fetch: Error carries no detail, and Success carries the parsed
 * data.
 */
package app.creditline.viewmodel

import app.creditline.data.CreditLineData

sealed class CreditLineState {
    object Loading : CreditLineState()
    object Error : CreditLineState()
    class Success(val creditLineSignUpData: CreditLineData) : CreditLineState()
}
