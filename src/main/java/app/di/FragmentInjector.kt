package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.scope.AndroidScopeOwner
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier

/**
 * Gives a fragment that owns an Android scope its own Koin scope, named after the fragment's
 * class (the scope<...> blocks of the Koin modules). A fragment that already holds a scope keeps
 * it. The scope is closed when the fragment is destroyed.
 */
object FragmentInjector {

    fun inject(fragment: Fragment) {
        val owner = fragment as? AndroidScopeOwner ?: return
        if (owner.getAndroidScope() != null) return
        val scopeId = fragment.javaClass.name + "@" + System.identityHashCode(fragment)
        val scope = GlobalContext.get().getOrCreateScope(scopeId, TypeQualifier(fragment::class), fragment)
        owner.bindScope(scope)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                scope.close()
            }
        })
    }
}
