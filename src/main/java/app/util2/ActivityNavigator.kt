/*
 * Starts an activity of the given class through the utility library's ActivityUtils, handing it
 * the bundle as the new activity's extras.
 */
package app.util2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils

open class ActivityNavigator {
    fun openActivity(
        clazz: Class<out AppCompatActivity>,
        bundle: Bundle
    ) {
        ActivityUtils.startActivity(
            bundle,
            clazz
        )
    }
}
