/* Stand-in for the XPopup library: only the members this app calls. */
package com.lxj.xpopup.animator;

/**
 * Type of a popup's show/dismiss animation; popups here appear and go without animation.
 */
public abstract class PopupAnimator {
}
