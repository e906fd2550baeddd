/*
 * Groups the parts of a form's bottom section (footer text, submit and skip buttons, and a
 * location popup), each of which may be null.
 */
package edition.model

import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.options.EditionRequestLocationModel

data class EditionGenericBottomSectionModel(
    val footerTextData: EditionTitleBGModel?,
    val submitButtonData: EditionButtonData?,
    val skipButtonData: EditionButtonData?,
    val locationPopupModel: EditionRequestLocationModel?
)
