package cn.dordelio.sdk.listener;

/**
 * Callback set for climate state; FlyAirManager holds one registered instance, and status values
 * follow the FlyAirManager constants, where 0xff marks a value not yet known.
 */
public interface AirListener
{
    /**
     * 空调开关
     * @param status 0：off    1：on
     * */
    public void onAirPowerStatus(int status);

    /**
     * 左右温度值回调
     * @param min 最低温度
     * @param max 最高温度
     * @param left 左温度
     * @param right 右温度
     */
    public void onTemperature(float min, float max, float left, float right);

    /**
     * 当前风速和最大最小风速值
     * @param current 当前风速
     * @param min 最小风速
     * @param max 最大风速
     */
    public void onWindSpeed(int current, int min, int max);

    /**
     * 风口模式
     * @param status 变更为：0：吹上半身  1，吹脚  2，吹全身
     * */
    public void onWindMode(int status);

    /**
     * 内外循环
     * @param status 0：打开外循环(向外) 1：打开内循环（向内）
     * */
    public void onWindLoopMode(int status);

    /**
     * ac开关
     * @param status 0：off    1：on
     * */
    public void onACSwitchStatus(int status);

    /**
     * auto开关
     * @param status 0：off    1：on
     * */
    public void onAUTOSwitchStatus(int status);

    /**
     * sync双温开关
     * @param status 0：off    1：on
     * */
    public void onSyncDualSwitchStatus(int status);

    /**
     * 前排除霜开关
     * @param status 0：off    1：on
     * */
    public void onFrontWindowHeatStatus(int status);

    /**
     * 后排除霜开关
     * @param status 0：off    1：on
     * */
    public void onBackWindowHeatStatus(int status);

    /**
     * 左方向盘座椅加热按键
     * @param status 0：off    1：on
     * */
    public void onLeftSeatHeatSeatStatus(int status);

    /**
     * 右方向盘座椅加热按键
     * @param status 0：off    1：on
     * */
    public void onRightSeatHeatSeatStatus(int status);
}
