/*
 * A Handler that holds its owner only through a weak reference and passes each message to
 * onMessage together with that owner. A pending message therefore doesn't keep the owner alive.
 */
package com.torsatra.liveness.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用持有对象的Handler：对象被回收后不再处理消息，避免Handler泄漏其持有者
 */
public abstract class ReferenceHandler extends Handler {
    private final WeakReference<Object> reference;

    public ReferenceHandler(Looper looper, Object ref) {
        super(looper);
        reference = new WeakReference<>(ref);
    }

    @Override
    public final void handleMessage(Message msg) {
        Object ref = reference.get();
        // Once the owner has been collected, messages are dropped without notice. handleMessage is
        // final, so subclasses can't skip this check.
        if (ref != null) {
            onMessage(ref, msg);
        }
    }

    /**
     * 在Looper所在线程处理消息，ref为构造时传入且仍存活的对象
     */
    public abstract void onMessage(Object ref, Message message);
}
