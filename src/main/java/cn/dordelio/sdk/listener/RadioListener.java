package cn.dordelio.sdk.listener;

/**
 * Radio callbacks; band is BAND_FM or BAND_AM and scan status follows the FlyRadioManager
 * SCAN_STATUS_* values.
 */
public interface RadioListener
{
    /**
     * 更新当前频段和频率
     * @param band 频段，FlyRadioManager.BAND_FM或者FlyRadioManager.BAND_AM
     * @param frequency 频率，单位MHz
     * */
    public void onCurrentFrequency(int band, double frequency);

    /**
     * 更新接收到的频点
     * @param band 频段，FlyRadioManager.BAND_FM或者FlyRadioManager.BAND_AM
     * @param frequency 频率单位，MHz
     * */
    public void onReceiveChannel(int band, double frequency);

    /**
     * 更新下搜索状态
     * @param currentStatus  当前搜索状态
     * */
    public void onScanStatus(int currentStatus);
}
