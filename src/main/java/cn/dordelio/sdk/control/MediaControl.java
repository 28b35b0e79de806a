/*
 * Builds the media command bundles and hands them to the inherited request. Each method packs a
 * method name and its one argument into a new Bundle. The module name set in the constructor
 * arrives at the car as the command's module, which BluetoothKeyMediaTest checks as media. One
 * lazily created instance is shared.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;

/**
 * Singleton command wrapper for the "media" method, used by FlyMediaManager.
 */
public class MediaControl extends CommandRequest {
    private static MediaControl instance = null;

    private MediaControl() {
        methodName = "media";
    }

    public static MediaControl getInstance() {
        // Locking on the class stops two threads that both see null from each creating an
        // instance.
        synchronized (MediaControl.class) {
            if (instance == null) {
                instance = new MediaControl();
            }
        }
        return instance;
    }

    /**
     * 设置多媒体状态
     * @param mediaCommand 多媒体命令
     */
    public void setMediaStatus(int mediaCommand) {
        // A fresh Bundle per call, so arguments from one command never carry into the next.
        Bundle bundle = new Bundle();
        bundle.putString("method", "setMediaStatus");
        bundle.putInt("mediaCommand", mediaCommand);
        request(bundle);
    }

    /**
     * 设置播放模式
     * @param mode 播放模式
     */
    public void setPlayMode(int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setPlayMode");
        bundle.putInt("mode", mode);
        request(bundle);
    }

    /**
     * 播放指定路径的音频文件
     * @param path 音频文件的路径
     */
    public void playMusic(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "playMusic");
        bundle.putString("path", path);
        request(bundle);
    }
}
