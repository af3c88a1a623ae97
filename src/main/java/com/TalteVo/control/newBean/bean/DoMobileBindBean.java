package com.TalteVo.control.newBean.bean;

/** Answer of api/user/doMobileBind on the phone screen; any answer closes the screen, nothing is read. */
public class DoMobileBindBean {
}
