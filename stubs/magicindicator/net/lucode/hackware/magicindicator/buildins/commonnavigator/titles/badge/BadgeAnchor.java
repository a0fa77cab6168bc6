// Stand-in for MagicIndicator's BadgeAnchor (the anchors the app uses).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
