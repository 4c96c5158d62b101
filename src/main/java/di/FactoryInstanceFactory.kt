package di

import app.qualifier.BeanDefinition

/**
 * Delegates create straight to the inherited get and caches nothing.
 */
class FactoryInstanceFactory<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    override fun create(context: InstanceContext): T = get(context)
}
