package com.zomato.ui.lib.data.textfield

/**
 * A form field that can be ticked: it counts as filled only while checkable and selected.
 */
interface CheckableFormFieldData : FormFieldData {
    var isSelected: Boolean
    var checkable: Boolean
}
