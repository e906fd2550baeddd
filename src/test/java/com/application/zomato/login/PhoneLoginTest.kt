/*
 * Drives the phone and email logins of ZomatoActivity under Robolectric against a LocalApiServer
 * that is started before each test and stopped after it. Each test first puts the JSON answers for
 * the paths it expects to be called, then types and taps on real views. It then polls with
 * idleUntil, which runs the main looper until the next screen, toast or request shows up.
 * Assertions read the server's recorded "path body" strings and the "application_settings"
 * preferences that the login flow writes. A path with no answer gets a 404 with "{}", so a missing
 * entry in answers shows up as a failed step rather than a hang.
 */
package com.application.zomato.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.common.ui.lib.utils.SessionUtils
import app.login2.LoginViewHolder
import com.application.zomato.R
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.atom.ZOtpEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/** The phone login, from the login screen to home, against the API server's answers served here. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read afresh on each use; tests seed flags here before opening a screen and read the
     * signed-in user back from it afterwards.
     */
    private val prefs get() = app.getSharedPreferences("application_settings", Context.MODE_PRIVATE)

    /**
     * A new server for each test, so requests and answers start empty every time.
     */
    private lateinit var server: LocalApiServer
    /**
     * Forwards to the current test's server, so each test sees only its own traffic.
     */
    private val requests get() = server.requests
    private val answers get() = server.answers

    @Before
    fun serve() {
        // The device's Android ID, which every request sends.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Binds localhost:8080 and may block for up to 180 s while an earlier run still holds the
        // port.
        server = LocalApiServer()
    }

    /**
     * Frees the port for the next test; stop(0) closes at once without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop()

    /** Idles the main looper, where the server's answers are delivered, until [done] holds (at most 10 s). */
    private fun <T> idleUntil(what: String, done: () -> T?): T {
        // Wall-clock limit, because requests are answered on the server's own threads and not by
        // the looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null value ends the wait and is handed back, so callers get the found view,
            // intent or request directly.
            done()?.let { return it }
            // Gives background network threads time to finish before the looper is idled again.
            Thread.sleep(20)
        }
        // Lists every recorded request, so a timeout shows what the server actually received.
        throw AssertionError("timed out waiting for $what; requests: $requests")
    }

    /**
     * Depth-first and pre-order: the view itself is checked before its children, and the first
     * match in tree order wins.
     */
    private fun <T : View> View.firstOf(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).firstOf(type) }.firstOrNull()
        else -> null
    }

    /** The login screen as the start opens it, with [phone] typed and Continue tapped. */
    private fun continueWith(phone: String): ZomatoActivity {
        // Opened as the start path opens it, so the login screen takes its splash branch.
        val intent = ZomatoActivity.createIntent(app, "SplashScreen").putExtra("fromSplash", true)
        val login = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        // Throws ClassCastException if the screen uses another layout holder, which fails the test
        // at once.
        val layout = login.loginLayout as LoginViewHolder
        layout.mobileInput.setText(phone)
        layout.sendOtpButton.performClick()
        return login
    }

    /**
     * Each poll takes the next recorded start, so a start of another activity is dropped and never
     * seen again.
     */
    private fun codeScreenFrom(login: ZomatoActivity): ShadowActivity.IntentForResult = idleUntil("the code screen") {
        shadowOf(login).nextStartedActivityForResult
            ?.takeIf { it.intent.component?.className == OTPVerificationActivity::class.java.name }
    }

    @Test
    fun thePhoneLoginShowsTheServersMessageThenTheCodeOpensHomeWithTheUserSignedIn() {
        // Keys are matched as path suffixes, so "user_login/initiate" answers whatever base path
        // the client puts before it.
        answers["user_login/initiate"] = """{"status":"success","message":"An OTP has been sent to 9876543210"}"""
        answers["user_login/verify"] =
            """{"status":"success","access_token":"token-42","name":"Asha","user":{"id":42}}"""
        val login = continueWith("9876543210")

        val codeScreen = codeScreenFrom(login)
        assertEquals(9779, codeScreen.requestCode)
        assertEquals("An OTP has been sent to 9876543210", ShadowToast.getTextOfLatestToast())
        // The body is form-encoded, so the number appears as phone=9876543210.
        assertTrue(requests.any { it.contains("user_login/initiate") && it.contains("phone=9876543210") })

        // The code screen: the six digits are sent with the number, and the accepted code closes it.
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, codeScreen.intent).setup().get()
        // Looked up by type and polled, because the field may not exist until the code screen has
        // handled its first looper tasks.
        val codeInput = idleUntil("the code input") { otp.window.decorView.firstOf(ZOtpEditText::class.java) }
        // No button is tapped: the test expects six typed digits to send the verify request on
        // their own.
        codeInput.setText("123456")
        // takeIf turns false into null, so polling continues until the screen finishes.
        idleUntil("the code screen to close") { otp.isFinishing.takeIf { it } }
        assertTrue(requests.any { it.contains("user_login/verify") && it.contains("code=123456") })
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)

        // Its result reaches the login screen, which stores the user and opens home.
        shadowOf(login).receiveResult(codeScreen.intent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        val home = idleUntil("home") {
            shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }
        }
        assertTrue(login.isFinishing)
        // The uid comes from user.id (42) and the token from access_token ("token-42") in the
        // verify answer.
        assertEquals(42, prefs.getInt("uid", 0))
        assertEquals("token-42", prefs.getString("access_token", ""))
        // Home shows the user as signed in (its drawer reads SessionUtils through the session manager's api).
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        assertTrue(SessionUtils.isUserLoggedIn())
    }

    @Test
    fun aCodeLongerThanItsBoxesStillDrawsOnTheCodeScreen() {
        answers["user_login/initiate"] = """{"status":"success","message":"An OTP has been sent to 9876543210"}"""
        val login = continueWith("9876543210")
        val controller = Robolectric.buildActivity(OTPVerificationActivity::class.java, codeScreenFrom(login).intent).setup()
        try {
            val codeInput = idleUntil("the code input") {
                // Waits for a measured size, because Bitmap.createBitmap throws on a zero width or
                // height.
                controller.get().window.decorView.firstOf(ZOtpEditText::class.java)?.takeIf { it.width > 0 && it.height > 0 }
            }
            // Seven digits typed into the six boxes, then the field is drawn.
            codeInput.setText("1234567")
            // Draws one more digit than there are boxes; the test passes only if drawing does not
            // throw and the text keeps all seven digits.
            codeInput.draw(Canvas(Bitmap.createBitmap(codeInput.width, codeInput.height, Bitmap.Config.ARGB_8888)))
            assertEquals("1234567", codeInput.text.toString())
        } finally {
            // Not destroyed: the in-app update helper keeps the update manager of an earlier test's
            // application, whose receiver this application never registered.
            controller.pause().stop()
        }
    }

    @Test
    fun withOauthEnabledThePhoneLoginSendsTheSessionsLoginChallenge() {
        // commit() writes synchronously, so the flags are in place before the login screen reads
        // them.
        prefs.edit().putBoolean("oauth_enabled", true).putString("login_challenge", "lc-1").commit()
        answers["login/phone"] = """{"status":"success","message":"An OTP has been sent"}"""
        val login = continueWith("9876543210")

        codeScreenFrom(login)
        // With OAuth on, one login/phone request carries both the session's challenge (lc) and the
        // number.
        assertTrue(requests.any { it.contains("login/phone") && it.contains("lc=lc-1") && it.contains("number=9876543210") })
    }

    @Test
    fun withOauthEnabledTheTypedCodeIsSentAsTheOtpWithThePhoneNumber() {
        prefs.edit().putBoolean("oauth_enabled", true).putString("login_challenge", "lc-1").commit()
        answers["login/phone"] = """{"status":"success","message":"An OTP has been sent"}"""
        val login = continueWith("9876543210")

        // The code screen: the six digits typed are sent as the otp, next to the number.
        val controller = Robolectric.buildActivity(OTPVerificationActivity::class.java, codeScreenFrom(login).intent).setup()
        try {
            val codeInput = idleUntil("the code input") { controller.get().window.decorView.firstOf(ZOtpEditText::class.java) }
            codeInput.setText("123456")
            // Both steps go to login/phone, so the verify call is picked out by type=verify.
            val verify = idleUntil("the verify request") {
                requests.firstOrNull { it.contains("login/phone") && it.contains("type=verify") }
            }
            // The request string is the failure message, so a mismatch shows exactly what was
            // sent.
            assertTrue(verify, verify.contains("number=9876543210") && verify.contains("otp=123456"))
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun anEmailLinkForANewUserWhereLoginHasNoPhoneOptionShowsAnErrorAndKeepsTheLoginScreen() {
        // Only email login is allowed, so the new-user case has no phone option to fall back to.
        prefs.edit().putString("allowed_logins", """{"email":1}""").commit()
        answers["user_login/verify_otp"] = """{"status":"success","login_case":1}"""
        // as DeepLinkRouter.openLoginWithHash opens it
        val intent = ZomatoActivity.createIntent(app, "DeepLink").putExtra("hash", "h-1").putExtra("token", "t-1")
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup()
        try {
            // Compared with the app's own error string, so an unrelated toast does not end the
            // wait.
            idleUntil("the error message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.err_occurred) } }
            assertTrue(requests.any { it.contains("user_login/verify_otp") && it.contains("t-1") })
            // The login screen must stay open after the error.
            assertTrue(!controller.get().isFinishing)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun typingOverTheLastDigitOfTheEmailCodeShowsTheNewDigitInItsBoxAndSendsIt() {
        answers["auth/token"] =
            """{"status":"success","meta_data":{"retry_interval":30,"verify_message":"We sent a code to asha@example.com"}}"""
        val intent = ZomatoActivity.createIntent(app, "SplashScreen").putExtra("fromSplash", true)
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup()
        try {
            val login = controller.get()
            // Continue with email, then "already have an account", then the address and Continue.
            login.findViewById<View>(R.id.btn_login_email).performClick()
            login.signUpViews.secondaryButton.performClick()
            login.emailLoginViews.secondInput.editText.setText("asha@example.com")
            login.emailLoginViews.primaryButton.performClick()
            idleUntil("the email sent page") { login.emailOtpViews.root.takeIf { it.visibility == View.VISIBLE } }
            // The address is form-encoded, so "@" is sent as %40.
            assertTrue(requests.any { it.contains("auth/token") && it.contains("email=asha%40example.com") })

            // "Enter the code": the six digits are typed, then the last one is selected and typed over.
            login.emailOtpViews.showOtpButton.performClick()
            val code = login.otpVerifyViews.otpEditText
            // Text goes through an input connection, as a keyboard sends it, so the field's
            // per-character handling runs instead of a bulk setText.
            val keyboard = code.editText.onCreateInputConnection(EditorInfo())
            "123456".forEach { keyboard.commitText(it.toString(), 1) }
            shadowOf(Looper.getMainLooper()).idle()
            // Selects the sixth character, index 5 to 6, so the next commit replaces it: "123456"
            // becomes "123457".
            code.editText.setSelection(5, 6)
            keyboard.commitText("7", 1)
            shadowOf(Looper.getMainLooper()).idle()

            // The shown value is read from the six boxes, not from the hidden edit text.
            assertEquals("123457", code.digitBoxes.joinToString("") { it.getTextFromEditText() })
            login.otpVerifyViews.continueButton.performClick()
            idleUntil("the code request") {
                // Matches a request whose path ends in "/auth", which leaves out the earlier
                // ".../auth/token" request.
                requests.firstOrNull { it.startsWith("/") && it.substringBefore(" ").endsWith("/auth") }
            }.let { assertTrue(it, it.contains("email=asha%40example.com") && it.contains("otp=123457")) }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
