/*
 * Runs a customer sign-up through AuthRepository and republishes each result on liveData for
 * observers.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import app.delivery2.AuthRepository
import app.dto.CustomerLoginResponse
import app.request.CustomerSignupRequest
import data.resource.Resource
import livedata.MediatorLiveEvent

class ResponseViewModel : ViewModel(){

    val liveData =  MediatorLiveEvent<Resource<CustomerLoginResponse>>()
    private fun postResponse(responseBodyDataResource: Resource<CustomerLoginResponse>){
        liveData.setValue(responseBodyDataResource)
    }

    /**
     * Each call attaches the repository's result stream to the mediator and forwards every value
     * it emits.
     */
    fun load(customerSignUpRequest: CustomerSignupRequest){
        liveData.addSource(AuthRepository.signUp(customerSignUpRequest)){
            postResponse(it)
        }
    }
}
