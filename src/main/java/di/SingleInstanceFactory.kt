package di

import app.qualifier.BeanDefinition
import platform.PlatformTools

/**
 * Caches the first instance built by the inherited get and hands back that same instance
 * afterwards.
 */
class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    private var instance: T? = null

    override fun get(context: InstanceContext): T = if (instance == null) super.get(context) else getInstance()

    override fun create(context: InstanceContext): T {
        PlatformTools.synchronized(this) {
            // Checking inside the lock means a thread that lost the race sees the stored instance,
            // so only one thread builds it.
            if (!isCreated(context)) {
                instance = get(context)
            }
        }
        return getInstance()
    }

    private fun getInstance() = instance ?: throw IllegalStateException("Single instance created couldn't return value")

    fun isCreated(context: InstanceContext) = instance != null
}
