/*
 * Gson TypeToken subclass that captures the nullable CrystalPageConfigItem type at runtime.
 */
package app.login2

import com.application.zomato.appblocker.CrystalPageConfigItem
import com.google.gson.reflect.TypeToken

internal class CrystalPageConfigToken : TypeToken<CrystalPageConfigItem?>()
