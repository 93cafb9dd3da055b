/*
 * Plays liveness prompt clips chosen by integer id and, after a fixed delay per id, fires the
 * matching completion callback. play() sends message 100 to PlayerHandler on a dedicated
 * HandlerThread, which builds a MediaPlayer for the mapped raw resource and registers this object
 * as its listener. Independently, scheduleEnd posts a delayed runnable on the same handler that
 * frees the play lock, tears down the player and dispatches on currentAudio. With sound enabled, a
 * second play() blocks its caller on the one-permit playLock until the previous delay has elapsed.
 * Ids 3 and 4 end the sequence, and after either one further play() calls return at once.
 */
package com.torsatra.liveness.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.torsatra.liveness.R;
import com.torsatra.liveness.utils.ArrayUtil;
import com.torsatra.liveness.utils.LogUtil;
import com.torsatra.liveness.utils.ReferenceHandler;
import com.torsatra.liveness.utils.SoundConfig;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

/**
 * 播放音频类。
 * 
 */
public final class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * Created and torn down on the handler thread, except in release(), which runs on the caller's
     * thread.
     */
    private MediaPlayer mediaPlayer = null;

    private Context context = null;
    /**
     * Set once the end runnable handles id 3 or 4; after that, id 11 no longer triggers
     * nextOneCallback.
     */
    boolean finished;

    // 音频播放
    private PlayerHandler playerHandler;

    /**
     * One permit: play() takes it before sending message 100, and the end runnable in scheduleEnd
     * gives it back.
     */
    private Semaphore playLock;

    /**
     * Its looper runs PlayerHandler; release() quits it.
     */
    private Thread playerThread;

    int lastStatus = 0;

    int retryCount = 0;

    int errorCount = 0;

    // 状态
    boolean playbackEnded;

    // 播放状态: -1 已创建, 0 已准备, 1 播放中, 4 错误, 5 停止, 6 结束
    private int state;

    /**
     * Read by the end runnable when it fires, not when it was scheduled, so a later play() before
     * the delay elapses changes which callback runs.
     */
    private int currentAudio;

    // 准备完成后可直接开始播放的状态
    private int[] autoPlayStates = new int[] { 0, 2, 3, 1 };

    // 需要停止并释放播放器的状态
    private int[] stopStates = new int[] { -1, 0, 1, 3, 2, 6 };

    // 播放结束后回调actionCallback的音频
    private int[] actionStates = new int[] { 0, 1, 2, 3, 4, 6, 7, 9 };

    // datas
    HashMap<Integer, Integer> soundResIds = new HashMap<Integer, Integer>();

    // actionListeners
    public interface ActionCompletionCallback {
        void onComplete();
    }

    public interface FaceInCompletionCallback {
        void onComplete();
    }

    public interface FailCompletionCallback {

    }

    public interface NextOneCompletionCallback {
        void onComplete();
    }

    public interface PassCompletionCallback {

    }

    /**
     * Every callback is invoked from the end runnable, that is, on the HandlerThread and not on
     * the caller's thread.
     */
    public ActionCompletionCallback actionCallback = null;

    public FaceInCompletionCallback faceInCallback = null;

    public FailCompletionCallback failCallback = null;

    public NextOneCompletionCallback nextOneCallback = null;

    public PassCompletionCallback passCallback = null;

    AudioManager audioManager = null;

    /**
     * Cleared when start() succeeds in onPrepared and set again by the end runnable.
     */
    boolean idle = true;

    public VoicePlayer(Context context) {
        this.context = context;
        if (SoundConfig.isSoundEnabled()) {
            soundResIds.put(0, R.raw.htjc_shake);
            soundResIds.put(1, R.raw.htjc_nod);
            soundResIds.put(2, R.raw.htjc_gaze);
            soundResIds.put(3, R.raw.htjc_pass);
            soundResIds.put(4, R.raw.htjc_fail);
            soundResIds.put(5, R.raw.htjc_timeout);
            soundResIds.put(6, R.raw.htjc_left);
            soundResIds.put(7, R.raw.htjc_openmouth);
            soundResIds.put(8, R.raw.htjc_ready);
            soundResIds.put(9, R.raw.htjc_blink);
            soundResIds.put(10, R.raw.htjc_facein);
            soundResIds.put(12, R.raw.htjc_right);
            soundResIds.put(11, R.raw.htjc_nextone);
        }

        if (this.playerThread != null && this.playerThread.isAlive()) {// 存在线程
            try {
                this.playerThread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.playerThread = null;
        }
        // Dedicated thread, so MediaPlayer work and the delayed end runnables run off the caller's
        // thread; it must be started before getLooper, which waits until its looper exists.
        this.playerThread = new HandlerThread("liveymt-mediaplayer");
        this.playerThread.start();
        if (this.playerHandler != null) {
            this.playerHandler.removeCallbacksAndMessages(this);
            playerHandler = null;
        }
        playerHandler = new PlayerHandler(((HandlerThread) playerThread).getLooper(), this);
        playLock = new Semaphore(1);

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

    }

    /**
     * start play a audio.
     * 
     * @param audio
     *            audio id.
     */
    public final void play(final int audio) {
        LogUtil.debug("播放音频:" + audio);
        // 通过(3)或失败(4)之后不再播放
        if ((4 == currentAudio || 3 == currentAudio)) {
            return;
        }
        // Ids 3 and 4 never play a clip and never take the lock; only their end runnable is
        // scheduled.
        if (SoundConfig.isSoundEnabled() && 3 != audio && 4 != audio) {
            // Taken before sending, so while a previous clip's delay is still pending this call
            // blocks; an interrupt is only logged, and playback goes ahead.
            acquireLock();
            // 100: 开始播放
            playerHandler.obtainMessage(100, audio).sendToTarget();
            LogUtil.debug("获取锁");
        }
        // Scheduled whether or not sound is enabled, so callbacks still fire with sound off.
        this.scheduleEnd(audio);
    }

    /**
     * 处理播放锁
     */
    private void acquireLock() {
        try {
            playLock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void scheduleEnd(final int audio) {
        // Set here on the caller's thread; message 100 sets it again later on the handler thread.
        currentAudio = audio;
        // Only id 11 keeps this 2500 ms, since its case breaks without assigning; unlisted ids
        // such as 3 and 4 get 0 ms.
        long millis = 2500L;

        // Example: with sound on, id 10 waits 3500 ms; with sound off, id 10 falls to default and
        // fires at once.
        if (SoundConfig.isSoundEnabled()) {
            switch (audio) {// 延时
                case 0: // shake
                    millis = 2000L;
                    break;
                case 1: // nod
                    millis = 2000L;
                    break;
                case 2: // gaze
                    millis = 2000L;
                    break;
                case 6: // left
                    millis = 2000L;
                    break;
                case 12: // right
                    millis = 2000L;
                    break;
                case 7: // openmouth
                    millis = 2000L;
                    break;
                case 9: // blink
                    millis = 2000L;
                    break;
                case 8: // ready
                    millis = 2000L;
                    break;
                case 10: // facein
                    millis = 3500L;
                    break;
                case 5: // timeout
                    millis = 1500L;
                    break;
                case 11: // nextone
                    break;
                default:
                    millis = 0L;
                    break;
            }
        } else {
            switch (audio) {// 延时
                case 0: // shake
                    millis = 1000L;
                    break;
                case 1: // nod
                    millis = 1000L;
                    break;
                case 2: // gaze
                    millis = 1000L;
                    break;
                case 6: // left
                    millis = 1000L;
                    break;
                case 12: // right
                    millis = 1000L;
                    break;
                case 7: // openmouth
                    millis = 1000L;
                    break;
                case 9: // blink
                    millis = 1000L;
                    break;
                case 11: // nextone
                    break;
                default:
                    millis = 0L;
                    break;
            }
        }

        LogUtil.debug("设置播放结束处理函数");
        playerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Released first, so a play() blocked in acquireLock can go on while the callbacks
                // below run.
                playLock.release();
                playbackEnded = true;
                idle = true;
                stopPlayback();
                state = 6;
                LogUtil.debug("播放结束回调STATE_OVER");
                // Id 11 sets currentAudio to -1 and returns early, so no other branch runs for it.
                if (11 == currentAudio && !finished) {
                    currentAudio = -1;
                    if (nextOneCallback != null) {
                        nextOneCallback.onComplete();
                        LogUtil.debug("回到nextOneCompletionCallback");
                    }
                    return;
                }
                // The pass and fail callback types declare no method, so these branches only mark
                // the sequence finished and log.
                if (3 == currentAudio) {
                    finished = true;
                    if (passCallback != null) {
                        LogUtil.debug("回到passCompletionCallback");
                    }
                } else if (4 == currentAudio) {
                    finished = true;
                    if (failCallback != null) {
                        LogUtil.debug("回到failCompletionCallback");
                    }
                } else if (10 == currentAudio) {
                    if (faceInCallback != null) {
                        faceInCallback.onComplete();
                        LogUtil.debug("回到faceInCompletionCallback");
                    }
                } else if (ArrayUtil.contains(actionStates, currentAudio)) {
                    if (actionCallback != null) {
                        actionCallback.onComplete();
                        LogUtil.debug("回到actionCompletionCallback");
                    }
                }
            }
        }, millis);
    }

    /**
     * 停止播放
     */
    public final void stop() {
        // 101: 停止播放
        playerHandler.obtainMessage(101).sendToTarget();
    }

    /**
     * 重置资源
     */
    public final void release() {
        if (playerHandler != null) {
            try {
                playerHandler.removeCallbacksAndMessages(this);
                playerHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("释放音频异常3," + e.getMessage());
            }
        }
        if (playerThread != null) {
            try {
                LogUtil.debug("停止播放thread");
                ((HandlerThread) playerThread).getLooper().quit();
                playerThread = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("释放音频异常3," + e.getMessage());
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("重置MediaPlayer异常:" + e.getMessage());
            }
        }
    }

    /**
     * 播放状态
     * 
     * @return 播放状态, 未知状态为66
     */
    public final int getState() {
        // Listed values pass through, 4 stays 4, and anything else returns 66; for example, a
        // state of 7 gives 66.
        int state = 4;
        if (this.state == -1) {
            state = -1;
        } else if (this.state == 5) {
            state = 5;
        } else if (this.state == 0) {
            state = 0;
        } else if (this.state == 1) {
            state = 1;
        } else if (this.state == 2) {
            state = 2;
        } else if (this.state == 3) {
            state = 3;
        } else if (this.state == 6) {
            state = 6;
        } else if (this.state != 4) {
            state = 66;
        }
        return state;
    }

    /**
     * 播放中就停止播放
     */
    private void stopPlayback() {
        // Three separate try blocks, so if stop() throws, reset() and release() still run.
        if (mediaPlayer != null && ArrayUtil.contains(stopStates, state)) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("停止音频异常," + e.getMessage());
            }
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("重置音频异常1," + e.getMessage());
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("释放音频异常2," + e.getMessage());
            }
            mediaPlayer = null;
        }
        // Set whether or not a player was stopped.
        state = 5;
        LogUtil.debug("设置播放状态为STATE_STOP");
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {}

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        state = 4;
        LogUtil.debug("设置播放状态,STATE_ERROR");
        return true;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        state = 0;
        LogUtil.debug("设置播放状态,STATE_PREPARED");
        if (ArrayUtil.contains(autoPlayStates, state)) {
            try {
                mediaPlayer.start();
                idle = false;
                LogUtil.debug("正常播放");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtil.debug("播放音频失败," + e.getMessage());
            }
            state = 1;
            LogUtil.debug("设置播放状态,STATE_PLAY");
        }
        LogUtil.debug("处理播放,handlePrepared");
    }

    final class PlayerHandler extends ReferenceHandler {

        public PlayerHandler(Looper looper, VoicePlayer player) {
            super(looper, player);
        }

        @Override
        public void onMessage(Object ref, Message message) {
            VoicePlayer player = (VoicePlayer) ref;
            // Locks on the handler instance, which serialises start and stop handling against any
            // other code holding the same monitor.
            synchronized (this) {
                switch (message.what) {
                    case 100:
                        LogUtil.debug("接收播放开始事件");
                        int audio = (Integer) message.obj;
                        player.currentAudio = audio;
                        // Any earlier player is torn down before a new one is built for the next
                        // clip.
                        if (player.mediaPlayer != null) {// 存在
                            try {
                                player.mediaPlayer.reset();
                                player.mediaPlayer.release();
                                player.mediaPlayer = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.debug("重置MediaPlayer异常:" + e.getMessage());
                            }
                        }
                        try {
                            // An id with no mapped resource fails to unbox, and a null result from
                            // create fails on the next call; either exception is caught below,
                            // which leaves mediaPlayer null and state unchanged.
                            player.mediaPlayer = MediaPlayer.create(player.context, player.soundResIds.get(audio));
                            player.mediaPlayer.setOnPreparedListener(player);// 回调
                            player.mediaPlayer.setOnErrorListener(player);// 回调
                            player.mediaPlayer.setOnCompletionListener(player);// 回调
                            player.state = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.debug("设置MediaPlayer异常:" + e.getMessage());
                        }
                        break;
                    case 101:
                        LogUtil.debug("接收播放停止事件");
                        // Runs on the handler thread, in the same order as any start messages sent
                        // before it.
                        player.stopPlayback();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
