// Stand-in for the Rong Cloud IM SDK (not served by the registry): holds the extension config in use.
package io.rong.imkit.conversation.extension;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private DefaultExtensionConfig config = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        this.config = config != null ? config : new DefaultExtensionConfig();
    }

    public DefaultExtensionConfig getExtensionConfig() { return config; }
}
