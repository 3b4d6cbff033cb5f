// Stand-in for MagicIndicator's IPagerIndicator (no registry serves the library).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here; the library's interface declares scroll and position callbacks.
 */
public interface IPagerIndicator {
}
