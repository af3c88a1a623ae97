/*
 * Callback contract for network changes, where onConnected receives the current NetworkType and
 * onDisconnected receives no type.
 */
package com.fenbenia.basic.utils.network

interface INetworkStateChangeListener {
    fun onConnected(networkType: NetworkType)
    fun onDisconnected()
}
