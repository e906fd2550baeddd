/*
 * Adds only Serializable to EditionAPIData and declares no members.
 */
package com.zomato.library.edition.misc.models

import java.io.Serializable

class EditionDynamicFormSheetModel : EditionAPIData(), Serializable
