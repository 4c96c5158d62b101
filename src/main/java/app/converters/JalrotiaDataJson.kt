/*
 * Room type converters that turn string lists and JalrotiaData values to and from JSON text with
 * Gson. A new Gson instance is built on every call, and no state is shared between calls. The
 * object also holds a lazily resolved Koin ContextHolder, which is looked up only on its first
 * read.
 */
package app.converters

import androidx.room.TypeConverter
import app.util2.ContextHolder
import com.google.gson.reflect.TypeToken
import tech.renlerex.shopx.data.database.models.JalrotiaData
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools

internal object JalrotiaDataJson : KoinComponent {

    // Resolved from the component's own scope when it has one, else from the root scope
    @OptIn(KoinInternalApi::class)
    private val koinLazy: Lazy<ContextHolder> = lazy(KoinPlatformTools.defaultLazyMode()) {
        // `this` is the object itself. The check below picks its own scope if it is a
        // KoinScopeComponent.
        val component: KoinComponent = this

        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get<ContextHolder>(ContextHolder::class, null, null)
    }

    /**
     * Gson writes a null list as the JSON text "null", not as SQL NULL.
     */
    @JvmStatic
    @TypeConverter
    fun serializeStringList(list: ArrayList<String>?) = Gson().toJson(list)

    @JvmStatic
    @TypeConverter
    fun parseStringList(value: String?): ArrayList<String>? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds an ArrayList
        // of String instead of a raw list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // Gson returns null for a null input string.
        return Gson().fromJson(value, type)
    }


    @JvmStatic
    @TypeConverter
    fun parseJalrotiaData(value: String?): JalrotiaData? {
        val type = object : TypeToken<JalrotiaData>() {}.type
        // A null column value yields null through Gson.
        return Gson().fromJson(value, type)
    }

    @JvmStatic
    @TypeConverter
    fun serializeJalrotiaData(jalrotiaData: JalrotiaData?): String {
        // A null value is stored as the text "null", and parseJalrotiaData reads that text back as
        // null.
        return Gson().toJson(jalrotiaData)
    }

}
