/*
 * Wraps a path string and takes its file name via StringUtils.substringAfterLast on '/'.
 */
package files

import text.StringUtils
import types.Category2

class FilePath(private val path: String) : Category2.Base() {
    fun getFileName() = StringUtils.substringAfterLast(path, '/')
}
