/*
 * Stand-in for the MagicIndicator library: the navigator contract a MagicIndicator hosts
 * (it receives the ViewPager's page events).
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the navigator is put into a MagicIndicator; builds its views.
     */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
