/*
 * Coroutine context element that turns any uncaught coroutine failure into a FormSubmitError, tied
 * to the form given at construction. It hands that error to the view model's repository through
 * setError.
 */
package pro.membership.state

import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MembershipExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: ProMembershipViewModelImpl,
    private val form: ZFormSnippetDataType1?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Wrapping is needed because MembershipError holds an Exception, while this handler can
        // receive any Throwable, Errors included.
        val e = Exception(exception)
        // Coroutine failures are reported to the repository as form submit errors
        viewModel.repo.setError(
            MembershipError.FormSubmitError(e, form)
        )
    }
}
