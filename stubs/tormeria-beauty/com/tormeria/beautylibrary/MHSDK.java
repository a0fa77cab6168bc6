// Stand-in for the MeiHu beauty SDK entry MHSDK: the effect categories the beauty panel offers.
package com.tormeria.beautylibrary;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MHSDK {
    private static final List<String> CATEGORIES = Collections.unmodifiableList(Arrays.asList("美颜", "贴纸"));

    public static List<String> getCategories() {
        return CATEGORIES;
    }
}
