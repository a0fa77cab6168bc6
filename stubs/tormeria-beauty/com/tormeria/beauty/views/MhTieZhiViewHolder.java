// Stand-in for the MeiHu beauty UI's MhTieZhiViewHolder: the sticker page; stickers are downloaded
// material, none of which exists here, so its row stays empty.
package com.tormeria.beauty.views;

import android.content.Context;
import android.view.ViewGroup;

public class MhTieZhiViewHolder extends AbsMhChildViewHolder {
    public MhTieZhiViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void loadData() {
    }
}
