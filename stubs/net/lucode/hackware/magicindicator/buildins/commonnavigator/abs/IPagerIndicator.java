// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, JitPack only): the line
// under the selected tab; the app draws none (its adapters return null).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
