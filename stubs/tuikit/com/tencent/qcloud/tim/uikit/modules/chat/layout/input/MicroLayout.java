// Stand-in for the chat kit's MicroLayout: the voice-call and video-call buttons under the input bar
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class MicroLayout extends LinearLayout {
    public interface MVDListener {
        void startVoiceCall();

        void startVideoCall();
    }

    private MVDListener listener;

    public MicroLayout(Context context) {
        super(context);
        Button voice = new Button(context);
        voice.setText("语音通话");
        voice.setOnClickListener(v -> {
            if (listener != null) listener.startVoiceCall();
        });
        Button video = new Button(context);
        video.setText("视频通话");
        video.setOnClickListener(v -> {
            if (listener != null) listener.startVideoCall();
        });
        addView(voice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(video, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void setMVDListener(MVDListener listener) {
        this.listener = listener;
    }
}
