/*
 * Row contract that adds mutable group, parent-group and child-flag fields to UniversalRvData.
 */
package com.zomato.library.edition.form.interfaces

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface EditionFormRVData : UniversalRvData {
    var groupID: String?
    var parentGroupID: String?
    var isChild: Boolean
}
