// Stand-in for the Rong Cloud IM SDK (not served by the registry): body of a message.
package io.rong.imlib.model;

public abstract class MessageContent {
    /** The type name messages of this kind carry, e.g. "RC:TxtMsg". */
    public abstract String getObjectName();
}
