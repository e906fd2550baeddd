/*
 * Bundles form values with an optional item position and error message.
 */
package edition.model

data class EditionFormValidationModel(
    val hashMapValues: HashMap<String, Any>?,
    val position: Int?,
    val errorMessage: String?
)
