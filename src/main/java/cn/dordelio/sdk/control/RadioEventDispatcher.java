/*
 * Replays radio events on the main thread. dispatch wraps the entity's Bundle in a Message, and
 * the main-looper Handler switches on its "method" key. Each handler pulls the event's fields and
 * calls the listener held by FlyRadioManager. The four method names match those
 * RadioControl.registerListeners subscribes to. A missing listener, or a method name not in the
 * switch, drops the event silently.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlyRadioManager;

/**
 * Service端事件分发类
 */
public class RadioEventDispatcher {
    private static RadioEventDispatcher instance = null;

    private RadioEventDispatcher() {}

    public static RadioEventDispatcher getInstance() {
        synchronized (RadioEventDispatcher.class) {
            if (instance == null) {
                instance = new RadioEventDispatcher();
            }
        }
        return instance;
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            // getString with a default turns a missing or null "method" into "", which matches no
            // case, so the switch never sees null.
            String method = bundle.getString("method", "");

            switch (method) {
                case "onPowerStatus":
                    dispatchPowerStatus(bundle);
                    break;

                case "onCurrentFrequency":
                    dispatchCurrentFrequency(bundle);
                    break;

                case "onReceiveChannel":
                    dispatchReceiveChannel(bundle);
                    break;

                case "onScanStatus":
                    dispatchScanStatus(bundle);
                    break;
            }
        }
    };

    private void dispatchScanStatus(Bundle bundle) {
        if (FlyRadioManager.getInstance().getListener() == null) {
            return;
        }

        // A missing status is reported as SCAN_STATUS_STOP.
        int status = bundle.getInt("status", FlyRadioManager.SCAN_STATUS_STOP);

        FlyRadioManager.getInstance().getListener().onScanStatus(status);
    }

    private void dispatchReceiveChannel(Bundle bundle) {
        if (FlyRadioManager.getInstance().getListener() == null) {
            return;
        }

        // A missing band defaults to BAND_AM; getDouble without a default gives 0.0 for a missing
        // "frequencey".
        int band = bundle.getInt("band", FlyRadioManager.BAND_AM);
        double frequency = bundle.getDouble("frequencey");

        FlyRadioManager.getInstance().getListener().onReceiveChannel(band, frequency);
    }

    private void dispatchPowerStatus(Bundle bundle) {
        // power status events are not forwarded
    }

    private void dispatchCurrentFrequency(Bundle bundle) {
        if (FlyRadioManager.getInstance().getListener() == null) {
            return;
        }

        // Same defaults as dispatchReceiveChannel, BAND_AM and 0.0, read here from "currentBand"
        // and "currentFrequencey".
        int currentBand = bundle.getInt("currentBand", FlyRadioManager.BAND_AM);
        double currentFrequency = bundle.getDouble("currentFrequencey");

        FlyRadioManager.getInstance().getListener().onCurrentFrequency(currentBand, currentFrequency);
    }

    private Message createMessage(Bundle bundle) {
        Message message = Message.obtain();
        message.obj = bundle;
        return message;
    }

    public void dispatch(BundleEntity entity) {
        Bundle bundle = entity.getBundle();

        // sendMessage only queues the message, so dispatch returns before the listener runs.
        handler.sendMessage(createMessage(bundle));
    }
}
