// Stand-in for TUIKit AudioPlayer: records voice with MediaRecorder and plays files or URLs with MediaPlayer
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class AudioPlayer {
    public interface Callback {
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer instance = new AudioPlayer();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Callback playCallback;
    private MediaRecorder recorder;
    private Callback recordCallback;
    private String recordPath;
    private long recordStart;
    private int duration;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void startRecord(Callback callback) {
        stopPlay();
        recordCallback = callback;
        duration = 0;
        try {
            File dir = TUIKit.getAppContext() != null ? TUIKit.getAppContext().getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getPath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(recordPath);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception | AssertionError e) {
            releaseRecorder();
            finishRecord(false);
        }
    }

    public void stopRecord() {
        if (recorder == null) return;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (Exception | AssertionError e) {
            ok = false;
        }
        duration = (int) (System.currentTimeMillis() - recordStart);
        releaseRecorder();
        finishRecord(ok);
    }

    public String getPath() {
        return recordPath;
    }

    public int getDuration() {
        return duration;
    }

    public void startPlay(String path, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> finishPlay(true));
            player.setOnErrorListener((mp, what, extra) -> {
                finishPlay(false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception | AssertionError e) {
            finishPlay(false);
        }
    }

    public void stopPlay() {
        if (player != null) finishPlay(false);
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void finishPlay(boolean success) {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception | AssertionError ignored) {
            }
            player.release();
            player = null;
        }
        Callback cb = playCallback;
        playCallback = null;
        if (cb != null) main.post(() -> cb.onCompletion(success));
    }

    private void finishRecord(boolean success) {
        Callback cb = recordCallback;
        recordCallback = null;
        if (cb != null) main.post(() -> cb.onCompletion(success));
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
