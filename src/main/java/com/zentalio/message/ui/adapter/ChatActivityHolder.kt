/*
 * Wraps one banner page; the constructor casts its view to ImageView, so any other view type
 * throws.
 */
package com.zentalio.message.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ChatActivityHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    var imageView: ImageView = view as ImageView
}
