package com.zentalio.common.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner page whose whole view is the picture.
 */
class BannerImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
