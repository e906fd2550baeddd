/*
 * Closed set of actions handed to handleAction: submitting a possibly null form, closing, and
 * retrying.
 */
package pro.membership.state

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

sealed class MembershipAction {
    class FormAction(val form: ZFormSnippetDataType1?) : MembershipAction()
    object CloseAction : MembershipAction()
    object RetryAction : MembershipAction()
}
