/*
 * Provides system controls for volume, mute, two screens, the audio channel, speech recognition,
 * day/night theme and reboot, through a lazily created singleton. Every method except the listener
 * accessors forwards to the SystemControl singleton, so reads are fresh and nothing is cached. The
 * one SystemListener slot is set with setSystemListener, named differently from the setListener of
 * the other managers. Registration is the separate registerCallBackListener call.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.SystemControl;
import cn.dordelio.sdk.listener.SystemListener;

public  final class FlySystemManager {

    private FlySystemManager() {}

    private static FlySystemManager flySystemManager = null;

    /**
     * Lower-screen levels for setBrightnessLevel and getBrightnessLevel. setBrightnessLevel's doc
     * lists only 0 to 2, while OFF is 3.
     */
    public static final int SCREEN_BRIGHTNESS_LEVEL_LOW = 0;
    public static final int SCREEN_BRIGHTNESS_LEVEL_NORMAL = 1;
    public static final int SCREEN_BRIGHTNESS_LEVEL_HIGHT = 2;
    public static final int SCREEN_BRIGHTNESS_LEVEL_OFF = 3;

    /**
     * Audio channel codes for setVoiceChannel are sparse (0, 2, 4, 5, 7 and so on), so they cannot
     * be used as array indexes; VOICE_NONE is 0xff.
     */
    public static final int VOICE_DVD = 0;
    public static final int VOICE_CDC = 2;
    public static final int VOICE_RADIO = 4;
    public static final int VOICE_AUX = 5;
    public static final int VOICE_IPOD = 7;
    public static final int VOICE_TV = 9;
    public static final int VOICE_MP3 = 11;
    public static final int VOICE_A2DP = 13;
    public static final int VOICE_OTHER = 14;
    public static final int VOICE_DVR = 17;
    public static final int VOICE_DNV = 19;
    public static final int VOICE_SPEECH = 21;
    public static final int VOICE_NONE = 0xff;

    /**
     * Day/night codes start at 1, not 0, matching the 1/2/3 in setDayNightMode's doc.
     */
    public static final int DAYNIGHT_MODE_DAY = 1;
    public static final int DAYNIGHT_MODE_NIGHT = 2;
    public static final int DAYNIGHT_MODE_AUTO = 3;

    private SystemListener systemListener = null;

    public void setSystemListener(SystemListener systemListener) {
        this.systemListener = systemListener;
    }

    public SystemListener getSystemListener()
    {
        return this.systemListener;
    }

    public static FlySystemManager getInstance()
    {
        synchronized (FlySystemManager.class)
        {
            if (null == flySystemManager) {
                flySystemManager = new FlySystemManager();
            }
        }
        return flySystemManager;
    }

    /**
     * 静音
     * @param enable - ture 静音  false - 不静音
     */
    public void mute(boolean enable) {
        // Plain mute; muteWithOSD below is the variant that also shows the on-screen display.
        SystemControl.getInstance().setMute(enable);
    }

    /**
     * 带OSD界面的静音功能
     * @param enable true - 进入静音状态  false - 退出静音状态
     */
    public void muteWithOSD(boolean enable)
    {
        SystemControl.getInstance().setMuteWithOsd(enable);
    }

    /**
     * 设置音量
     * @param volume 要调的值
     */
    public void setVolume(int volume) {
        // Absolute value, not checked here; getMaxVolume gives the upper end.
        SystemControl.getInstance().setVolume(volume);
    }

    /**
     * 当前音量
     * @return 音量值
     * */
    public int getCurrentVolume()
    {
        return SystemControl.getInstance().getCurrentVolume();
    }

    /**
     * 最大音量
     * @return 最大音量
     * */
    public int getMaxVolume()
    {
        return SystemControl.getInstance().getMaxVolume();
    }

    /**
     * 提升音量
     */
    public void incVolume(int volume) {
        // Takes an amount to step by, not a target volume, and passes it through unchanged;
        // decVolume works the same way.
        SystemControl.getInstance().incVolume(volume);
    }

    /**
     * 降低音量
     */
    public void decVolume(int volume) {
        SystemControl.getInstance().decVolume(volume);
    }

    /**
     * 开屏
     */
    public void openScreen()
    {
        SystemControl.getInstance().openScreen();
    }

    /**
     * 关屏
     */
    public void closeScreen()
    {
        SystemControl.getInstance().closeScreen();
    }

    /**
     * 获取当前屏幕亮度等级
     * @return 返回当前亮度态值
     * */
    public int getBrightnessLevel()
    {
        return SystemControl.getInstance().getBrightnessLevel();
    }

    /**
     * 设置下屏幕亮度等级
     * @param level    0-low;1-normal;2-high
     */
    public void setBrightnessLevel(int level)
    {
        // The lower screen uses discrete level codes here, while the upper screen takes a raw
        // value through setScreenBrightness.
        SystemControl.getInstance().setBrightnessLevel(level);
    }

    /**
     * 设置上屏幕亮度
     * @param level 亮度值
     */
    public void setScreenBrightness(int level) {
        // level is a raw brightness value, not a SCREEN_BRIGHTNESS_LEVEL_* code; check it against
        // getMinScreenBrightness and getMaxScreenBrightness first.
        SystemControl.getInstance().setScreenBrightness(level);
    }

    /**
     * 获取当前上屏幕亮度值
     * @return 屏幕亮度值
     * */
    public int getScreenBrightness()
    {
        return SystemControl.getInstance().getScreenBrightness();
    }

    /**
     * 获取最小的上屏幕亮度设置值
     * @return 上屏幕最小亮度值
     * */
    public int getMinScreenBrightness()
    {
        return SystemControl.getInstance().getMinScreenBrightness();
    }

    /**
     * 获取最大上屏幕亮度值
     * @return 上屏幕最大亮度值
     * */
    public int getMaxScreenBrightness()
    {
        return SystemControl.getInstance().getMaxScreenBrightness();
    }

    /**
     * 注册回调接口
     */
    public  void registerCallBackListener()
    {
        // Independent of setSystemListener; this class does not order the two calls.
        SystemControl.getInstance().registerListeners();
    }

    /**
     * 切换声音通道
     *
     * @param channel 通道，参考VOICE_*
     */
    public void setVoiceChannel(int channel) {
        SystemControl.getInstance().setVoiceChannel(channel);
    }

    /**
     * enter asr
     */
    public void enterAsr() {

        // enterAsr and exitAsr are separate commands with no local flag, so this class does not
        // track whether speech recognition is active.
        SystemControl.getInstance().enterAsr();
    }

    /**
     * exit asr
     */
    public void exitAsr() {

        SystemControl.getInstance().exitAsr();
    }

    /**
     * reboot system
     *
     */
    public void reboot() {
        // Forwards the reboot request with no confirmation step in this layer.
        SystemControl.getInstance().reboot();
    }

    /**
     * 设置昼夜模式
     *
     * @param style  1 = day, 2 = night, 3 = auto
     */
    public void setDayNightMode(int style) {
        SystemControl.getInstance().setDayNightMode(style);
    }

    /**
     * get current day night style
     *  1 = day, 2 = night, 3 = auto
     *
     * @return current style
     */
    public int getDayNightMode() {
        return SystemControl.getInstance().getDayNightMode();
    }
}
