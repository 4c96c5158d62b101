/*
 * Gives the activity's ViewModelStore on demand, reading activity.viewModelStore anew each time
 * invoke runs.
 */
package tech.renlerex.shopx.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import di.Producer

class ViewModelStoreLazy(private val activity: ComponentActivity) : Producer<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
