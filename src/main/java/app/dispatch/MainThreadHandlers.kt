package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile private var choreographer: Choreographer? = null

// Dispatcher for the main looper, or null if it cannot be created
@JvmField
val Main: HandlerDispatcher? = try {
    // Asynchronous messages are not held back by synchronous barriers on the main looper.
    HandlerContext(
        createHandler(
            Looper.getMainLooper(),
            async = true
        )
    )
} catch (t: Throwable) {
    // Any failure during creation leaves Main null instead of failing initialization of this file.
    null
}

// Create a handler for the looper; an asynchronous one uses Handler.createAsync on API 28+,
// otherwise the hidden asynchronous constructor, falling back to a plain Handler
fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        // Handler.createAsync exists from API 28 and is looked up reflectively.
        if (Build.VERSION.SDK_INT >= 28) {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
                .invoke(null, looper) as Handler
        } else try {
            // Only a missing constructor falls back to a plain Handler; other reflection errors
            // propagate.
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) { Handler(looper) }
    } else
        Handler(looper)
