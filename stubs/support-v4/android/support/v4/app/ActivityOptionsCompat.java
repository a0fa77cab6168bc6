// Stand-in for the support library's ActivityOptionsCompat that the served ARouter 1.5.2 was compiled against (an AndroidX build runs it through Jetifier): the options bundle ARouter passes on.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
