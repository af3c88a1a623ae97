/*
 * Serializable district record; only level and rootPyWords are mutable and nullable.
 */
package com.TalteVo.beans

import java.io.Serializable

class DistrictBean (
    val id: Int,
    val code: Int,
    val name: String,
    val parentCode: Int,
    val firstPyWords: String,
    var level: Int?,
    var rootPyWords: String?
) : Serializable
