package cn.dordelio.sdk.listener;

/**
 * System callbacks held by FlySystemManager; only one listener is kept at a time.
 */
public interface SystemListener
{
    /**
     * 音量调节中
     * @param status 音量调节状态，0：非静音状态 1：静音状态
     * @param channel 当前调节的驱动通道
     * @param current 当前音量
     * */
    public void onVolumeStatus(int status, int channel, int current);

    /**
     * 下屏幕亮度变化
     * @param level 亮度变成等级：0：低  1：中  2：高  3：OFF
     * */
    public void onScreenLightLevelStatus(int level);

    /**
     * 上屏幕亮度变化
     * @param brightness 当前亮度值
     * */
    public void onScreenBrightness(int brightness);

    /**
     * 倒车状态
     * @param on 倒车状态，true：开，false：关闭
     * */
    public void onReverseStatus(boolean on);

    /**
     * 通道回调
     *
     * @param channel 当前通道
     */
    public void onVolumeChannel(int channel);

    /**
     * mode follows FlySystemManager.DAYNIGHT_MODE_*: 1 day, 2 night, 3 auto.
     */
    public void onDayNightMode(int mode);
}
