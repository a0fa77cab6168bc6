// Stand-in for the aiyaapp beauty SDK AYPreviewView (camera preview surface): a plain black view here.
package com.aiyaapp.aiya;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AYPreviewView extends View {
    public AYPreviewView(Context context) {
        this(context, null);
    }

    public AYPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }
}
