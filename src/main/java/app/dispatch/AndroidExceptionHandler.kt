package app.dispatch

import android.os.Build
import coroutines.ThreadExceptionPreHandler
import context.AbstractContextElement
import context.ExecutionContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Reflective handler to a possible global uncaught exception pre-handler.
 *
 * The pre-handler is looked up and invoked reflectively.
 */
internal class AndroidExceptionHandler : AbstractContextElement(ThreadExceptionPreHandler), ThreadExceptionPreHandler {
    /**
     * Holding this means the lookup has not run yet; afterwards it holds the Method or null, so a
     * failed lookup is cached too.
     */
    @Volatile private var _preHandler: Any? = this

    /** Cache the result of reflective search for the pre-handler. */
    private fun findPreHandler(): Method? {
        _preHandler.let { if (it !== this) return it as Method? }
        // Any reflection failure yields null rather than throwing.
        return try {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            if (getter.modifiers and (Modifier.PUBLIC or Modifier.STATIC) == (Modifier.PUBLIC or Modifier.STATIC))
                getter
            else null
        } catch (t: Throwable) { null }.also { _preHandler = it }
    }

    /**
     * Attempt to invoke a global exception pre-handler upon exception in execution.
     *
     * This is only attempted on API levels 26 and 27.
     */
    override fun handleException(context: ExecutionContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in (26..27))
            (findPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
    }
}
