package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import edition.footer.models.EditionTitleModel

/**
 * Open so other section models can extend it; the title is filled only by Gson reflection.
 */
open class TextSnippetData : TypeData.EditionOnboardingAPIData {
    /**
     * The JSON key equals the section type string that routes here in TypeDataAdapter.
     */
    @SerializedName("text_snippet_type_1")
    @Expose
    var titleData: EditionTitleModel? = null
        /**
         * Private setter keeps the parsed title read-only for callers while Gson still writes the
         * field directly.
         */
        private set
}
