/*
 * Applies gallery results to the activity's adapter while keeping the add item last, then sets
 * imageType to 2 and calls dealImgData.
 */
package com.zentalio.mine.ui.personalData

import com.luck.picture.lib.entity.LocalMedia
import com.zentalio.common.bean.SelectPictureBean

class PersonalDataPictureSelected(private val activity: PersonalDataActivity):(MutableList<LocalMedia>) ->Unit{
    override fun invoke(it: MutableList<LocalMedia>) {
        if(activity.mAdapter.itemCount==1){//图片都没有,将第一张作为头像，其余作为专辑图集
            val list= mutableListOf<SelectPictureBean>()
            // Only index 0 gets type 1, so three picks become types 1, 2, 2.
            it.forEachIndexed { index, localMedia ->
                list.add(SelectPictureBean(if(index==0)1 else 2,localMedia.compressPath))
            }
            activity.mAdapter.addData(0,list)
        }else{//已有头像，追加专辑图集
            val list= mutableListOf<SelectPictureBean>()
            it.forEachIndexed { _, localMedia ->
                list.add(SelectPictureBean(2,localMedia.compressPath))
            }
            // Inserting at itemCount-1 places the new images just before the trailing add item.
            activity.mAdapter.addData(activity.mAdapter.itemCount-1,list)
        }
        // With maxImageCount 9, reaching 10 items means nine images plus the add item, so the item
        // at index 9 is removed.
        if(activity.mAdapter.itemCount==activity.maxImageCount+1){//去除加号
            activity.mAdapter.removeAt(activity.maxImageCount)
        }
        activity.imageType=2
        activity.dealImgData()
    }

}
