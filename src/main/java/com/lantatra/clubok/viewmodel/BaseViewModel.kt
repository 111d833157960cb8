/*
 * Base for view models that run suspend calls returning a Result and report outcomes through two
 * LiveData fields: the error code of an Error result, and a loading flag set false once a result
 * is handled. Subclasses either pass a request to safeApiCall, which launches it on the IO
 * dispatcher, or await a Result and pass it to getSuccessResult or getResult.
 */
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
    /**
     * The JVM names keep these functions from clashing with the getters generated for the
     * isLoading and errorObserver properties.
     */
    @JvmName("loadingData") fun isLoading() = isLoading
    @JvmName("errorData") fun getErrorObserver() = errorObserver

    suspend fun <T : Any> getSuccessResult(
        result: Result<T>,
        onSuccess: suspend (data: T) -> Unit
    ) {
        if (result is Success) {
            onSuccess(result.data)
        } else if (result is Error) {
            errorObserver.postValue(result.error)
        }
        isLoading.postValue(false)
    }

    @JvmName("getSuccessResultOf")
    suspend fun <T : Any> Result<T>.getSuccessResult(onSuccess: suspend (data: T) -> Unit) = getSuccessResult(this, onSuccess)

    /**
     * Unlike getSuccessResult, the callback also runs for an Error, after its code is posted.
     */
    suspend fun <T : Any> Result<T>.getResult(callback: suspend (result: Result<T>) -> Unit) {
        if (this is Error) {
            errorObserver.postValue(error)
        }
        callback(this)
        isLoading.postValue(false)
    }

    // Callers name the request and the success callback in several ways; each name is accepted.
    protected fun <T> safeApiCall(
        apiCall: (suspend () -> Result<T>)? = null,
        callbackError: suspend () -> Unit = {},
        callbackSuccess: suspend (data: T) -> Unit = { },
        call: (suspend () -> Result<T>)? = null,
        request: (suspend () -> Result<T>)? = null,
        callFunction: (suspend () -> Result<T>)? = null,
        onSuccess: suspend (data: T) -> Unit = callbackSuccess,
        successHandler: suspend (data: T) -> Unit = onSuccess,
        successBlock: suspend (data: T) -> Unit = successHandler
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // At least one of the four request parameters must be non-null; the first non-null one
            // in this order runs.
            val result = (apiCall ?: call ?: request ?: callFunction)!!()
            if (result is Success) {
                // Success data is handled in a new coroutine on Main, so isLoading may be set
                // false before successBlock finishes. callbackError runs on IO.
                viewModelScope.launch(Dispatchers.Main) {
                    successBlock(result.data)
                }
            } else if (result is Error) {
                errorObserver.postValue(result.error)
                callbackError()
            }
            isLoading.postValue(false)
        }
    }

    fun clearErrors() {
        errorObserver.postValue(ErrorCode.UNKNOWN_ERROR)
    }

}
