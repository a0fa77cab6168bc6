/*
 * Plays three bundled sounds through one SoundPool held by a lazily created singleton. The
 * constructor builds the pool with the builder API on SDK 21 and later and with the older
 * constructor otherwise. It then loads the heartbeat, push and call bell resources and keeps their
 * sound IDs. Each play method returns the stream ID that stop needs to halt that playback.
 */
package com.zentalio.common.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.zentalio.common.ModuleApplication;
import com.zentalio.common.R;

/**
 * @function 声音通知相关
 */

public class SoundHelper {

    private SoundPool soundPool;
    private static SoundHelper helper;
    private int heartbeat;
    private int push;
    private int callBell;

    public SoundHelper() {
        if (Build.VERSION.SDK_INT >= 21) {

            // With at most two streams, a third play makes the pool drop a lower-priority stream.
            soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }

        heartbeat = soundPool.load(ModuleApplication.Companion.getInstance(), R.raw.heartbeat, 1);
        push = soundPool.load(ModuleApplication.Companion.getInstance(), R.raw.push_music, 1);
        callBell = soundPool.load(ModuleApplication.Companion.getInstance(), R.raw.call_bell, 1);

    }


    public static SoundHelper init() {
        if (helper == null) {
            helper = new SoundHelper();
        }
        return helper;
    }

    public int playHeartbeatMusic() {
        // Plays at full volume on both channels with priority 10, no loop and normal rate; loading
        // is asynchronous, so playing right after construction may produce no sound.
        return soundPool.play(heartbeat, 1, 1, 10, 0, 1);
    }

    public int playPushMusic() {
        return soundPool.play(push, 1, 1, 10, 0, 1);

    }

    public int playCallBellMusic() {
        return soundPool.play(callBell, 1, 1, 10, 0, 1);
    }


    public void stop(int streamID) {
        soundPool.stop(streamID);
    }

}
