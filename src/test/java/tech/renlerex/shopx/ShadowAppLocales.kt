package tech.renlerex.shopx

import android.app.LocaleManager
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocaleManager

/**
 * Stand-in for the device's per-app language setting (the framework's LocaleManager, Android 13 and
 * later), where AppCompatDelegate.setApplicationLocales sends the app's choice. Robolectric's own
 * shadow only keeps the locales; a phone also applies them to the app's configuration (its strings
 * and, for Arabic, right to left). robolectric.properties registers it for every test. A phone then
 * relaunches the open screens in the new configuration; a test does that with its screen's
 * ActivityController.configurationChange().
 */
@Implements(value = LocaleManager::class, minSdk = 33)
class ShadowAppLocales : ShadowLocaleManager() {
    @Implementation
    override fun setApplicationLocales(packageName: String, locales: LocaleList) {
        super.setApplicationLocales(packageName, locales)
        if (!locales.isEmpty) RuntimeEnvironment.setQualifiers("+" + locales[0].language)
    }
}
