/*
 * Look up the Application or Context held by a Koin scope. Any lookup failure becomes a
 * MissingAndroidContextException that points to androidContext() registration.
 */
package app.di6

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

fun Scope.resolveApplication(): Application {
    // Any exception, including a failed cast, is rethrown without the original exception as its
    // cause.
    return try {
        get(Application::class, null, null) as Application
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

fun Scope.resolveContext(): Context {
    return try {
        get(Context::class, null, null) as Context
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
