/*
 * Closed set of failures, each wrapping an Exception. The two form variants keep the possibly null
 * form that failed, and the retryable one carries a callback to run the work again.
 */
package pro.membership.state

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

sealed class MembershipError(open val exception: Exception) {
    class FormValidationError(override val exception: Exception, val form: ZFormSnippetDataType1?) :
        MembershipError(exception)

    class FormSubmitError(override val exception: Exception, val form: ZFormSnippetDataType1?) :
        MembershipError(exception)

    class RetryableError(override val exception: Exception, val retryClickHandler: () -> Unit) :
        MembershipError(exception)
}
