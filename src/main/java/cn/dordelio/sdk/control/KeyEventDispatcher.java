/*
 * Receives key-event bundles and replays them on the main thread. dispatch wraps the entity's
 * Bundle in a Message, and the main-looper Handler reads its "method" key. On "onKeyPressed" it
 * forwards the key code to the listener held by FlyKeyEvent, if one is set.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlyKeyEvent;

/**
 * Service端事件分发类
 */
public class KeyEventDispatcher {
    private static KeyEventDispatcher instance = null;

    private KeyEventDispatcher() {}

    public static KeyEventDispatcher getInstance() {
        synchronized (KeyEventDispatcher.class) {
            if (instance == null) {
                instance = new KeyEventDispatcher();
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread calls
     * dispatch.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            // A missing or null "method" becomes "", which matches no case, so the switch never
            // receives null.
            String method = bundle.getString("method", "");

            switch (method) {
                case "onKeyPressed":
                    dispatchKeyPressed(bundle);
                    break;
            }
        }
    };

    private void dispatchKeyPressed(Bundle bundle) {
        if (FlyKeyEvent.getInstance().getKeyEventListener() == null) {
            return;
        }

        // A bundle without "keyCode" reaches the listener as -1.
        int keyCode = bundle.getInt("keyCode", -1);

        FlyKeyEvent.getInstance().getKeyEventListener().onKeyPressed(keyCode);
    }

    private Message createMessage(Bundle bundle) {
        // Message.obtain takes a message from the shared pool instead of allocating one.
        Message message = Message.obtain();
        message.obj = bundle;
        return message;
    }

    public void dispatch(BundleEntity entity) {
        Bundle bundle = entity.getBundle();

        handler.sendMessage(createMessage(bundle));
    }
}
