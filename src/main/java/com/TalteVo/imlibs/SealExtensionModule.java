/*
 * Shapes the RongCloud chat input extension by taking the default plugin list for a conversation
 * and dropping file plugins before returning it.
 */
package com.TalteVo.imlibs;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class SealExtensionModule extends DefaultExtensionConfig {
    /**
     * 根据会话类型, 获取 Extension 展示的 Plugin 列表
     *
     * @param conversationType 会话类型
     * @param targetId         targetId
     * @return IPluginModule 列表
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        //从默认的 Plugin 中移除文件插件
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // Removal goes through the ListIterator, so the list can shrink during the loop without a
        // ConcurrentModificationException. Every FilePlugin instance is removed, including
        // subclasses, not just the first.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()) {
            IPluginModule module = iterator.next();
            if (module instanceof FilePlugin) {
                iterator.remove();
            }
        }
        return pluginModules;

    }
}
