// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, JitPack only): the view
// a MagicIndicator shows, fed with the pager's scroll state.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrollStateChanged(int state);
}
