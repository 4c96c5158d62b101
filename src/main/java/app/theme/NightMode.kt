package app.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Switches the app-wide night (dark) theme on or off for every screen.
 */
object NightMode {
    fun setEnabled(enabled: Boolean) {
        AppCompatDelegate.setDefaultNightMode(
            if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
