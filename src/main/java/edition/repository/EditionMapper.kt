package edition.repository

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import edition.model.EditionFormValidationModel

/*
*
* Mapping between Data types managed by this module
*
*/
interface EditionMapper {

    /**
     * Encodes the collected form values as the JSON body of a form post.
     */
    fun toJsonString(hashMap: HashMap<String, Any>): String

    fun toFormValidation(list: List<UniversalRvData>): EditionFormValidationModel
}
