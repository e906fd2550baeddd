/*
 * Display model of a form snippet, built from the network model by map, which reuses subtitle2 as
 * the hint and subtitle3 as the message. The constructor vals hold fixed content, while message,
 * showLoader and editable can change while the form is shown.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZFormSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val hint: ZTextData? = null,
    val actionButton: ButtonData? = null,
    val formActionIdentifier: String? = null,
    val actionItemData: ActionItemData? = null,

    var message: ZTextData? = null,
    var showLoader: Boolean = false,
    var editable: Boolean = true,

    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Declared in the class body, so the typed text and addedText are left out of equals,
     * hashCode, copy and toString.
     */
    var inputFieldText: Editable? = null
    var addedText: String? = null

    companion object {
        // Maps the network form snippet into its UI model, keeping its tracking data.
        fun map(networkData: FormSnippetDataType1) =
            ZFormSnippetDataType1(
                titleData = ZTextData.create(36, networkData.titleData),
                subtitleData = ZTextData.create(13, networkData.subtitleData),
                hint = ZTextData.create(24, networkData.subtitle2Data),
                actionButton = networkData.actionButton,
                formActionIdentifier = networkData.formActionIdentifier,
                actionItemData = networkData.actionItemData,
                message = ZTextData.create(11, networkData.subtitle3Data)
            ).apply {
                // Runs on the new instance inside apply, so the returned object already carries
                // the tracking data; spacingConfiguration is not mapped and stays null.
                extractAndSaveBaseTrackingData(networkData)
            }
    }
}
