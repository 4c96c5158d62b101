package app.scope

import org.koin.core.scope.Scope

interface AndroidScopeOwner {
    val scope: Scope

    /**
     * Set scope as this class owned resource
     */
    fun bindScope(scope: Scope)

    fun getAndroidScope(): Scope?

    object AndroidScopes {

        /**
         * Resolves the provided owner Android scope or throw an error if scope is not available
         */
        @JvmStatic
        fun requireAndroidScope(owner: AndroidScopeOwner): Scope {
            val androidScope = owner.getAndroidScope()
            // getAndroidScope may return null before a scope is created; this turns that into an
            // IllegalStateException naming the owner.
            checkNotNull(androidScope) {
                "Trying to access Android Scope on '$owner' but scope is not created"
            }

            return androidScope
        }
    }
}
