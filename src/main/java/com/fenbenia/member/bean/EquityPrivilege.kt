/*
 * Describes one exclusive privilege by its name, image, numeric type and content text.
 */
package com.fenbenia.member.bean

import java.io.Serializable

data class EquityPrivilege(
    val name: String,
    val image: String,
    val type: Int,
    val content:String,
):Serializable
