/*
 * Gives each view model a loading flag for the screen to observe, a coroutine scope on the main
 * dispatcher that runs blocks on IO or the main thread, and a toast helper. onCleared cancels that
 * scope, and with it every job started through launchSync or launchUI.
 */
package com.fenbenia.basic.vm

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.fenbenia.basic.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    /** true 显示加载框，false 隐藏；AbstractActivity 观察它 */
    val loadingLiveData by lazy { SingleLiveEvent<Boolean>() }

    /** Cancelled in onCleared, so blocks started here stop with the view model. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * postValue lets this be called from a block on IO; observers receive the value on the main
     * thread.
     */
    fun showLoading() = loadingLiveData.postValue(true)

    fun hideLoading() = loadingLiveData.postValue(false)

    /** 后台（IO）执行 */
    fun launchSync(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)

    /** 主线程执行 */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main, block = block)

    fun toast(msg: String) {
        launchUI { Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
