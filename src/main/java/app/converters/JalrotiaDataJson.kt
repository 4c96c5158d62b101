package app.converters

import androidx.room.TypeConverter
import app.util2.ContextHolder
import com.google.gson.reflect.TypeToken
import tech.renlerex.shopx.data.database.models.JalrotiaData
import wd.e_2

internal object JalrotiaDataJson : on.a_2 {

    // Resolved from the component's own scope when it has one, else from the root scope
    private val koinLazy: Lazy<ContextHolder> = lazy(bo.b_2.b()) {
        val component: on.a_2 = this

        (if (component is on.b_2) component.c() else component.getKoin().f().d())
                .g(ContextHolder::class, null, null)
    }

    @JvmStatic
    @TypeConverter
    fun serializeStringList(list: ArrayList<String>?) = e_2().s(list)

    @JvmStatic
    @TypeConverter
    fun parseStringList(value: String?): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the ArrayList<String> type argument that erasure
        // would otherwise drop.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return e_2().j(value, type)
    }


    @JvmStatic
    @TypeConverter
    fun parseJalrotiaData(value: String?): JalrotiaData {
        // Same TypeToken pattern as the list converter, here for a non-generic model type.
        val type = object : TypeToken<JalrotiaData>() {}.type
        return e_2().j(value, type)
    }

    @JvmStatic
    @TypeConverter
    fun serializeJalrotiaData(jalrotiaData: JalrotiaData?): String {
        return e_2().s(jalrotiaData)
    }

}
