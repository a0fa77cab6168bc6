/*
 * Shows a prompt to upload a real avatar, stating the rewardsGold reward. Tapping the avatar area
 * asks the caller to pick a picture, and the caller passes the chosen path back through
 * selectPicture, which stores and previews it. Save hands the stored path to sureListener and
 * closes, or asks for a picture again while none is stored.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.DialogUpdateHeadBinding

/**
 * 头像上传弹窗
 */
class UpdateHeadDialog(context: Context, private val rewardsGold: Int, val selectPictureListener: () -> Unit, val sureListener: (String) -> Unit) : Dialog(context, R.style.StDialog) {

    private var mBinding: DialogUpdateHeadBinding? = null
    /**
     * Path of the chosen image; it stays empty until selectPicture is called.
     */
    private var imagePath:String

    init {
        initViews()
        // Assigned after initViews; the click handlers that read it run only after construction
        // finishes.
        imagePath = ""
    }

    /**
     * 页面配置
     */
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_update_head, null, false)
        setContentView(mBinding!!.root)
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        if (mBinding == null) {
            return
        }

        mBinding!!.tvTip.text = "上传真实头像，更容易被老乡关注，同时获得${rewardsGold}金币奖励！"
        mBinding!!.rlHead.onSingleClick {
            selectPictureListener.invoke()
        }
        //保存
        mBinding!!.tvSure.onSingleClick {
            // With no picture yet, Save opens the picker instead of closing, so sureListener never
            // receives an empty path.
            if(imagePath.isNullOrEmpty()){
                selectPictureListener.invoke()
                return@onSingleClick
            }
            sureListener.invoke(imagePath)
            dismiss()
        }
        //关闭
        mBinding!!.ivClose.onSingleClick {
            dismiss()
        }
    }

    /**
     * 选择图片
     */
    fun selectPicture(imagePath:String){
        if(mBinding == null) return
        this.imagePath = imagePath
        GlideEngine().loadImage(context,imagePath,mBinding!!.ivHead)
        // Hides ivSelect once a picked image is shown in ivHead.
        mBinding!!.ivSelect.visibility = View.GONE
    }

}
