package tech.renlerex.shopx.ui.authentication.login

import java.lang.reflect.Field

/**
 * On a device Retrofit hands a call's answer to the main thread, where the app's callbacks set
 * their LiveData; on the JVM it answers on OkHttp's thread. While on, Retrofit uses its Android
 * platform (a main-looper executor), as on a device.
 */
object MainThreadAnswers {
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val field: Field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM")
    private var saved: Any? = null

    private fun set(value: Any?) = unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)

    fun on() {
        val base = unsafe.staticFieldBase(field)
        saved = unsafe.getObject(base, unsafe.staticFieldOffset(field))
        set(Class.forName("retrofit2.Platform\$Android").getDeclaredConstructor().apply { isAccessible = true }.newInstance())
    }

    fun off() = set(saved)
}
