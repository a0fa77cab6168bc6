// Stand-in for TUIKit MessageListAdapter: the chat rows (a mini-card header, then messages; custom ones drawn by the registered chat controllers)
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageMyTipsHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zentalio.common.bean.CustomTcrlMiniCardBean;
import com.zentalio.common.bean.MyInfoBean;
import com.zentalio.common.callback.OnGiftVideoCallBack;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnDataSourceChangedListener {
        void onDataSourceChanged(List<MessageInfo> dataSource, int lastUnreadPosition);
    }

    static final int TYPE_HEADER = -99;
    private ChatProvider provider;
    private MessageLayout.OnItemLongClickListener onItemLongClickListener;
    private OnDataSourceChangedListener dataSourceChangedListener;
    private OnGiftVideoCallBack onGiftVideoCallBack;
    private MyInfoBean myInfoBean;
    private CustomTcrlMiniCardBean miniCard;
    private boolean loading;
    int leftTextColor = Color.BLACK;
    int rightTextColor = Color.BLACK;

    public List<MessageInfo> getDataSource() {
        return provider == null ? new ArrayList<>() : provider.getDataSource();
    }

    public void setDataSource(ChatProvider provider) {
        this.provider = provider;
        if (provider != null) provider.setAdapter(this);
        else notifyDataSetChanged();
    }

    public void notifyDataSourceChanged() {
        notifyDataSetChanged();
        if (dataSourceChangedListener != null) {
            List<MessageInfo> data = getDataSource();
            int lastUnread = -1;
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).isSelf() && !data.get(i).isRead()) {
                    lastUnread = i;
                    break;
                }
            }
            dataSourceChangedListener.onDataSourceChanged(data, lastUnread);
        }
    }

    public void notifyMessageChanged(int index) {
        notifyItemChanged(index + 1);
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setDataSourceChangedListener(OnDataSourceChangedListener listener) {
        dataSourceChangedListener = listener;
    }

    public void setOnGiftVideoCallBack(OnGiftVideoCallBack callBack) {
        onGiftVideoCallBack = callBack;
    }

    public void setMyInfoBean(MyInfoBean bean) {
        myInfoBean = bean;
        notifyDataSetChanged();
    }

    public void setCustomTcrlMiniCardMessage(CustomTcrlMiniCardBean bean) {
        miniCard = bean;
        notifyItemChanged(0);
    }

    public void showLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return getDataSource().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        MessageInfo msg = getDataSource().get(position - 1);
        return msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE ? MessageInfo.MSG_TYPE_TIPS : msg.getMsgType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        if (viewType == TYPE_HEADER) {
            int id = c.getResources().getIdentifier("message_adapter_content_header", "layout", c.getPackageName());
            if (id != 0) return new MessageHeaderHolder(LayoutInflater.from(c).inflate(id, parent, false));
            return new RecyclerView.ViewHolder(new View(c)) {
            };
        }
        if (viewType == MessageInfo.MSG_TYPE_TIPS) return new MessageMyTipsHolder(row(c));
        for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            IBaseViewHolder h = l.createCommonViewHolder(parent, viewType);
            if (h instanceof RecyclerView.ViewHolder) return (RecyclerView.ViewHolder) h;
        }
        return new MessageCustomHolder(row(c));
    }

    private static FrameLayout row(Context c) {
        FrameLayout f = new FrameLayout(c);
        f.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return f;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof MessageHeaderHolder) {
                ((MessageHeaderHolder) holder).setLoadingStatus(loading, miniCard, onGiftVideoCallBack);
                ((MessageHeaderHolder) holder).layoutViews(new MessageInfo(), position);
            }
            return;
        }
        MessageInfo msg = getDataSource().get(position - 1);
        if (holder instanceof MessageBaseHolder) {
            ((MessageBaseHolder) holder).setOnItemClickListener(onItemLongClickListener);
            ((MessageBaseHolder) holder).layoutViews(msg, position);
        }
        if (!(holder instanceof IBaseViewHolder) || holder instanceof MessageMyTipsHolder) return;
        MyInfoBean me = myInfoBean != null ? myInfoBean : new MyInfoBean();
        for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            if (l.bindCommonViewHolder(me, (IBaseViewHolder) holder, msg, position)) return;
        }
        if (holder instanceof MessageCustomHolder) drawDefault((MessageCustomHolder) holder, msg);
    }

    private void drawDefault(MessageCustomHolder holder, MessageInfo msg) {
        Context c = holder.itemView.getContext();
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_IMAGE && msg.getDataPath() != null) {
            ImageView image = new ImageView(c);
            int size = (int) (120 * c.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(c).load(msg.getDataPath()).into(image);
            holder.addMessageContentView(image);
            return;
        }
        TextView text = new TextView(c);
        text.setTextColor(msg.isSelf() ? rightTextColor : leftTextColor);
        FaceManager.handlerEmojiText(text, msg.getExtra() == null ? "" : msg.getExtra().toString(), false);
        holder.addMessageContentView(text);
    }
}
