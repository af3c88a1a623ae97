package com.TalteVo.control.newBean.bean;

/** Answer of api/user/getSmsCaptcha on the phone screen; nothing is read. */
public class GetSmsCaptchaBean {
}
