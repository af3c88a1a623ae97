/*
 * Groups a list of EquityItem entries under the dynamic property.
 */
package com.fenbenia.member.bean

data class EquityBean(
    val dynamic: List<EquityItem>
)
