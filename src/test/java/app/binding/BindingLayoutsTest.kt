/*
 * Inflates every generated binding class and every layout in the data-binding mappers' tables
 * inside a themed Robolectric activity. It records each failure instead of stopping at the first,
 * so one run reports all of them. Binding classes are found by listing the .class files of three
 * packages through the class loader, then each one's widest static inflate is called by
 * reflection. Layout ids are read from the static SparseIntArray fields of four mapper classes and
 * inflated through DataBindingUtil. A final count check keeps a scan that finds almost nothing
 * from passing.
 */
package app.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.renlerex.shopx.AppTest
import tech.renlerex.shopx.R

/**
 * Every layout meets the binding classes written for it: each binding class's own static inflate,
 * and each layout the data-binding mappers know through DataBindingUtil (the binding the mapper
 * makes for it), inflates without a missing view, a view of another type or a tag that is no
 * binding layout's.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest : AppTest() {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so it is in place when the activity is created; an
        // AppCompatActivity and AppCompat views need an AppCompat theme.
        screen.get().setTheme(R.style.AppTheme)
        val activity = screen.setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        // Each attempt gets a new FrameLayout parent so layout params can resolve against it.
        // Since every inflate is told not to attach, the parent never collects views.
        fun attempt(what: String, inflate: (ViewGroup) -> Any?) {
            try {
                val parent = FrameLayout(activity)
                if (inflate(parent) == null) failures += "$what: no binding"
            } catch (e: Throwable) {
                // Reflection wraps the inflate's own exception in InvocationTargetException, so
                // unwrapping it records the real cause, such as a missing view.
                val cause = if (e is InvocationTargetException) e.targetException else e
                failures += "$what: $cause"
            }
        }

        var inflated = 0
        for (pkg in listOf("app.binding", "app.binding2", "ui.binding")) {
            for (cls in classesIn(pkg)) {
                val inflates = cls.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.declaringClass == cls }
                // Taking the inflate with the most parameters picks the (LayoutInflater,
                // ViewGroup, boolean) form when a class has one. Classes without a static inflate
                // of their own are skipped and not counted.
                val method = inflates.maxByOrNull { it.parameterCount } ?: continue
                inflated++
                attempt(cls.name) { parent ->
                    val args = method.parameterTypes.map { type ->
                        when (type) {
                            LayoutInflater::class.java -> inflater
                            ViewGroup::class.java -> parent
                            // Boolean.TYPE is the primitive boolean, so this passes false as
                            // attachToParent; any other parameter type gets null.
                            java.lang.Boolean.TYPE -> false
                            else -> null
                        }
                    }
                    method.invoke(null, *args.toTypedArray())
                }
            }
        }

        var mapped = 0
        for (mapper in listOf(
            tech.renlerex.shopx.DataBinderMapperImpl::class.java,
            tech.renlerex.shopx.base.DataBinderMapperImpl::class.java,
            tech.renlerex.shopx.design_system.DataBinderMapperImpl::class.java,
            tech.renlerex.shopx.yearrecap.DataBinderMapperImpl::class.java
        )) {
            for (layoutId in layoutIdsOf(mapper)) {
                mapped++
                attempt(activity.resources.getResourceEntryName(layoutId)) { parent ->
                    DataBindingUtil.inflate(inflater, layoutId, parent, false)
                }
            }
        }

        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // With no failures this still fails if fewer than 201 binding classes or 101 mapped
        // layouts were tried, because an empty scan would leave failures empty too.
        assertTrue("$inflated binding classes, $mapped mapped layouts", inflated > 200 && mapped > 100)
    }

    /** The classes of a package, listed from the folder the class loader finds it in. */
    private fun classesIn(pkg: String): List<Class<*>> {
        // One package path can resolve to several folders, so the listings are merged.
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
        // distinct removes names found in more than one folder. Names with '$' (nested classes)
        // are left out, and loading with initialize=false runs no static initialisers.
        return names.filter { it.endsWith(".class") && '$' !in it }.distinct().sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}", false, javaClass.classLoader) }
            .filter { it.name != javaClass.name }
    }

    /** The layout ids in a data-binding mapper's lookup table. */
    private fun layoutIdsOf(mapper: Class<out DataBinderMapper>): List<Int> =
        mapper.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == SparseIntArray::class.java }
            .flatMap { field ->
                field.isAccessible = true
                // The field is static, so get takes null; each key of the table is a layout id,
                // and the values are not used.
                val table = field.get(null) as SparseIntArray
                (0 until table.size()).map { table.keyAt(it) }
            }
}
