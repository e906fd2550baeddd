/*
 * Holds optional display text for a support form and whether input is required.
 */
package f.a.b.a.support.config

class SupportFormConfig(
        val title: String? = null,
        val subtitle: String? = null,
        val hint: String? = null,
        val placeholder: String? = null,
        val required: Boolean = true
)
