package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel

/**
 * Maps the "month_switcher" key to a switcher model, which is null if the key is missing.
 */
data class EditionMonthSwitcherData(@SerializedName("month_switcher") @Expose val monthSwitcherModel: EditionSwitcherModel?) : EditionGenericListDeserializer.TypeData.APIData
