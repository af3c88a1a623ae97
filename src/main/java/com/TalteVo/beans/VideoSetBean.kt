/*
 * Read-only video set record whose eight properties are all assigned by its sole constructor.
 * videoCount is stored exactly as passed in, not counted from any collection.
 */
package com.TalteVo.beans

class VideoSetBean {
    val id : Long

    val name: String

    val introduction: String

    val image:String

    val sportType: Int

    val status :Int

    val createTime :Long

    val videoCount :Int

    constructor(
        id: Long,
        name: String,
        introduction: String,
        image: String,
        sportType: Int,
        status: Int,
        createTime: Long,
        videoCount: Int
    ) {
        this.id = id
        this.name = name
        this.introduction = introduction
        this.image = image
        this.sportType = sportType
        this.status = status
        this.createTime = createTime
        this.videoCount = videoCount
    }

}
