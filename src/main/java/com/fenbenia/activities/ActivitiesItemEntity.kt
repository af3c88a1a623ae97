/*
 * Holds one activity entry from the server, with its start and end times, image and page URLs, and
 * a status code whose possible values are named by the constants in the companion object.
 */
package com.fenbenia.activities

data class ActivitiesItemEntity(val activitiesEndTime: Int, val activitiesStartTime: Int, val activities_id: Int,
                                val entry_image: String, val h5Url: String, val id: Int, val status: Int,
                                val title: String, val albumUrl: String) {
    companion object {
        const val FAILED = 1                                  //审核不通过
        const val SUCCEED = 2                                 //审核通过
        const val PROGRESSING = 3                             //投票ing
        const val NOT_START = 4                               //投票未开始
        const val FINISHED = 5                                //投票已结束
    }
}
