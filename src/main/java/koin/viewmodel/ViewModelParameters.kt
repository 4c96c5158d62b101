package koin.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * State and parameters are passed as functions, so callers supply them on demand.
 */
class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: vn.a_2?,
    val state: (() -> Bundle)?,
    val parameters: (() -> un.a_2)?,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    val registryOwner: h1.d_2?
)
