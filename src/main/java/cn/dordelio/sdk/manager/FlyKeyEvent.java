/*
 * Holds the key codes documented for KeyEventListener.onKeyPressed and one shared listener slot,
 * in a lazily created singleton. It has no controller call and no register method, and nothing in
 * this class invokes the listener.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.listener.KeyEventListener;

public final class FlyKeyEvent {

    public static final int KEY_AV = 0x03;
    public static final int KEY_NAVI = 0x10; // 导航

    /**
     * Speech, next and previous each have two codes, so a handler matching one of them should also
     * accept its pair.
     */
    public static final int KEY_SPEECH = 0x30; //语音唤醒
    public static final int KEY_SPEECH2 = 0xE0; //语音唤醒


    public static final int KEY_CALL = 0x31; // 接听电话

    public static final int KEY_SEEK_INC = 0x38; // 下一首
    public static final int KEY_SEEK_DEC = 0x39; // 上一首

    public static final int KEY_SEEK_INC2 = 0x3D; // 下一首
    public static final int KEY_SEEK_DEC2 = 0x3E; // 上一首

    public static final int KEY_FAST_FORWARD = 0x4E;
    public static final int KEY_FAST_BACKWARD = 0x4F;

    private static FlyKeyEvent flyKeyEvent = null;
    private FlyKeyEvent() {
    }

    /**
     * Single slot, replaced by each setKeyEventListener call; null clears it.
     */
    private KeyEventListener keyEventListener = null;

    public KeyEventListener getKeyEventListener()
    {
        return keyEventListener;
    }

    public void setKeyEventListener(KeyEventListener listener)
    {
        this.keyEventListener = listener;
    }

    public static FlyKeyEvent getInstance() {
        synchronized (FlyKeyEvent.class) {
            if (null == flyKeyEvent)
                flyKeyEvent = new FlyKeyEvent();
        }

        return flyKeyEvent;
    }

}
