package cn.dordelio.sdk.listener;

/**
 * Single key callback; keyId matches the FlyKeyEvent.KEY_* values.
 */
public interface KeyEventListener
{
    /**
     * 按键值回调
     * @param keyId 按键值
     * */
    public void onKeyPressed(int keyId);
}
