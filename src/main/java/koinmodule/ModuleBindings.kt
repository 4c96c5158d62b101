package koinmodule

import org.koin.core.definition.KoinDefinition
import org.koin.dsl.binds
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

// Adds the class to the definition's secondary types and registers it in the module under its index key.
@Suppress("UNCHECKED_CAST")
fun <S : Any> Pair<Module, out InstanceFactory<out S>>.bindClass(clazz: KClass<S>) = apply {
    // The class is added to the secondary types before its key is built, so the stored definition
    // already lists it.
    KoinDefinition(first, second).binds(arrayOf(clazz))
} as Pair<Module, InstanceFactory<out S>>

// Same as bindClass, for several classes at once.
@Suppress("UNCHECKED_CAST")
fun Pair<Module, out InstanceFactory<*>>.bindClasses(vararg classes: KClass<*>) = apply {
    // Adding the vararg array to the list appends each class individually.
    KoinDefinition(first, second).binds(arrayOf(*classes))
} as Pair<Module, InstanceFactory<*>>
