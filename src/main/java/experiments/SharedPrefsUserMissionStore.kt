/*
 * Persists one UserMission as JSON under the "user_mission" key of the "shared" store, and reads
 * it back from the same key. Both operations swallow failures: reads yield null, and write errors
 * are reported to Crashlytics.
 */
package experiments

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.util.toJsonString
import app.util2.getString2
import app.util2.putString2

import com.google.gson.Gson

import tech.renlerex.shopx.data.models.UserMission

class SharedPrefsUserMissionStore(context: Context) : UserMissionStore {

    /**
     * Keeps the application context so the store does not hold on to an Activity.
     */
    private val appContext = context.applicationContext

    override suspend fun getUserMission(): UserMission? {
        return try {
            val json = appContext.getString2("shared", "user_mission", null)
            // Gson returns null for null input, so a missing entry also yields null.
            Gson().fromJson(json, UserMission::class.java)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun saveUserMission(userMission: UserMission) {
        try {
            appContext.putString2(
                "shared",
                "user_mission",
                userMission.toJsonString()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
