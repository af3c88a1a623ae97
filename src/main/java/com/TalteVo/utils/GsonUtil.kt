/*
 * Shares one Gson instance across the app through a lazily created singleton holder.
 */
package com.TalteVo.utils

import com.google.gson.Gson

class GsonUtil private constructor() {
    var gson: Gson = Gson()

    companion object {
        val gson get() = Holder.instance.gson
    }

    private object Holder {
        val instance = GsonUtil()
    }
}
