/*
 * Plain record for one collected item in the collector list.
 */
package com.fenbenia.collector

data class CollectorItemEntity(val equip_id: Int, val follow_count: Int, val h5Url: String, val img: String, val name: String, val price: String)
