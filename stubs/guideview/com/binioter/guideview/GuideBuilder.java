// Stand-in for the guideview library's GuideBuilder: collects the target view, the dim and highlight
// settings, the components and the visibility listener, and creates the Guide.
package com.binioter.guideview;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View target;
    int alpha = 150, corner, padding;
    boolean outsideTouchable, autoDismiss = true;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) { target = view; return this; }
    public GuideBuilder setAlpha(int alpha) { this.alpha = alpha; return this; }
    public GuideBuilder setHighTargetCorner(int cornerPx) { corner = cornerPx; return this; }
    public GuideBuilder setHighTargetPadding(int paddingPx) { padding = paddingPx; return this; }
    public GuideBuilder setOutsideTouchable(boolean touchable) { outsideTouchable = touchable; return this; }
    public GuideBuilder setAutoDismiss(boolean dismiss) { autoDismiss = dismiss; return this; }
    public GuideBuilder addComponent(Component component) { components.add(component); return this; }
    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener l) { listener = l; return this; }

    public Guide createGuide() {
        return new Guide(this);
    }
}
