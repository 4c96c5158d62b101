package fenrezo

// Adds the class to the definition's secondary types and registers it in the module under its index key.
@Suppress("UNCHECKED_CAST")
fun <S> li.m_2<tn.a_2, out rn.c_2<out S>>.bindClass(clazz: ej.d_2<S>) = apply {
    // The class is added to the secondary types before its key is built, so the stored definition
    // already lists it.
    d().c().g(d().c().f() + clazz)

    val key = qn.b_2.a(clazz, d().c().d(), d().c().e())

    c().i(key, d(), true)
} as li.m_2<tn.a_2, rn.c_2<out S>>

// Same as bindClass, for several classes at once.
@Suppress("UNCHECKED_CAST")
fun li.m_2<tn.a_2, out rn.c_2<*>>.bindClasses(vararg classes: ej.d_2<*>) = apply {
    // Adding the vararg array to the list appends each class individually.
    d().c().g(d().c().f() + classes)
    classes.forEach {
        val key = qn.b_2.a(it, d().c().d(), d().c().e())
        c().i(key, d(), true)
    }
} as li.m_2<tn.a_2, rn.c_2<*>>
