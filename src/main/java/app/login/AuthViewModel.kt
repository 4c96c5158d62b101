/*
 * Exposes login and sign-up results as LiveData by attaching the repository's LiveData as sources
 * of two MediatorLiveData fields. Each emission from a source is re-posted unchanged, so observers
 * of loginResult or secondResult see the repository's updates.
 */
package app.login

import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody as ApiError
import app.delivery2.AuthRepository
import app.dto.ChatThread
import androidx.lifecycle.MediatorLiveData
import data.resource.Resource

class AuthViewModel : ViewModel() {

    fun login(username: String?, password: String?) {
        loginResult.addSource(
            AuthRepository.getInstance()
                .sendOtp(username, password)
        ) { postLoginResult(it) }
    }

    fun signUp(username: String?, password: String?) {
        secondResult.addSource(
            AuthRepository
                .getInstance()
                .requestOtp(
                    username, password
                )
        ) { postSecondResult(it) }
    }

    val loginResult = MediatorLiveData<Resource<ChatThread>>()

    private fun postLoginResult(resultEvent: Resource<ChatThread>) {
        // postValue delivers on the main thread, and if several posts happen before delivery, only
        // the last value is delivered.
        loginResult.postValue(resultEvent)
    }

    val secondResult = MediatorLiveData<Resource<ApiError>>()


    private fun postSecondResult(resultEvent: Resource<ApiError>) {
        secondResult.postValue(resultEvent)
    }


}
