// Stand-in for MagicIndicator's IPagerNavigator (no registry serves the library).
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's scroll-state and detach callbacks.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void notifyDataSetChanged();
}
