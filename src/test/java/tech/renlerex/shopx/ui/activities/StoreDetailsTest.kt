package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StoreLoader
import app.delivery2.StoreFollowRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.renlerex.shopx.ServerTest
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

/**
 * A store's about screen, opened as the about-screen route opens it: the store is loaded from the
 * server into the local database, then its name, bio and branches are shown; following and
 * unfollowing it change the server's follower count.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsTest : ServerTest() {
    private fun call(path: String, method: String = "GET", body: JSONObject? = null): JSONObject {
        val b = Request.Builder().url(server.baseUrl() + path)
        if (body != null) b.method(method, body.toString().toRequestBody("application/json".toMediaType()))
        return JSONObject(OkHttpClient().newCall(b.build()).execute().body!!.string())
    }

    private fun signIn() {
        val phone = JSONObject().put("country_code", "+20").put("phone_number", "1007654321")
        call("api/customer/send-otp", "POST", phone)
        val login = call("api/customer/sign-up", "POST", JSONObject(phone.toString())
            .put("code", server.codeSentTo("+20", "1007654321")).put("password", "secret1"))
        RuntimeEnvironment.getApplication().getSharedPreferences("shared", Context.MODE_PRIVATE).edit()
            .putString("token", login.getString("token")).commit()
    }

    private fun <T> await(check: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }

    private fun followers(): Int =
        call("api/customer/pickup/near-merchants?country_iso_code=eg").getJSONArray("stores").let { stores ->
            (0 until stores.length()).map { stores.getJSONObject(it) }.first { it.getString("id") == "st-bean" }.getInt("followers_count")
        }

    @Test
    fun aboutScreenShowsTheServersStoreAndFollowingChangesIt() {
        signIn()
        val host = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        // Observed as the about-screen route observes it.
        val data = StoreLoader("st-bean", host).getStoreData().apply { observe(host) {} }
        val store = await { data.value?.takeIf { it.isSuccess }?.data }

        val intent = Intent(host, StoreAboutActivity::class.java).putExtra("store", store)
        val about = Robolectric.buildActivity(StoreAboutActivity::class.java, intent).setup().get()
        val branches = about.findViewById<RecyclerView>(R.id.rv_branches)!!
        await { branches.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals(about.getString(R.string.about_store, "Bean House"), about.findViewById<TextView>(R.id.tv_header_about_store_name)!!.text.toString())
        assertEquals("Specialty coffee roasted every morning.", about.findViewById<TextView>(R.id.tv_store_description)!!.text.toString())

        // Following and then unfollowing go to the server.
        val before = followers()
        val repo = StoreFollowRepository()
        val follow = repo.followStore("st-bean", true)
        assertTrue(await { follow.value?.takeIf { !it.isLoading } }.isSuccess)
        assertEquals(before + 1, followers())
        val unfollow = repo.followStore("st-bean", false)
        assertTrue(await { unfollow.value?.takeIf { !it.isLoading } }.isSuccess)
        assertEquals(before, followers())
    }
}
