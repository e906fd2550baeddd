/*
 * Contract for form API responses: each one carries an optional back action.
 */
package com.zomato.library.edition.form.base.interfaces

import com.zomato.library.edition.misc.models.EditionActionItemData

import java.io.Serializable

interface APIResponseInterface : Serializable {
    val backAction: EditionActionItemData?
}
