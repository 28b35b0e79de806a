/*
 * Singleton command sender for the radio, tagged with methodName "radio". Each method builds a
 * Bundle whose "method" key names the operation, adds its arguments and passes it to the inherited
 * request. The getters read their answer from the returned BundleEntity and fall back to a fixed
 * default when it is null or lacks the key. registerListeners subscribes to the four events that
 * RadioEventDispatcher handles.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlyRadioManager;

public class RadioControl extends CommandRequest {
    private static RadioControl instance = null;

    private RadioControl() {
        methodName = "radio";
    }

    public static RadioControl getInstance() {
        synchronized (RadioControl.class) {
            if (instance == null) {
                instance = new RadioControl();
            }
        }
        return instance;
    }

    /**
     * 切换波段和频率
     */
    public void switchBandAndFrequency(int band, double frequency) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "switchBandAndFrequence");
        // Only BAND_FM and BAND_AM are accepted; they travel as the strings "FM" and "AM", and any
        // other value throws IllegalArgumentException before anything is sent.
        switch (band) {
            case FlyRadioManager.BAND_FM:
                bundle.putString("band", "FM");
                break;
            case FlyRadioManager.BAND_AM:
                bundle.putString("band", "AM");
                break;
            default:
                throw new IllegalArgumentException();
        }
        // The key is spelled "frequencey", the same key RadioEventDispatcher reads from channel
        // events.
        bundle.putDouble("frequencey", frequency);
        request(bundle);
    }

    /**
     * 切换波段
     * @param band 波段
     */
    public void switchBand(int band) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "switchBand");
        switch (band) {
            case FlyRadioManager.BAND_FM:
                bundle.putString("band", "FM");
                break;
            case FlyRadioManager.BAND_AM:
                bundle.putString("band", "AM");
                break;
            default:
                throw new IllegalArgumentException();
        }
        request(bundle);
    }

    /**
     * 获取当前波段
     * @return 当前波段
     */
    public int getCurrentBand() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getCurrentBand");
        BundleEntity entity = request(bundle);
        // No response yields BAND_FM, as does a response without "currentBand"; the band comes
        // back as an int, not the "FM"/"AM" strings the switch methods send.
        if (entity == null) {
            return FlyRadioManager.BAND_FM;
        }

        Bundle response = entity.getBundle();
        return response.getInt("currentBand", FlyRadioManager.BAND_FM);
    }

    /**
     * 获取当前频率,默认为103.0
     * @return 当前频率
     */
    public double getCurrentFrequency() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "getCurrentFrequency");
        BundleEntity entity = request(bundle);
        if (entity == null) {
            // Both a null entity and a missing "currentFrequencey" key give 103.0, so the caller
            // cannot tell a failed query from a real 103.0.
            return 103.0;
        }
        Bundle response = entity.getBundle();
        return response.getDouble("currentFrequencey", 103.0);
    }

    /**
     * 开始扫描
     * @param mode 扫描模式
     */
    public void startScan(int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "startScan");
        // mode is passed through without any check.
        bundle.putInt("mode", mode);
        request(bundle);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        Bundle bundle = new Bundle();
        bundle.putString("method", "stopScan");
        request(bundle);
    }

    /**
     * 注册收音机事件
     */
    public void registerListeners() {
        // One bundle is reused: each putString replaces "registerMethod" before the next request,
        // so four requests go out, one per event name RadioEventDispatcher switches on.
        Bundle bundle = new Bundle();
        bundle.putString("registerMethod", "onPowerStatus");
        request(bundle);

        bundle.putString("registerMethod", "onCurrentFrequency");
        request(bundle);

        bundle.putString("registerMethod", "onReceiveChannel");
        request(bundle);

        bundle.putString("registerMethod", "onScanStatus");
        request(bundle);
    }
}
