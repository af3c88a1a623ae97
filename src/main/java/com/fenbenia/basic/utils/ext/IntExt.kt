package com.fenbenia.basic.utils.ext

import com.fenbenia.basic.utils.TimeUtil

/** 排名等序号补足两位：4 -> "04" */
fun fixNumber(number: Int): String = if (number in 0..9) "0$number" else number.toString()

/** 服务端的秒级时间戳转 yyyy-MM-dd */
fun mill2Ymd(time: Int): String = TimeUtil.millis2String(time * 1000L, "yyyy-MM-dd")
