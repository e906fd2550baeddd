/*
 * Contract for form payloads whose id the deserializer can overwrite.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface FormFieldData : UniversalRvData {
    var id: String?
}
