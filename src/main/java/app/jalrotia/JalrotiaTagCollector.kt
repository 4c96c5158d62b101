/*
 * Serves as a stateless collector that logs each tagging Resource at debug level under the view
 * model's class name, with no further action.
 */
package app.jalrotia

import android.util.Log
import app.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal object JalrotiaTagCollector : FlowCollector<Resource<out Any>> {
    override suspend fun emit(value: Resource<out Any>) {
        logResult(value)
    }

    private fun logResult(result: Resource<out Any>) {
        Log.d(JalrotiaIntroViewModel::class.simpleName,
            "tagUserWithExperiment: $result"
        )
    }
}
