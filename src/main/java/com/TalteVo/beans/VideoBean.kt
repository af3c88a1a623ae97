/*
 * Describes one video with properties assigned by its single constructor. Only playNumber is a
 * var, so it is the one value that can be updated after construction. It is held as a String
 * rather than a number.
 */
package com.TalteVo.beans

class VideoBean {
    val id : Long
    val name :String
    val introduction :String
    val image :String
    val sportType :Int
    val status : Int
    val setId : Long
    val videoUrl: String
    val createTime:Long
    val sort:Int
    var playNumber : String

    constructor(
        id: Long,
        name: String,
        introduction: String,
        image: String,
        sportType: Int,
        status: Int,
        setId: Long,
        videoUrl: String,
        createTime: Long,
        sort: Int,
        playNumber: String
    ) {
        // Each val must be assigned here because none has an initializer.
        this.id = id
        this.name = name
        this.introduction = introduction
        this.image = image
        this.sportType = sportType
        this.status = status
        this.setId = setId
        this.videoUrl = videoUrl
        this.createTime = createTime
        this.sort = sort
        this.playNumber = playNumber
    }




}
