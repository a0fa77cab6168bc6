/*
 * Keeps the list of picture beans for a nine-grid and supplies two helpers: building rounded image
 * cells and handling a tap on a cell. The tap handler decides by the first bean of the list passed
 * in, not the stored list. A video item routes to the video detail page with that item's dynamic
 * id. Any other item collects every bean's URL and opens an image preview.
 */
package com.zentalio.common.widget.nineGrid;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.R;
import com.zentalio.common.bean.DynamicPicBean;
import com.zentalio.common.utils.ImageUtils;
import com.zentalio.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewAdapter {

    private List<DynamicPicBean> nineGridItemList;

    public NineGridViewAdapter(List<DynamicPicBean> nineGridItemList) {
        this.nineGridItemList = nineGridItemList;
    }

    public List<DynamicPicBean> getNineGridItemList() {
        return nineGridItemList;
    }

    /**
     * Only item 0 decides the branch, so an empty list throws IndexOutOfBoundsException before
     * anything opens.
     */
    public void onNineGridItemClick(Context context, NineGridViewGroup nineGridViewGroup, int position, List<DynamicPicBean> nineGridItemlist) {

        // Type 3 items open the video detail page; all others open the image preview
        if (nineGridItemlist.get(0).getType() == 3){
            ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                    .withInt("detailsId",nineGridItemlist.get(0).getDynamicId())
                    .navigation();
        }else {
            // URLs keep list order, so position picks the tapped picture; position 2 of three
            // opens on the third URL.
            List<String>images = new ArrayList<>();
            for (int i=0; i<nineGridItemlist.size(); i++){
                images.add(nineGridItemlist.get(i).getUrl());
            }
            new ImageUtils().showImagePreview(context,images,position);
        }
    }

    public ImageView generateImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        // Converts the 8 dp corner radius to pixels for the device density.
        imageView.setCornerRadius(SizeUtils.Companion.dp2px(context,8.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_dynamic_default);
        return imageView;
    }
}
