// Stand-in for TUIKit MessageCustomHolder: avatar, name and bubble row; chat controllers fill the bubble
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageCustomHolder extends MessageEmptyHolder implements ICustomMessageViewGroup {
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected TextView statusText;
    protected LinearLayout msgContentLinear;

    public MessageCustomHolder(View itemView) {
        super(itemView);
        Context c = itemView.getContext();
        int avatar = (int) (40 * c.getResources().getDisplayMetrics().density);
        int pad = avatar / 5;
        if (itemView instanceof ViewGroup) ((ViewGroup) itemView).removeView(msgContentFrame);
        LinearLayout row = new LinearLayout(c);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        leftUserIcon = icon(c, avatar);
        rightUserIcon = icon(c, avatar);
        msgContentLinear = new LinearLayout(c);
        msgContentLinear.setOrientation(LinearLayout.VERTICAL);
        msgContentLinear.setPadding(pad, 0, pad, 0);
        usernameText = new TextView(c);
        usernameText.setTextSize(12);
        statusText = new TextView(c);
        statusText.setText("发送失败");
        statusText.setTextColor(0xFFFF4444);
        statusText.setTextSize(11);
        msgContentLinear.addView(usernameText);
        msgContentLinear.addView(msgContentFrame);
        msgContentLinear.addView(statusText);
        row.addView(leftUserIcon);
        row.addView(msgContentLinear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(rightUserIcon);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static ImageView icon(Context c, int size) {
        ImageView v = new ImageView(c);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return v;
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void initVariableViews() {
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        String face = msg.getTimMessage() == null ? null : msg.getTimMessage().getFaceUrl();
        if (face == null || face.isEmpty()) icon.setImageDrawable(new ColorDrawable(0xFFDDDDDD));
        else Glide.with(icon.getContext()).load(face).into(icon);
        usernameText.setVisibility(msg.isGroup() ? View.VISIBLE : View.GONE);
        usernameText.setText(msg.getGroupNameCard() != null && !msg.getGroupNameCard().isEmpty() ? msg.getGroupNameCard() : msg.getFromUser());
        statusText.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        icon.setOnClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onUserIconClick(v, position, msg);
        });
        msgContentFrame.setOnClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onMessageLayoutClick(v, position, msg);
        });
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) onItemLongClickListener.onMessageLongClick(v, position, msg);
            return true;
        });
        msgContentFrame.removeAllViews();
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        msgContentFrame.addView(view);
    }
}
