/*
 * Radio tuning through a lazily created singleton. Band switching, scanning and the band and
 * frequency getters forward to the RadioControl singleton, and nothing is cached here. The class
 * stores one RadioListener. registerCallBackListener asks RadioControl to register its listeners,
 * while setListener only stores the reference.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.RadioControl;
import cn.dordelio.sdk.listener.RadioListener;

/**
 * 收音接口
 * */
public final class FlyRadioManager {
    private FlyRadioManager() {}

    public static final int BAND_FM = 0;
    public static final int BAND_AM = 1;


    /**
     * Status codes and mode codes share the values 4, 5 and 6; for example, SCAN_MODE_REPEAT_INC
     * and SCAN_STATUS_REPEAT_INC are both 5. Only the status group has a stop value, 1.
     */
    public static final int SCAN_STATUS_STOP = 1;    //搜索停轮播放


    public static final int SCAN_STATUS_REPEAT = 4;
    public static final int SCAN_STATUS_REPEAT_INC = 5;
    public static final int SCAN_STATUS_REPEAT_DEC = 6;

    public static final int SCAN_MODE_REPEAT    = 4;
    public static final int SCAN_MODE_REPEAT_INC    = 5;
    public static final int SCAN_MODE_REPEAT_DEC    = 6;

    private static FlyRadioManager flyRadioManager = null;
    private RadioListener listener = null;

    public RadioListener getListener()
    {
        return listener;
    }

    public void setListener(RadioListener listener)
    {
        this.listener = listener;
    }

    public void registerCallBackListener()
    {
        RadioControl.getInstance().registerListeners();
    }

    public static FlyRadioManager getInstance() {
        synchronized (FlyRadioManager.class) {
            if (null == flyRadioManager) {
                flyRadioManager = new FlyRadioManager();
            }
        }

        return flyRadioManager;
    }

    /**
     * 切换频率和频段
     * @param band 频段，FlyRadioManager.BAND_FM或者FlyRadioManager.BAND_AM
     * @param frequency 频率，单位MHz
     * */
    public void switchBand(int band, double frequency)
    {
        // Changes band and frequency in one call; the single-argument overload below changes only
        // the band.
        RadioControl.getInstance().switchBandAndFrequency(band, frequency);
    }

    /**
     * 切换频段
     * @param band 频段，FlyRadioManager.BAND_FM或者FlyRadioManager.BAND_AM
     * */
    public void switchBand(int band)
    {
        RadioControl.getInstance().switchBand(band);
    }

    /**
     * 获取当前频段
     * @return 返回频段，FlyRadioManager.BAND*
     * */
    public int getCurrentBand()
    {
        return RadioControl.getInstance().getCurrentBand();
    }

    /**
     * 获取当前频率
     * @return 返回当前频率值
     * */
    public double getCurrentFrequency()
    {
        return RadioControl.getInstance().getCurrentFrequency();
    }

    /**
     * 开始搜索
     * @param mode 搜索方式，参考FlyRadioManager.SCAN_MODE_*
     */
    public void startScan(int mode)
    {
        // mode is passed through unchecked; use a SCAN_MODE_* code, and stopScan to end the scan.
        RadioControl.getInstance().startScan(mode);
    }

    /**
     * 停止搜索
     */
    public void stopScan()
    {
        RadioControl.getInstance().stopScan();
    }
}
