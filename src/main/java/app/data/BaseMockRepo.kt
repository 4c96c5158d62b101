package app.data

import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * This [BaseMockRepo] class emits [Resource.Loading] before the result,
 * which can be used for displaying a loading progress bar on the view.
 */
abstract class BaseMockRepo(private val coroutineDispatcher: IoDispatcher) {
  /**
   * Emits [Resource.Loading], waits two seconds, then executes [localCall]
   * and emits its result as [Resource.Success], or [Resource.Error] if it throws.
   */
  fun <T> mockFlow(localCall: suspend () -> T): Flow<Resource<T>> {
    // flowOn moves the emissions, the delay and localCall onto coroutineDispatcher.
    return flow {
      emit(Resource.Loading)
      // Fixed 2000 ms wait before localCall, so Loading stays visible.
      delay(2000)
      try {
        val mockData = localCall.invoke()
        emit(Resource.Success(mockData))
      } catch (e: Exception) {
        e.printStackTrace()
        emit(Resource.Error(e))
      }
    }
      .flowOn(coroutineDispatcher)
  }
}
