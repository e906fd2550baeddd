/*
 * Carries new value text, which KeyValueRenderer copies into a row during a partial rebind.
 */
package app.infinity.keyvalue

import com.zomato.ui.lib.data.text.ZTextData

class TextPayload(val value: ZTextData)
