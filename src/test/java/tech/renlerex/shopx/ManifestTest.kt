/*
 * Reads every compiled class under target/kotlin-classes with ASM and collects each class literal
 * loaded by an LDC instruction, which is how X::class.java compiles. It keeps the names that load
 * as concrete Activity subclasses and asks Robolectric's package manager for each one; the names
 * it cannot resolve make up the failure.
 */
package tech.renlerex.shopx

import android.app.Activity
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/**
 * A screen is started by naming its class (Intent(context, X::class.java)); on a device one that
 * the manifest does not declare throws ActivityNotFoundException (Robolectric starts it anyway).
 */
@RunWith(RobolectricTestRunner::class)
class ManifestTest : AppTest() {
    @Test
    fun everyActivityTheAppNamesIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        // The path is relative to the working directory. If it held no classes the test would pass
        // vacuously, which the next assertion prevents.
        val compiled = File("target/kotlin-classes").walk().filter { it.name.endsWith(".class") }.toList()
        assertTrue(compiled.isNotEmpty())
        val named = sortedSetOf<String>()
        for (file in compiled) {
            val reader = ClassReader(file.readBytes())
            val self = reader.className
            reader.accept(object : ClassVisitor(Opcodes.ASM9) {
                override fun visitMethod(access: Int, name: String?, desc: String?, sig: String?, ex: Array<out String>?) =
                    object : MethodVisitor(Opcodes.ASM9) {
                        override fun visitLdcInsn(value: Any?) {
                            // Only class constants of sort OBJECT count: strings and numbers are
                            // not a Type, and array or method types are skipped.
                            val type = (value as? Type)?.takeIf { it.sort == Type.OBJECT }?.internalName ?: return
                            // Internal names use slashes, so tech/renlerex/shopx/X becomes
                            // tech.renlerex.shopx.X; the sorted set drops duplicates.
                            if (type != self) named += type.replace('/', '.')
                        }
                    }
            }, ClassReader.SKIP_DEBUG)
        }
        // Classes are loaded without being initialised. Names that fail to load are dropped, and
        // abstract activities are left out since they cannot be started.
        val screens = named.filter { name ->
            runCatching { Class.forName(name, false, javaClass.classLoader) }.getOrNull()
                ?.let { Activity::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) } == true
        }
        assertTrue(screens.isNotEmpty())
        val undeclared = screens.filter {
            runCatching { app.packageManager.getActivityInfo(ComponentName(app.packageName, it), 0) }.isFailure
        }
        assertEquals(emptyList<String>(), undeclared)
    }
}
