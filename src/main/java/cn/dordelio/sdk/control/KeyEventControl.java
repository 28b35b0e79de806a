/*
 * Singleton command sender tagged with methodName "keyevent"; registerKeyPressed asks, through the
 * inherited request, for "onKeyPressed" notifications, the event name KeyEventDispatcher switches
 * on.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;

public class KeyEventControl extends CommandRequest {
    private static KeyEventControl instance = null;

    private KeyEventControl() {
        methodName = "keyevent";
    }

    public static KeyEventControl getInstance() {
        // Locking the class keeps two threads that call at the same moment from each creating an
        // instance.
        synchronized (KeyEventControl.class) {
            if (instance == null) {
                instance = new KeyEventControl();
            }
        }
        return instance;
    }

    /**
     * 注册按键事件
     */
    public void registerKeyPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("registerMethod", "onKeyPressed");
        request(bundle);
    }
}
