/*
 * Captures the nullable ResPageConfig type for Gson generic deserialization.
 */
package app.blocker

import com.application.zomato.appblocker.ResPageConfig
import com.google.gson.reflect.TypeToken

class ResPageConfigToken : TypeToken<ResPageConfig?>()
