package app.login2

import app.network.AppConfig2
import app.utils.Prefs
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookies are kept only in memory, in the order they were added. Responses append, so newer
 * duplicates sit after older ones.
 */
class CookieStore : CookieJar {
    var cookies = ArrayList<Cookie>()
        private set

    /**
     * Returns the stored cookies that match [url], keeping the first cookie of each name. When a refresh
     * was requested, the store is first rebuilt with the login cookies.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // The refresh flag makes the store drop everything, including saved response cookies, and
        // replace it with the three login cookies. The flag is then cleared, so the rebuild
        // happens once per request for it.
        if (Prefs.getBoolean("refresh cookie_store", false)) {
            this.cookies.clear()
            val cookies = ArrayList<Cookie>()
            cookies.add(Cookie.Builder().domain("service.example").name("zxcv").value(Prefs.getString("code_verifier", "")).build())
            AppConfig2.getConfig("Zomato")
            // add rurl.
            val isDevEnv: Boolean = AppConfig2.isFlagEnabled()
            val rurl: String =
                if (isDevEnv) "http://accounts.eks.dev-service.example/zoauth/callback"
                else "https://accounts.service.example/zoauth/callback"
            cookies.add(Cookie.Builder().domain("service.example").name("rurl").value(rurl).build())

            val Cid: String =
                if (AppConfig2.isEnabledFlag("Zomato")) "CLIENT_ID_1"
                else "CLIENT_ID_2"
            cookies.add(Cookie.Builder().domain("service.example").name("cid").value(Cid).build())

            this.cookies = cookies
            Prefs.putBoolean("refresh cookie_store", false)
        }
        // Because distinctBy keeps the first cookie of each name, a later cookie with the same
        // name never replaces an earlier one.
        return this.cookies.filter { it.matches(url) }.distinctBy { it.name() }
    }

    /**
     * Saves [cookies] from an HTTP response to this store.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        this.cookies.addAll(cookies)
    }
}
