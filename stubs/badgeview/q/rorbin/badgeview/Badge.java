// Stand-in for the BadgeView library's Badge interface (q.rorbin.badgeview).
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;

/**
 * This interface holds only part of the library's Badge methods; its bindTarget and hide are not
 * declared here.
 */
public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeText(String text);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeBackground(Drawable drawable);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offset, boolean isDpValue);
}
