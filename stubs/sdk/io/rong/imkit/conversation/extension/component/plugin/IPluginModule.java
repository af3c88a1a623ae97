// Stand-in for the Rong Cloud IM SDK (not served by the registry): an entry of the chat input's "more" panel.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public interface IPluginModule {
    String obtainTitle(Context context);
}
