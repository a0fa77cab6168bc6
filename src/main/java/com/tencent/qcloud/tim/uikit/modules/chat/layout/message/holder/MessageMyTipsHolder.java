/*
 * Shows a tip message as HTML text, using the MessageEmptyHolder base to inflate getVariableLayout
 * and to call initVariableViews before binding.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zentalio.common.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageMyTipsHolder extends MessageEmptyHolder {

    protected TextView tvTip;

    public MessageMyTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        // Supplies the layout the base class inflates for this holder.
        return R.layout.layout_custom_message_tip;
    }

    @Override
    public void initVariableViews() {
        tvTip = rootView.findViewById(R.id.tvTip);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        // Extra is rendered with Html.fromHtml on its toString form. When extra is null the text
        // is not reset, so a recycled holder keeps its previous tip.
        if (msg.getExtra() != null)
            tvTip.setText(Html.fromHtml(msg.getExtra().toString()));
    }
}
