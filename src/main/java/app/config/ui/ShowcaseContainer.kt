/*
 * Gson wrapper whose response key holds the ShowcaseData that ShowcaseService returns.
 */
package app.config.ui

import com.application.zomato.main.showcase.ShowcaseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShowcaseContainer(@SerializedName("response") @Expose val showcaseData: ShowcaseData)
