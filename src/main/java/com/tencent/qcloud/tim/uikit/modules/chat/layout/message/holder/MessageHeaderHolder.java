/*
 * Binds the header item at the top of a chat: a loading spinner, a profile mini card for the other
 * user, and a timed trigger for a mount animation. The adapter must call setLoadingStatus first to
 * hand over the loading flag, the card data and the callback. layoutViews then reads those fields
 * to show or hide the spinner area and fill the card. Filling the card covers avatar, name,
 * badges, body stats, city and job or a voice intro, message costs, the dynamic count and a photo
 * strip. The voice length is measured on a background thread and posted back through cwjHandler.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalio.common.ModuleApplication;
import com.zentalio.common.R;
import com.zentalio.common.bean.CustomTcrlMiniCardBean;
import com.zentalio.common.callback.OnGiftVideoCallBack;
import com.zentalio.common.support.Constants;
import com.zentalio.common.ui.adapter.MiniCardPicAdapter;
import com.zentalio.common.utils.ActivityPageManager;
import com.zentalio.common.utils.ImageUtils;
import com.zentalio.common.utils.ImageUtilsKt;
import com.zentalio.common.utils.StringUtil;
import com.zentalio.common.utils.StringUtilsKt;
import com.zentalio.common.widget.HorizontalPaddingDecoration;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MessageHeaderHolder extends MessageBaseHolder {


    private final FrameLayout flContent;
    private final ConstraintLayout clMiniCard;
    private final TextView tv_hint_photo;

    private final TextView mTvWenziMoneyLpb;
    private final TextView mTvShipinMoneyLpb;
    private final LinearLayout mLlCostAndAudio;
    private final LinearLayout mLlInfoAndAudio;
    private final RoundedImageView ivHeader;
    private final TextView tvName;
    private final TextView tvRealPeople;
    private final TextView tvRealName;
    private final TextView tvHomeTown;
    private final TextView tvIntroduction;
    private final LinearLayout llAddress;
    private final LinearLayout llJob;
    private final TextView tvDynamic;
    private final LinearLayout llResources;
    /**
     * Milliseconds of the voice intro. The background thread in layoutViews writes it, and
     * mUpdateTime reads it on the handler's thread.
     */
    private int duration = 0 ;
    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the holder,
     * which is where the TextView update in mUpdateTime runs.
     */
    final Handler cwjHandler = new Handler();
    /*显示语音时长*/
    final Runnable mUpdateTime = () -> this.tvTime.setText(duration / 1000 + "''");
    private TextView tvTime;
    private final LinearLayout llAudio;
    private final ImageView ivPlay;
    private final TextView tvAddress;
    private final TextView tvJob;
    private final RecyclerView recyclerView;

    private final ImageView imgRefresh;
    /**
     * This field and the next two are supplied by setLoadingStatus and only read in layoutViews,
     * so they keep their last values across rebinds until set again.
     */
    private CustomTcrlMiniCardBean message;
    private boolean mLoading;
    private OnGiftVideoCallBack onGiftVideoCallBack;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
        flContent = itemView.findViewById(R.id.flContent);

        clMiniCard = itemView.findViewById(R.id.clMiniCard);

        tv_hint_photo = itemView.findViewById(R.id.tv_hint_photo);

        mTvWenziMoneyLpb = itemView.findViewById(R.id.tv_wenzi_money_lpb);
        mTvShipinMoneyLpb = itemView.findViewById(R.id.tv_shipin_money_lpb);
        mLlCostAndAudio = itemView.findViewById(R.id.llCostAndAudio);
        mLlInfoAndAudio = itemView.findViewById(R.id.llInfoAndAudio);
        ivHeader = itemView.findViewById(R.id.ivHeader);
        tvName = itemView.findViewById(R.id.tvName);
        tvRealPeople = itemView.findViewById(R.id.tvRealPeople);
        tvRealName = itemView.findViewById(R.id.tvRealName);
        tvHomeTown = itemView.findViewById(R.id.tvHomeTown);
        tvIntroduction = itemView.findViewById(R.id.tvIntroduction);
        llAddress = itemView.findViewById(R.id.llAddress);
        llJob = itemView.findViewById(R.id.llJob);
        tvDynamic = itemView.findViewById(R.id.tvDynamic);
        llResources = itemView.findViewById(R.id.llResources);
        tvTime = itemView.findViewById(R.id.tvTime);
        llAudio = itemView.findViewById(R.id.llAudio);
        ivPlay = itemView.findViewById(R.id.ivPlay);
        tvAddress = itemView.findViewById(R.id.tvAddress);
        tvJob = itemView.findViewById(R.id.tvJob);
        recyclerView = itemView.findViewById(R.id.recyclerView);

        imgRefresh = itemView.findViewById(R.id.imgRefresh);

    }

    /**
     * Must be called before layoutViews on each bind. Otherwise layoutViews draws with the loading
     * state and card left from the previous call, or with null and false if never called.
     */
    public void setLoadingStatus(boolean isLoading, CustomTcrlMiniCardBean message, OnGiftVideoCallBack onGiftVideoCallBack) {
        this.mLoading = isLoading;
        this.message = message;
        this.onGiftVideoCallBack = onGiftVideoCallBack;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) flContent.getLayoutParams();

        // Loaded on every bind; it is started only while loading.
        Animation circle_anim = AnimationUtils.loadAnimation(imgRefresh.getContext(), R.anim.rotate);


        if (mLoading) {
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT. In the other branch the area is given
            // zero size and GONE, so it takes no space when not loading.
            lp.height = -2;
            lp.width = -1;
            imgRefresh.startAnimation(circle_anim);
            flContent.setVisibility(View.VISIBLE);
        } else {
            lp.height = 0;
            lp.width = 0;
            imgRefresh.clearAnimation();
            flContent.setVisibility(View.GONE);
        }

        // Without card data, the card is hidden only when the current chat ID equals "101"; in
        // every other chat the card is left visible with whatever it last showed.
        if (message == null) {
            Log.d("xxlfc", "MessageHeaderHolder--  layoutViews  message==null  chatID" + Constants.Companion.getCurrentChatID());
            if (Constants.Companion.getCurrentChatID().equals("101")) {
                clMiniCard.setVisibility(View.GONE);
            } else {
                clMiniCard.setVisibility(View.VISIBLE);
            }

        } else {
            clMiniCard.setVisibility(View.VISIBLE);
            // Tapping the card opens the personal details route for this card's userId.
            clMiniCard.setOnClickListener(v ->
                    ARouter.getInstance().build("/home/PersonalDetailsActivity")
                            .withInt("userId", message.getUserId()).navigation());

            ImageUtilsKt.loadImage(rootView.getContext(), ivHeader, message.getHeadPortrait());


            // A null nickname is shown as empty text, so a recycled row never keeps a previous
            // name.
            if (message.getNickName() == null) {
                tvName.setText("");
            } else {
                tvName.setText(message.getNickName());
            }
            // Each badge shows only for its exact code: isReal must be 1 and status must be 2.
            tvRealPeople.setVisibility(message.isReal() == 1 ? View.VISIBLE : View.GONE);
            tvRealName.setVisibility(message.getStatus() == 2 ? View.VISIBLE : View.GONE);


            // Age, height and weight are combined by getRemark into one line shown in tvHomeTown.
            String remark = StringUtilsKt.getRemark(message.getAge(), message.getHeight(), message.getWeight());
            tvHomeTown.setText(remark);
            tvIntroduction.setText(message.getRemark());

            // When sex is 1, the city and job rows are filled, with null shown as empty text, and
            // the audio row is hidden. Otherwise city and job are hidden, and the audio row shows
            // only when an audio URL exists.
            if (message.getSex() == 1) {
                llAddress.setVisibility(TextUtils.isEmpty(message.getCity()) ? View.GONE : View.VISIBLE);
                tvAddress.setText(("") + (message.getCity() == null ? "" : message.getCity()));
                llJob.setVisibility(TextUtils.isEmpty(message.getJobs()) ? View.GONE : View.VISIBLE);
                tvJob.setText(("") + (message.getJobs() == null ? "" : message.getJobs()));
                llAddress.setVisibility(View.VISIBLE);
                llJob.setVisibility(View.VISIBLE);
                llAudio.setVisibility(View.GONE);
            } else {
                llAddress.setVisibility(View.GONE);
                llJob.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(message.getAudioUrl())) {
                    llAudio.setVisibility(View.VISIBLE);
                } else {
                    llAudio.setVisibility(View.GONE);
                }
            }


            // MediaPlayer.prepare blocks while it fetches the clip, so it runs off the main
            // thread. The duration is read there and posted to cwjHandler only when positive. For
            // example, 4500 ms shows as 4'' through integer division. This only runs when sex is
            // 2. An IOException is swallowed, leaving the time text as it was.
            new Thread(() -> {
                try {
                    if (message.getSex() == 2) {
                        duration = 0;
                        if (!TextUtils.isEmpty(message.getAudioUrl())) {
                            MediaPlayer player = new MediaPlayer();
                            player.setDataSource(message.getAudioUrl());
                            player.prepare();
                            duration = player.getDuration();
                            if (duration > 0) {
                                cwjHandler.post(mUpdateTime);
                            }
                        }
                    }
                } catch (IOException e) {
                    // ignore
                }
            }).start();

            mLlInfoAndAudio.setVisibility(View.VISIBLE);
            mLlCostAndAudio.setVisibility(View.VISIBLE);

            // Costs go through subZeroAndDot before a fixed unit suffix is appended.
            mTvWenziMoneyLpb.setText(StringUtil.subZeroAndDot(message.getTxt_cost_money()) + "\u91d1\u5e01/\u6761");
            mTvShipinMoneyLpb.setText(StringUtil.subZeroAndDot(message.getVideo_cost_money()) + "\u91d1\u5e01/\u6761");

            // Acts as a toggle on the shared AudioPlayer: a tap while anything is playing stops
            // it. Otherwise the tap swaps in the animated icon, rotated 180 degrees, starts it,
            // and restores the static icon when playback completes. The cast requires that
            // drawable resource to be an AnimationDrawable.
            llAudio.setOnClickListener(v -> {
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();

                } else {
                    ivPlay.setImageResource(R.drawable.play_voice_message_white);
                    ivPlay.setRotation(180);

                    AnimationDrawable anim = (AnimationDrawable) ivPlay.getDrawable();
                    anim.start();
                    AudioPlayer.getInstance().startPlay(message.getAudioUrl(), mp -> {
                        anim.stop();
                        ivPlay.setImageResource(R.drawable.voice_msg_playing_white_3);
                        ivPlay.setRotation(180);
                    });
                }
            });

            tvDynamic.setText("Ta有" + message.getDynamicCount() + "条动态");
            // The tab background follows sex: one gradient for 1 and the other for any other
            // value.
            tvDynamic.setBackgroundResource(message.getSex() == 1 ? R.drawable.bg_gradient_s_4493f9_e_dff1ff_a90_top_r12 : R.drawable.bg_gradient_s_ff596e_e_ffdfe3_a90_top_r12);

            tvDynamic.setOnClickListener(v ->
                    ARouter.getInstance().build("/home/PersonalDynamicActivity")
                            .withInt("userId", message.getUserId()).navigation());

            if (TextUtils.isEmpty(message.getResource())) {
                llResources.setVisibility(View.VISIBLE);
            } else {

                llResources.setVisibility(View.VISIBLE);
                HorizontalPaddingDecoration decoration = new HorizontalPaddingDecoration(ModuleApplication.Companion.getInstance(), R.dimen.dp_6);
                // A spacing decoration is added only when none exists or slot 0 is null, so
                // rebinding a recycled holder does not stack extra padding.
                if (recyclerView.getItemDecorationCount() > 0) {
                    if (recyclerView.getItemDecorationAt(0) == null) {
                        recyclerView.addItemDecoration(decoration);
                    }
                } else {
                    recyclerView.addItemDecoration(decoration);
                }

                // A fresh adapter is set on every bind, replacing the previous photo list.
                MiniCardPicAdapter adapter = new MiniCardPicAdapter(null);
                recyclerView.setAdapter(adapter);
                // Photo URLs are separated by "|". For example, "a.jpg|b.jpg" gives two items,
                // while "|" gives none, because split drops trailing empty strings. That empty
                // case is when the hint text below appears.
                List<String> photos = Arrays.asList(message.getResource().split("\\|"));

                adapter.setList(photos);

                if (photos.size() == 0) {
                    tv_hint_photo.setVisibility(View.VISIBLE);
                } else {
                    tv_hint_photo.setVisibility(View.GONE);
                }

                // Tapping a photo opens a preview of the whole list at the tapped position, but
                // only if there is a current activity to host it.
                adapter.addChildClickViewIds(R.id.clItem);
                adapter.setOnItemChildClickListener((adapter1, view, pos) -> {
                    if (view.getId() == R.id.clItem) {
                        if (ActivityPageManager.getInstance().getCurrentActivity() != null) {
                            new ImageUtils().showImagePreview(ActivityPageManager.getInstance().getCurrentActivity(), adapter.getData(), pos);
                        }
                    }
                });
            }
        }


        // The mount callback fires on the first bind, when the card has no timestamp tag, or when
        // more than 5 seconds have passed since the stored time. The tag is reset on every bind
        // that reaches here, even when the callback is skipped. So rebinds 3 s apart never fire
        // again, while one 6 s after the last bind does. A tag that is not a Long throws in the
        // cast, which is caught and logged.
        if (message != null && message.getMountsURL_Small() != null && !message.getMountsURL_Small().isEmpty()) {
            if (onGiftVideoCallBack != null) {
                if (clMiniCard.getTag() == null) {
                    onGiftVideoCallBack.onAchieve("", message.getMountsURL_Small(), clMiniCard);
                } else {
                    try {
                        long startTime = (long) clMiniCard.getTag();
                        long difTime = (System.currentTimeMillis() - (startTime));
                        Log.d("xxlfc", "difTime: " + difTime);
                        if (difTime > 5 * 1000) {
                            onGiftVideoCallBack.onAchieve("", message.getMountsURL_Small(), clMiniCard);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }

                }
                clMiniCard.setTag(System.currentTimeMillis());
            }
        }
    }
}
