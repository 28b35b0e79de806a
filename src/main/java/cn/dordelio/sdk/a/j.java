package cn.dordelio.sdk.a;

import android.os.Bundle;

import cn.dordelio.sdk.control.CommandRequest;

/**
 * Singleton command wrapper for the "media" method, used by FlyMediaManager.
 */
public class j extends CommandRequest {
    private static j instance = null;

    private j() {
        methodName = "media";
    }

    public static j a() {
        synchronized (j.class) {
            if (instance == null) {
                instance = new j();
            }
        }
        return instance;
    }

    /**
     * 设置多媒体状态
     * @param mediaCommand 多媒体命令
     */
    public void a(int mediaCommand) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setMediaStatus");
        bundle.putInt("mediaCommand", mediaCommand);
        request(bundle);
    }

    /**
     * 设置播放模式
     * @param mode 播放模式
     */
    public void b(int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "setPlayMode");
        bundle.putInt("mode", mode);
        request(bundle);
    }

    /**
     * 播放指定路径的音频文件
     * @param path 音频文件的路径
     */
    public void a(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "playMusic");
        bundle.putString("path", path);
        request(bundle);
    }
}
