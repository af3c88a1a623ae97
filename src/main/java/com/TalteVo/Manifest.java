/*
 * Exposes one permission name string as a constant for other code.
 */
package com.TalteVo;

public  final class Manifest {
  public static final class permission {
    /**
     * A compile-time String constant, so referencing code copies its value.
     */
    public static final java.lang.String RONG_ACCESS_RECEIVER =
        "com.TalteVo.permission.RONG_ACCESS_RECEIVER";
  }
}
