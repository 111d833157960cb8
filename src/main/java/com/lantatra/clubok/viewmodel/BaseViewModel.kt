package com.lantatra.clubok.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val errorObserver = MutableLiveData<ErrorCode>()
    val isLoading = MutableLiveData<Boolean>()

    suspend fun <T : Any> getSuccessResult(
        result: Result<T>,
        callbackSuccess: suspend (data: T) -> Unit
    ) {
        if (result is Success) {
            callbackSuccess(result.data)
        } else if (result is Error) {
            errorObserver.postValue(result.error)
        }
        isLoading.postValue(false)
    }

    suspend fun <T : Any> getResult(result: Result<T>, callback: suspend (result: Result<T>) -> Unit) {
        if (result is Error) {
            errorObserver.postValue(result.error)
        }
        // Runs for Error too, after the error is posted.
        callback(result)
        isLoading.postValue(false)
    }

    protected fun <T : Any> safeApiCall(
        apiCall: suspend () -> Result<T>,
        callbackError: suspend () -> Unit = {},
        callbackSuccess: suspend (data: T) -> Unit = { }
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiCall()
            if (result is Success) {
                // Success callback hops to the main thread in a child coroutine, so it may still
                // be running after isLoading turns false below.
                viewModelScope.launch(Dispatchers.Main) {
                    callbackSuccess(result.data)
                }
            } else if (result is Error) {
                // postValue, not setValue, because this coroutine runs off the main thread.
                errorObserver.postValue(result.error)
                // Unlike the success callback, this runs on the IO dispatcher.
                callbackError()
            }
            isLoading.postValue(false)
        }
    }

    fun clearErrors() {
        errorObserver.postValue(ErrorCode.UNKNOWN_ERROR)
    }

}
