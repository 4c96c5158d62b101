/*
 * Turns an Android resource id into a readable reference of the form @package:type/entry, or
 * @type/entry for the app's own package. describe needs non-null Resources to look up the names
 * and throws NotFoundException for unknown ids. describeOrFallback catches that exception and
 * returns the id as '#' followed by lowercase hex, as describe does for null Resources.
 */
package resource

import android.content.res.Resources

object ResourceDescriber {
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun describe(resources: Resources?, resourceId: Int): String {
        if (resources == null) {
            return resourceId.hexFallback()
        }

        val packageName: String
        val prefix: String

        // Resources of the app's own package (id 0x7f) are written without a package prefix
        if (resourceId.packageId() != 0x7f) {
            packageName = resources.getResourcePackageName(resourceId)
            prefix = ":"
        } else {
            packageName = ""
            prefix = ""
        }
        val typeName = resources.getResourceTypeName(resourceId)
        val entryName = resources.getResourceEntryName(resourceId)


        // The capacity equals the exact output length: '@', package, prefix, type, '/' and entry.
        val result = StringBuilder(
            1 +
            packageName.length +
            prefix.length +
            typeName.length +
            1 +
            entryName.length
        )
            .append("@")
            .append(packageName)
            .append(prefix)
            .append(typeName)
            .append("/")
            .append(entryName)


        return result.toString()
    }

    @JvmStatic
    fun describeOrFallback(resources: Resources?, resourceId: Int): String {
        return try {
            describe(resources, resourceId)
        } catch (ignored: Resources.NotFoundException) {
            resourceId.hexFallback()
        }
    }

    private fun Int.hexFallback(): String {
        // For example, 0x7f010003 becomes #7f010003.
        return "#${Integer.toHexString(this)}"
    }

    private fun Int.packageId(): Int {
        // The top byte of an id is its package, so 0x7f010003 gives 0x7f.
        return (this ushr 24) and 0xff
    }

}
