/*
 * Builds request headers about installed UPI apps: one header carries PaymentUtils' list text as
 * is, and the other turns each listed package into a JSON object with its name and installed
 * version code.
 */
package app.payments.common

import android.content.pm.PackageInfo
import android.os.Build
import app.analytics5.SessionManager
import com.zomato.commons.logging.ZCrashLogger
import org.json.JSONObject

class UpiHeaderProvider {
    companion object {

        fun getHeaders(): Map<String, String> {
            // Each header calls getInstalledUpiApps on its own, and the second splits on ", "
            // exactly, so "a.x, b.y" gives two package names.
            val headers = mapOf(
                "X-PAYMENTS-UPI-APPS" to PaymentUtils.getInstalledUpiApps(),
                "X-PAYMENTS-APPS" to PaymentUtils.getInstalledUpiApps().split(", ").let{ installedUpis ->
                    val size = installedUpis.size

                    val array = ArrayList<String>(size)
                    var packageInfo: PackageInfo?
                    var ctx = SessionManager.getInstance().context
                    for (i in installedUpis.indices) {
                        // Blank entries are skipped, so an empty list yields "[]"; the stored
                        // package name is the untrimmed entry.
                        if (!installedUpis[i].trim().isNullOrEmpty()) {
                            array.add(
                                JSONObject().also { jsonObject ->
                                    jsonObject.put("package_name", installedUpis[i])
                                    // A failed lookup is logged and leaves packageInfo null
                                    // instead of aborting the whole header.
                                    packageInfo = try {
                                        ctx.packageManager.getPackageInfo(
                                            installedUpis[i],
                                            0
                                        )
                                    } catch (e: Exception) {
                                        ZCrashLogger.logException(e)
                                        null
                                    }

                                    var versionCode = -1L

                                    packageInfo?.also {
                                        // longVersionCode exists only from API 28; older releases
                                        // have only the int versionCode.
                                        versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            it.longVersionCode
                                        } else {
                                            @Suppress("DEPRECATION")
                                            it.versionCode.toLong()
                                        }
                                    }
                                    // Any failed lookup reports version 0, so the starting value
                                    // of -1 is never sent.
                                    if (packageInfo == null) {
                                        versionCode = 0L
                                    }
                                    jsonObject.put("app_version", versionCode)
                                }.toString()
                            )

                        }
                    }
                    // ArrayList.toString joins the JSON strings as "[{...}, {...}]", which reads
                    // as a JSON array.
                    array.toString()

                }
            )

            return headers
        }
    }
}
