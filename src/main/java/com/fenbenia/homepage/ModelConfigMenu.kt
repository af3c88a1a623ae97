/*
 * Describes one menu entry by its sign id, its name and an integer selected value.
 */
package com.fenbenia.homepage

data class ModelConfigMenu(
    val sign_id: Int,                        //签名对应的id
    val name: String,
    val selected: Int
)
