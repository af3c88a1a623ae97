/*
 * Holds a single serializable permission flag, which is false until setPermission(true) is called.
 */
package com.TalteVo.control.newBean.bean;

import java.io.Serializable;

public class ShsLocationBean implements Serializable {

    private boolean isPermission;

    public boolean isPermission() {
        return isPermission;
    }

    public void setPermission(boolean permission) {
        isPermission = permission;
    }
}
