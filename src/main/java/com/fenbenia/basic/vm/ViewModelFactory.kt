/*
 * Creates any requested view model by reflection, through a public constructor that takes only an
 * Application; a class without one makes getConstructor throw NoSuchMethodException.
 */
package com.fenbenia.basic.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds view models through their (Application) constructor, as every BaseViewModel has. */
class ViewModelFactory private constructor(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java).newInstance(application)

    companion object {
        @JvmStatic
        fun default(application: Application): ViewModelProvider.Factory = ViewModelFactory(application)
    }
}
