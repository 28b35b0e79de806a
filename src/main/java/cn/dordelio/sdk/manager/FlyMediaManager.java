package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.MediaControl;

/**
 * FlyMedia管理类。
 *
 */
public final class FlyMediaManager {

    /**
     * Play mode values run from 0 to 3 and are passed unchanged to setPlayMode.
     */
    public static final int PLAY_MODE_IN_ORDER = 0; //顺序播放
    public static final int PLAY_MODE_RANDOM = 1;   //随机播放
    public static final int PLAY_MODE_SINGLE_CYCLE = 2; //单曲循环
    public static final int PLAY_MODE_CYCLE = 3;    //列表循环
    /**
     * Media command values run from 0 to 5 and are passed unchanged to setMediaStatus. They
     * overlap the play mode numbers, so one set cannot be told from the other by value alone.
     */
    public static final int MEDIA_STATUS_PREVIOUS = 0;  //上一曲
    public static final int MEDIA_STATUS_NEXT = 1;  //下一曲
    public static final int MEDIA_STATUS_PAUSE = 2; //暂停
    public static final int MEDIA_STATUS_START = 3;  //开始
    public static final int MEDIA_STATUS_STOP = 4;  //停止
    public static final int MEDIA_STATUS_EXIT = 5;  //退出

    private static FlyMediaManager flyMediaManager = null;

    /**
     * 获取FlyMediaManager管理类实例。
     *
     * @return      FlyMediaManager的对象。
     */
    public static FlyMediaManager getInstance() {
        synchronized (FlyMediaManager.class) {
            if (flyMediaManager == null)
                flyMediaManager = new FlyMediaManager();
            return flyMediaManager;
        }
    }

    /**
     * 设置多媒体状态。
     * @see #MEDIA_STATUS_PREVIOUS
     * @see #MEDIA_STATUS_NEXT
     * @see #MEDIA_STATUS_PAUSE
     * @see #MEDIA_STATUS_START
     * @see #MEDIA_STATUS_STOP
     * @see #MEDIA_STATUS_EXIT
     *
     * @param mediaCommand 多媒体命令。
     */
    public void setMediaStatus(int mediaCommand) {
        MediaControl.getInstance().setMediaStatus(mediaCommand);
    }

    /**
     * 设置多媒体播放模式。
     * @see #PLAY_MODE_IN_ORDER
     * @see #PLAY_MODE_RANDOM
     * @see #PLAY_MODE_SINGLE_CYCLE
     * @see #PLAY_MODE_CYCLE
     *
     * @param mode 多媒体播放模式。
     */
    public void setPlayMode(int mode) {
        MediaControl.getInstance().setPlayMode(mode);
    }

    /**
     * 播放指定路径的音频文件。
     *
     * @param path 音频文件的路径。
     */
    public void playMusic(String path) {
        MediaControl.getInstance().playMusic(path);
    }

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private FlyMediaManager() {
    }
}
