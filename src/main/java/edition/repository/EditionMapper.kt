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
     * Null values and a null map are both accepted, and the result may be null.
     */
    fun toJsonString(values: HashMap<String?, Any?>?): String?

    fun toFormValidation(rvItems: List<UniversalRvData?>): EditionFormValidationModel
}
