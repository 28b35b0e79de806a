/*
 * Singleton command sender for system functions, tagged with methodName "system". It covers
 * volume, mute, screen, speech recognition, reboot, brightness, voice channel and day/night mode.
 * Setters put a "method" name and at most one argument in a Bundle and hand it to the inherited
 * request, ignoring the result. Getters read a single key from the returned BundleEntity and
 * substitute a default, usually 0, when the entity is null or the key is missing.
 * registerListeners subscribes to the eight events SystemEventDispatcher switches on.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlySystemManager;

public class SystemControl extends CommandRequest {
    private static SystemControl instance = null;

    private SystemControl() {
        // Set once, in the only constructor; being private, it leaves getInstance as the single
        // way to obtain an instance.
        methodName = "system";
    }

    public static SystemControl getInstance() {
        // Locking the class on every call keeps two threads from both seeing null and creating two
        // instances.
        synchronized (SystemControl.class) {
            if (instance == null) {
                instance = new SystemControl();
            }
        }
        return instance;
    }

    /**
     * 静音
     * @param enable 是否静音
     */
    public void setMute(boolean enable) {
        Bundle bundle = new Bundle();
        // "mute" and "muteWithOSD" carry the same "enable" flag and differ only in method name.
        bundle.putString("method", "mute");
        bundle.putBoolean("enable", enable);
        request(bundle);
    }

    /**
     * 静音并显示OSD
     * @param enable 是否静音
     */
    public void setMuteWithOsd(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "muteWithOSD");
        bundle.putBoolean("enable", enable);
        request(bundle);
    }

    /**
     * 设置音量
     * @param volume 音量
     */
    public void setVolume(int volume) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setVolume");
        // volume is sent as given, with no range check against getMaxVolume.
        bundle.putInt("volume", volume);
        request(bundle);
    }

    /**
     * 获取当前音量
     * @return 当前音量，默认为0
     */
    public int getCurrentVolume() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getCurrentVolume");
        BundleEntity entity = request(bundle);
        // A null entity and a response without "volume" both return 0, the same as a real volume
        // of 0.
        if (entity == null) {
            return 0;
        }
        Bundle response = entity.getBundle();
        return response.getInt("volume", 0);
    }

    /**
     * 获取最大音量,默认为0
     * @return 当前最大音量
     */
    public int getMaxVolume() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getMaxVolume");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            return 0;
        }
        Bundle response = entity.getBundle();
        // Reads "maxVolume" and returns 0 when unavailable, so a caller dividing by it must handle
        // zero.
        return response.getInt("maxVolume", 0);
    }

    /**
     * 增加指定的音量
     * @param volume 增加的音量数值
     */
    public void incVolume(int volume) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "incVolume");
        // incVolume and decVolume send a step size, not a target, under the same "volume" key that
        // setVolume uses.
        bundle.putInt("volume", volume);
        request(bundle);
    }

    /**
     * 减少指定的音量
     * @param volume 减少的音量数值
     */
    public void decVolume(int volume) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "decVolume");
        bundle.putInt("volume", volume);
        request(bundle);
    }

    /**
     * 打开屏幕
     */
    public void openScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "openScreen");
        request(bundle);
    }

    /**
     * 关闭屏幕
     */
    public void closeScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "closeScreen");
        request(bundle);
    }

    /**
     * 进入语音识别状态
     */
    public void enterAsr() {
        Bundle bundle = new Bundle();
        // enterAsr and exitAsr send only a method name, and no result is read.
        bundle.putString("method", "enterAsr");
        request(bundle);
    }

    /**
     * 退出语音识别状态
     */
    public void exitAsr() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "exitAsr");
        request(bundle);
    }

    /**
     * 重启车机系统
     */
    public void reboot() {
        Bundle bundle = new Bundle();
        // The returned entity is not read, so the caller gets no answer back from reboot.
        bundle.putString("method", "reboot");
        request(bundle);
    }

    public int getBrightnessLevel() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getBrightnessLevel");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            // Falls back to SCREEN_BRIGHTNESS_LEVEL_NORMAL rather than 0 when there is no answer
            // or no "brightnessLevel" key.
            return FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_NORMAL;
        }
        Bundle response = entity.getBundle();
        return response.getInt("brightnessLevel", FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_NORMAL);
    }

    public int getScreenBrightness() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getScreenBrightness");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            return 0;
        }
        Bundle response = entity.getBundle();
        return response.getInt("screenBrightness", 0);
    }

    public int getMinScreenBrightness() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getMinScreenBrightness");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            return 0;
        }
        Bundle response = entity.getBundle();
        // The response keys differ from the method names: "screenBrightnessMin" here and
        // "screenBrightnessMax" below.
        return response.getInt("screenBrightnessMin", 0);
    }

    public int getMaxScreenBrightness() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getMaxScreenBrightness");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            return 0;
        }
        Bundle response = entity.getBundle();
        return response.getInt("screenBrightnessMax", 0);
    }

    public void setBrightnessLevel(int level) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setBrightnessLevel");
        // setBrightnessLevel and setScreenBrightness both send their value under "level"; only the
        // method name tells the receiver whether it is a level or a raw brightness.
        bundle.putInt("level", level);
        request(bundle);
    }

    public void setScreenBrightness(int level) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setScreenBrightness");
        bundle.putInt("level", level);
        request(bundle);
    }

    public void setVoiceChannel(int channel) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setVoiceChannel");
        // The channel here and the mode below are passed through without any check.
        bundle.putInt("channel", channel);
        request(bundle);
    }

    public void setDayNightMode(int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setDayNightMode");
        bundle.putInt("mode", mode);
        request(bundle);
    }

    public int getDayNightMode() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getDayNightMode");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            // The default is DAYNIGHT_MODE_DAY when nothing usable is returned.
            return FlySystemManager.DAYNIGHT_MODE_DAY;
        }
        Bundle response = entity.getBundle();
        return response.getInt("dayNightMode", FlySystemManager.DAYNIGHT_MODE_DAY);
    }

    /**
     * 注册方法
     */
    public void registerListeners() {
        // The bundle is reused; each putString overwrites "registerMethod", so eight requests go
        // out in turn, one per event SystemEventDispatcher handles.
        Bundle bundle = new Bundle();
        bundle.putString("registerMethod", "onVolumeStatus");
        request(bundle);

        bundle.putString("registerMethod", "onScreenLightLevelStatus");
        request(bundle);

        bundle.putString("registerMethod", "onScreenBrightness");
        request(bundle);

        bundle.putString("registerMethod", "onCarRadar");
        request(bundle);

        bundle.putString("registerMethod", "onDefaultNaviChanged");
        request(bundle);

        bundle.putString("registerMethod", "onReverseStatus");
        request(bundle);

        bundle.putString("registerMethod", "onVolumeChannel");
        request(bundle);

        bundle.putString("registerMethod", "onDayNightMode");
        request(bundle);
    }
}
