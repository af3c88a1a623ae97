/*
 * Integer codes that tell apart the message types handled by the main screen's location handler.
 * The values 00 to 07 are octal literals, but with digits below 8 they equal 0 to 7 in decimal.
 * The codes are not contiguous, so any new code must not repeat an existing value.
 */
package com.TalteVo.control.activity.mainstart;

public class MainStartConstants {
    //主界面定位信息更新handler
    public class MainStartHandlerType {
        public static final int UPDATEPOI = 00;//更新输出UPDATELOCATION
        public static final int UPDATELOCATION = 01;//位置发生改变，需要掉接口,接口用GET,收到数据后更新地图元素显示
        public static final int CALCULATE_PROPERTIES = 02;//计算队伍里程
        public static final int SETLINE = 03;//队形位置变化，画运动轨迹
        public static final int RECEIVE_NET_LOCATION = 04;//收到网络定位
        public static final int RECEIVE_GPS_LOCATION = 05;//收到GPS定位
        public static final int UPLOAD_LOCAL_TRACK_DATA = 06;//定时上传储存在本地的轨迹点
        public static final int UPDATE_BTN_STATUS = 07;//更新按钮状态
        public static final int COMEIN_GET_LAST_NOW_DATA_FROM_DB = 9;//进入该拉练项目后，从数据库里面取上一次拉练的距离、时间、和该拉练区域内行进的轨迹点和已经完成的区域任务
        public static final int SHOW_USERS_NEARBY = 11;//更新遇到联队成员点
        public static final int SHOW_RANGE_REWARDS= 12;//获取奖励点
        public static final int GET_RANGE_USERS = 16;//获取区域内用户点
        public static final int CLICK_USER_MARKER = 17;//点击用户点头像
        public static final int GD_FIRST_LOCATION = 18;//高德刚获取到当前位置
    }

}
