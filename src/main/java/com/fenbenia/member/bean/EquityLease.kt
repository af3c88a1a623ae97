/*
 * Holds lease icons and lease shops as two mutable lists that serialize with it.
 */
package com.fenbenia.member.bean

import java.io.Serializable

data class EquityLease(
    val icon: MutableList<LeaseIcon>,
    val shop: MutableList<LeaseShop>,
):Serializable
