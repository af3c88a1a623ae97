/*
 * Lists connection kinds, each pairing a private numeric code with a display name.
 */
package com.fenbenia.basic.utils.network

/**
 * 网络类型定义
 */
enum class NetworkType(private val code: Int, private val codeName: String) {

    NET_ETHERNET(0, "ETHERNET"),
    NET_WIFI(1,"WIFI"),
    NET_5G(2,"5G"),
    NET_4G(3,"4G"),
    NET_3G(4,"3G"),
    NET_2G(5,"2G"),
    NET_UNKNOWN(6,"UNKNOWN"),
    NET_DISABLED(7,"DISABLED");

    /**
     * Returns the display name, not the constant name; for example, NET_5G gives "5G".
     */
    fun getValue(): String {
        return this.codeName
    }
}
