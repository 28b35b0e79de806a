/*
 * Replays system events on the main thread. dispatch wraps the entity's Bundle in a Message, and
 * the main-looper Handler switches on its "method" key. Each handler reads the event's fields and
 * calls the SystemListener held by FlySystemManager. The eight case names match those
 * SystemControl.registerListeners subscribes to, and radar and default-navigation events are
 * accepted but go nowhere. A null listener or an unknown method drops the event.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.listener.SystemListener;
import cn.dordelio.sdk.manager.FlySystemManager;

/**
 * Service端事件分发类
 */
public class SystemEventDispatcher {
    private static SystemEventDispatcher instance = null;

    private SystemEventDispatcher() {}

    public static SystemEventDispatcher getInstance() {
        synchronized (SystemEventDispatcher.class) {
            if (instance == null) {
                instance = new SystemEventDispatcher();
            }
        }
        return instance;
    }

    /**
     * Tied to the main looper, so listener callbacks run on the UI thread regardless of which
     * thread calls dispatch.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            // A missing or null "method" becomes "", which matches no case, so switching on it
            // cannot throw.
            String method = bundle.getString("method", "");

            switch (method) {
                case "onVolumeStatus":
                    dispatchVolumeStatus(bundle);
                    break;

                case "onScreenLightLevelStatus":
                    dispatchScreenLightLevel(bundle);
                    break;
                case "onCarRadar":
                    dispatchCarRadar(bundle);
                    break;
                case "onDefaultNaviChanged":
                    dispatchDefaultNaviChanged();
                    break;
                case "onScreenBrightness":
                    dispatchScreenBrightness(bundle);
                    break;
                case "onReverseStatus":
                    dispatchReverseStatus(bundle);
                    break;
                case "onVolumeChannel":
                    dispatchVolumeChannel(bundle);
                    break;
                case "onDayNightMode":
                    dispatchDayNightMode(bundle);
                    break;
            }
        }
    };

    private void dispatchVolumeStatus(Bundle bundle) {
        if (FlySystemManager.getInstance().getSystemListener() == null) {
            return;
        }

        // Each missing value reads as 0.
        int curVolume = bundle.getInt("curVolume", 0);
        int maxVolume = bundle.getInt("maxVolume", 0);
        int minVolume = bundle.getInt("minVolume", 0);

        // The argument order differs from the read order: max, then min, then current.
        FlySystemManager.getInstance().getSystemListener().onVolumeStatus(maxVolume, minVolume, curVolume);
    }

    private void dispatchScreenLightLevel(Bundle bundle) {
        if (FlySystemManager.getInstance().getSystemListener() == null) {
            return;
        }

        // This event carries its level under "brightnessLevel", the key
        // SystemControl.getBrightnessLevel also reads; a missing key means
        // SCREEN_BRIGHTNESS_LEVEL_NORMAL.
        int level = bundle.getInt("brightnessLevel", FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_NORMAL);

        FlySystemManager.getInstance().getSystemListener().onScreenLightLevelStatus(level);
    }

    private void dispatchCarRadar(Bundle bundle) {
        // radar events are not forwarded
    }

    private void dispatchDefaultNaviChanged() {
        // default navigation changes are not forwarded
    }

    private void dispatchReverseStatus(Bundle bundle) {
        if (FlySystemManager.getInstance().getSystemListener() == null) {
            return;
        }

        // getBoolean without a default treats a missing "isEnter" as false.
        boolean isEnter = bundle.getBoolean("isEnter");
        FlySystemManager.getInstance().getSystemListener().onReverseStatus(isEnter);
    }

    private void dispatchVolumeChannel(Bundle bundle) {
        SystemListener listener = FlySystemManager.getInstance().getSystemListener();
        if (listener == null){
            return;
        }
        // A missing "channel" reaches the listener as -1.
        int channel = bundle.getInt("channel", -1);
        listener.onVolumeChannel(channel);
    }

    private void dispatchDayNightMode(Bundle bundle) {
        if (FlySystemManager.getInstance().getSystemListener() == null) {
            return;
        }

        // A missing "dayNightMode" defaults to DAYNIGHT_MODE_DAY, the same fallback as
        // SystemControl.getDayNightMode.
        int mode = bundle.getInt("dayNightMode", FlySystemManager.DAYNIGHT_MODE_DAY);

        FlySystemManager.getInstance().getSystemListener().onDayNightMode(mode);
    }

    private void dispatchScreenBrightness(Bundle bundle) {
        if (FlySystemManager.getInstance().getSystemListener() == null) {
            return;
        }

        // A missing "screenBrightness" gives 0, the same default as
        // SystemControl.getScreenBrightness.
        int screenBrightness = bundle.getInt("screenBrightness", 0);

        FlySystemManager.getInstance().getSystemListener().onScreenBrightness(screenBrightness);
    }

    private Message createMessage(Bundle bundle) {
        // Message.obtain takes a message from the shared pool rather than allocating one; the
        // bundle rides in obj.
        Message message = Message.obtain();
        message.obj = bundle;
        return message;
    }

    public void dispatch(BundleEntity entity) {
        Bundle bundle = entity.getBundle();

        // This only queues the message; the listener runs later on the main thread, after dispatch
        // has returned.
        handler.sendMessage(createMessage(bundle));
    }
}
