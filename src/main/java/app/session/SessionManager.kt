package app.session

import android.content.Context
import tech.renlerex.shopx.KoinzApplication

/**
 * The signed-in customer as the app stores it: the API token and the customer id in the "shared"
 * preferences. Logged in means a token is stored.
 */
object SessionManager {

    /** The current customer's session. */
    class Session(val id: String, val token: String)

    @JvmStatic
    fun getInstance(): SessionManager = this

    private fun prefs() =
        KoinzApplication.appContext.getSharedPreferences("shared", Context.MODE_PRIVATE)

    val session: Session
        get() = Session(getUserId(), prefs().getString("token", "") ?: "")

    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean
        get() = !prefs().getString("token", "").isNullOrEmpty()

    fun isLoggedIn(): Boolean = isLoggedIn

    fun getUserId(): String = prefs().getString("userid", "") ?: ""
}
