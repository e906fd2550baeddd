/*
 * Contract between the membership screen and its presenter. Direct calls set loading, show a
 * titled form, and open or update a share snippet. The page model arrives as LiveData, while
 * single-shot events carry thank-you share tracking, plan price choices and close requests.
 */
package pro.membership.state

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.pro.membership.model.ProMembershipPageModel
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

interface ProMembershipView {

    fun setLoading(isLoading: Boolean)

    fun showForm(form: ZFormSnippetDataType1?, title: CharSequence?)

    val pageModel: LiveData<ProMembershipPageModel>

    val shareEvents: SingleLiveEvent<ThankYouTrackData>
    fun openShare(shareDataType1: ZShareSnippetDataType1?)
    fun updateShare(shareDataType1: ZShareSnippetDataType1?)

    val formEvents: SingleLiveEvent<PlanPriceData>

    val closeEvents: SingleLiveEvent<Unit>
}
