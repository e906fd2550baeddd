/*
 * Closed set of page states passed to handleEvent: either a loaded activation response with its
 * optional form, or a ready list of recycler rows.
 */
package pro.membership.state

import app.promo.data.GoldActivationResponse
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

sealed class MembershipState {
    class ResponseLoaded(val response: GoldActivationResponse, val form: ZFormSnippetDataType1?) :
        MembershipState()

    class ItemsLoaded(val items: List<UniversalRvData>) : MembershipState()
}
