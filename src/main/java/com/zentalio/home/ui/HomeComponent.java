/*
 * Supplies one layer for the guide overlay library: it inflates the home guide layout and returns
 * fixed anchor, fit-position and offset values that the library reads to place it.
 */
package com.zentalio.home.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.zentalio.home.R;

public class HomeComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layer_home_guide, null);
        return view;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -25;
    }
}
