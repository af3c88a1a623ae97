/*
 * Response wrapper with a status code, trace, message and a SystemConfigEntity payload.
 */
package com.fenbenia.config

data class SystemConfigDataEntity(val code: Int, val trace: String, val msg: String, val data: SystemConfigEntity)
