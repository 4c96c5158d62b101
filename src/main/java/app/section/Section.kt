package app.section

import app.util2.CommonUtils

/**
 * @property sectionNameEn section name in English
 * @property sectionNameAr section name in Arabic
 */

class Section(
    private val sectionNameEn: String,
    private val sectionNameAr: String,
    private val type: String
) {

    /**
     * This is evaluated on every read, so it follows the current CommonUtils.isArabic() result.
     */
    val localizedName: String
        get() = if (CommonUtils.isArabic()) sectionNameAr else sectionNameEn
}
