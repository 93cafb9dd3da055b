/*
 * Exposes a compile-time switch for voice prompts. isSoundEnabled returns the constant, which is
 * true.
 */
package com.torsatra.liveness.utils;

/**
 * 活体检测的语音提示配置
 */
public final class SoundConfig {
    /**
     * 是否播放动作提示音；关闭时只按较短的固定时长推进动作
     */
    private static final boolean SOUND_ENABLED = true;

    private SoundConfig() {
    }

    public static boolean isSoundEnabled() {
        return SOUND_ENABLED;
    }
}
