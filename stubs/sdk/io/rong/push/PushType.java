// Stand-in for the Rong Cloud IM SDK (not served by the registry): which push channel delivered a notification.
package io.rong.push;

public enum PushType { RONG }
