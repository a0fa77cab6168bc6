/*
 * Holder whose root view must itself be an ImageView; the cast throws otherwise.
 */
package com.zentalio.common.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view as ImageView
}
