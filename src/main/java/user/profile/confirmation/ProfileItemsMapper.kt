/*
 * Declares how a profile response becomes recycler rows and how confirmation alerts are indexed by
 * their key.
 */
package user.profile.confirmation

import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.library.tonguestun.faworderingsdk.user.models.userprofile.FwUserProfileResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import user.profile.model.json.ActionConfirmationAlertInfo

interface ProfileItemsMapper {
    fun buildItems(response: FwUserProfileResponse): List<UniversalRvData>

    fun buildActionMap(list: List<ActionConfirmationAlertInfo>): Map<String, ActionConfirmationData>
}
