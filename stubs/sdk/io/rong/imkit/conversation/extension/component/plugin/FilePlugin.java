// Stand-in for the Rong Cloud IM SDK (not served by the registry): the send-a-file entry of the "more" panel.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) { return "File"; }
}
