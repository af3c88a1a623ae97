// Stand-in for MagicIndicator (not served by the registry): a title that tells where its content (e.g. the text) lies, in the navigator's coordinates horizontally.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
