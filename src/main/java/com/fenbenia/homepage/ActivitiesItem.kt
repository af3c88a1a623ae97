package com.fenbenia.homepage

/**
 * Data class equality compares all twelve fields, so items differ if any one does.
 */
data class ActivitiesItem(
    val id: Int,
    val act_img: String, //活动图片路径
    val act_name: String, //活动题目
    val act_postion: String, //活动定位
    val enrollTime: String, //报名/关注标签名称
    val enrollnumber: Int, //报名人数
    val h5Url: String, //h5 路径
    val isenroll: Int,
    val lab_type: Int,
    val motionType: String, //活动类型
    val activities_price: String,//报名价格
    val statusCode:  Int
)
