/*
 * Exposes climate control through a lazily created singleton. Every setter, step method (inc/dec)
 * and getter forwards straight to the AirController singleton, so this class keeps no climate
 * state of its own, and each getter returns whatever AirController reports at call time. The only
 * state held here is one AirListener reference, which setListener overwrites and getListener
 * returns; nothing in this class invokes it. registerCallBackListener is a separate call that asks
 * AirController to register its callbacks. The int constants give the codes for loop mode, wind
 * mode, power and the switches, and each group has its own *_INIT value.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.AirController;
import cn.dordelio.sdk.listener.AirListener;

/**
 * 空调相关的接口都封装在此
 * */
public final class FlyAirManager {
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private FlyAirManager() {}

    /**
     * Loop mode codes for setWindLoopMode; 0 and 1 match the outside and inside values documented
     * for AirListener.onWindLoopMode. Values overlap across groups (0 is also POWER_OFF and
     * AC_OFF), so a code has meaning only with the method it is passed to.
     */
    public static final int WINDLOOP_OUT = 0;
    public static final int WINDLOOP_IN = 1;
    /**
     * 0xff = 255, the largest unsigned byte; each on/off and mode group in this class uses it as
     * its *_INIT value.
     */
    public static final int WINDLOOP_INIT = 0xff;

    //上身
    public static final int WIND_UPPER_BODY = 0;
    //脚
    public static final int WIND_FOOT = 1;
    //上身和脚
    public static final int WIND_UPPER_AND_FOOT = 2;
    //上和脚
    public static final int WIND_UP_AND_FOOT = 6;
    //无风
    public static final int WIND_NO_MODE = 7;
    /**
     * Wind mode codes are not contiguous: 0 to 2, then 6 and 7, then 0xff. Code that steps through
     * modes therefore cannot assume the values are consecutive.
     */
    public static final int WIND_INIT = 0xff;

    public static final int POWER_OFF = 0x00;
    public static final int POWER_ON = 0x01;
    public static final int POWER_INIT = 0xff;

    /**
     * Wind speed has its own sentinels, 250 for off and 255 for init, instead of the 0/1 pair used
     * by the switch groups.
     */
    public static final int WIND_SPEED_OFF = 250;
    public static final int WIND_SPEED_INIT = 255;

    /**
     * Temperature sentinels are 16-bit: 65535 = 0xFFFF and 65530 = 0xFFFA. They are int while the
     * temperature getters return float, so comparing them relies on int-to-float widening, which
     * is exact for these values because both are below 2^24.
     */
    public static final int TEMPERATURE_OFF = 65530;
    public static final int TEMPERATURE_INIT = 65535;

    public static final int AC_OFF = 0;
    public static final int AC_ON = 1;
    public static final int AC_INIT = 0xff;

    public static final int AUTO_OFF = 0;
    public static final int AUTO_ON = 1;
    public static final int AUTO_INIT = 0xff;

    public static final int SYNC_OFF = 0;
    public static final int SYNC_ON = 1;
    public static final int SYNC_INIT = 0xff;

    public static final int WINDOW_HEAT_OFF = 0;
    public static final int WINDOW_HEAT_ON = 1;
    public static final int WINDOW_HEAT_INIT = 0xff;

    public static final int SEAT_HEAT_OFF = 0;
    public static final int SEAT_HEAT_ON = 1;
    public static final int SEAT_HEAT_INIT = 0xff;

    /**
     * Shared instance, assigned only inside getInstance while the class lock is held.
     */
    private static FlyAirManager flyAirManager = null;
    /**
     * Single slot: each setListener call replaces the previous listener.
     */
    private AirListener listener = null;

    /**
     * The check and the creation happen inside a lock on the class object, so concurrent first
     * calls still produce one instance; the lock is taken on every call, including after creation.
     */
    public static FlyAirManager getInstance() {
        synchronized (FlyAirManager.class) {
            if (null == flyAirManager)
                flyAirManager = new FlyAirManager();
        }

        return flyAirManager;
    }

    /**
     * Only stores the reference, and passing null clears it. Nothing is registered with
     * AirController here; registerCallBackListener does that.
     */
    public void setListener(AirListener listener)
    {
        this.listener = listener;
    }

    public AirListener getListener()
    {
        return this.listener;
    }

    /**
     * 设置空调开关状态
     * @param enabled true - 开  false - 关闭
     * */
    public void setAirEnabled(boolean enabled)
    {
        AirController.getInstance().enableAir(enabled);
    }

    /**
     * 设置风速等级
     * @param level  设置的等级
     * */
    public void setWindSpeedLevel(int level)
    {
        // level is passed through unchecked; getMinWindSpeed and getMaxWindSpeed report the bounds
        // a caller can check against first.
        AirController.getInstance().setWindSpeedLevel(level);
    }

    /**
     * 增加风速
     * */
    public void incWindSpeedLevel()
    {
        // Relative step, so unlike setWindSpeedLevel the caller does not need to know the current
        // level.
        AirController.getInstance().incWindSpeedLevel();
    }

    /**
     * 减小风速
     * */
    public void decWindSpeedLevel()
    {
        AirController.getInstance().decWindSpeedLevel();
    }

    /**
     * 设置双温相关开关
     * @param enable true - 开  false - 关
     * */
    public void setDauleSyncEnabled(boolean enable)
    {
        AirController.getInstance().enableDualSync(enable);
    }

    /**
     * 设置内外循环模式
     * @param mode 模式类型，参考FlyAirManager.WINDLOOP_XXX系列
     * */
    public void setWindLoopMode(int mode)
    {
        // mode is not validated here; pass WINDLOOP_OUT or WINDLOOP_IN.
        AirController.getInstance().setWindLoopMode(mode);
    }

    /**
     * 设置左温度
     * @param temp 左温度值
     * */
    public void setLeftTemperature(float temp)
    {
        AirController.getInstance().setLeftTemperature(temp);
    }

    /**
     * 设置右温度
     * @param temp 右温度
     * */
    public void setRightTemperature(float temp)
    {
        AirController.getInstance().setRightTemperature(temp);
    }

    /**
     * 设置双温温度值
     * @param leftTemp 左温度
     * @param rightTemp 右温度
     * */
    public void setLeftAndRightTemperature(float leftTemp, float rightTemp)
    {
        // Sets both sides in one AirController call instead of separate setLeftTemperature and
        // setRightTemperature calls.
        AirController.getInstance().setLeftAndRightTemperature(leftTemp, rightTemp);
    }

    /**
     * 左温度升高
     * */
    public void incLeftTemperature()
    {
        AirController.getInstance().incLeftTemperature();
    }

    /**
     * 左温度降低
     * */
    public void decLeftTemperature()
    {
        AirController.getInstance().decLeftTemperature();
    }

    /**
     * 右温度升高
     * */
    public void incRightTemperature()
    {
        AirController.getInstance().incRightTemperature();
    }

    /**
     * 右温度降低
     * */
    public void decRightTemperature()
    {
        AirController.getInstance().decRightTemperature();
    }

    /**
     * 风口模式下一模式
     * */
    public void nextWindMode()
    {
        // Cycles to the next mode without taking a value; setWindMode sets a specific mode
        // directly.
        AirController.getInstance().nextWindMode();
    }

    /**
     * 打开前排除霜
     * @param enable true - 开  false - 关
     * */
    public void setFrontWindowHeatEnable(boolean enable)
    {
        AirController.getInstance().enableFrontWindowHeating(enable);
    }

    /**
     * 打开后排除霜
     * @param enable true - 开 false - 关
     * */
    public void setBackWindowHeatEnable(boolean enable)
    {
        AirController.getInstance().enableBackWindowHeating(enable);
    }

    /**
     * 打开AC
     * @param enable true - 开 false - 关
     * */
    public void setACEnable(boolean enable)
    {
        AirController.getInstance().enableAC(enable);
    }

    /**
     * 设置风口模式
     * @param mode 风口模式
     * */
    public void setWindMode(int mode)
    {
        // mode is passed through unchecked; the WIND_* constants above list the codes.
        AirController.getInstance().setWindMode(mode);
    }

    /**
     * 设置左方向盘座椅加热
     * @param enable true - 开 false - 关
     * */
    public void setLeftSeatHeating(boolean enable)
    {
        AirController.getInstance().heatLeftSeat(enable);
    }

    /**
     * 设置右方向盘座椅加热
     * @param enable true - 开 false - 关
     * */
    public void setRightSeatHeating(boolean enable)
    {
        AirController.getInstance().heatRightSeat(enable);
    }

    /**
     * 获取空调的当前状态
     * @return 返回值：0：off  1：on
     * */
    public int getAirPowerStatus()
    {
        // Every getter queries AirController on each call and nothing is cached here, so two calls
        // can return different values as the vehicle state changes.
        return AirController.getInstance().getAirPowerStatus();
    }

    /**
     * 获取当前的风速等级
     * @return 风速等级
     * */
    public int getCurrentWindSpeed()
    {
        return AirController.getInstance().getCurrentWindSpeed();
    }

    /**
     * 获取最大风速
     * @return 最大风速
     * */
    public int getMaxWindSpeed()
    {
        // Together with getMinWindSpeed, this gives the range that AirListener.onWindSpeed also
        // delivers alongside the current speed.
        return AirController.getInstance().getMaxWindSpeed();
    }

    /**
     * 获取最小风速
     * @return 最小风速
     * */
    public int getMinWindSpeed()
    {
        return AirController.getInstance().getMinWindSpeed();
    }

    /**
     * 获取左温度
     * @return 左温度
     * */
    public float getLeftTemperature()
    {
        return AirController.getInstance().getLeftTemperature();
    }

    /**
     * 获取右温度
     * @return 右温度
     * */
    public float getRightTemperature()
    {
        return AirController.getInstance().getRightTemperature();
    }

    /**
     * 获取最高温度
     * @return 最高温度
     * */
    public float getMaxTemperature()
    {
        // Max and min are the limits that AirListener.onTemperature also delivers as its min and
        // max arguments.
        return AirController.getInstance().getMaxTemperature();
    }

    /**
     * 获取最低温度
     * @return 最低温度
     * */
    public float getMinTemperature()
    {
        return AirController.getInstance().getMinTemperature();
    }

    /**
     * 获取风口模式
     * @return 风口模式
     * */
    public int getWindMode()
    {
        return AirController.getInstance().getWindMode();
    }

    /**
     * 获取内外循环模式
     * @return 内外循环
     * */
    public int getWindLoopMode()
    {
        return AirController.getInstance().getWindLoopMode();
    }

    /**
     * AC开关状态
     * @return 1 - 开  0 - 关
     * */
    public int getACSwitchStatus()
    {
        return AirController.getInstance().getACSwitchStatus();
    }

    /**
     * auto开关状态
     * @return 1 - 开  0 - 关
     * */
    public int getAUTOSwitchStatus()
    {
        return AirController.getInstance().getAUTOSwitchStatus();
    }

    /**
     * 双温sync开关状态
     * @return 1 - 开  0 - 关
     * */
    public int getSyncDualSwitchStatus()
    {
        return AirController.getInstance().getSyncDualSwitchStatus();
    }

    /**
     * 前排除霜状态
     * @return 1 - 开  0 - 关
     * */
    public int getFrontWindowHeatStatus()
    {
        return AirController.getInstance().getFrontWindowHeatStatus();
    }

    /**
     * 后排除霜状态
     * @return 1 - 开 0 - 关
     * */
    public int getBackWindowHeatStatus()
    {
        return AirController.getInstance().getBackWindowHeatStatus();
    }

    /**
     * 左座椅加热按键状态
     * @return 1 - 开 0 - 关
     * */
    public int getLeftSeatHeatStatus()
    {
        return AirController.getInstance().getLeftSeatHeatStatus();
    }

    /**
     * 右座椅加热按键状态
     * @return 1 - 开  0 - 关
     * */
    public int getRightSeatHeatStatus()
    {
        return AirController.getInstance().getRightSeatHeatStatus();
    }

    /**
     * 设置空调自动
     * @param enable true - 开 false - 关
     * */
    public void setAutoEnable(boolean enable)
    {
        AirController.getInstance().setAutoEnable(enable);
    }
    
    /**
     * 注册回调
     * */
    public void registerCallBackListener()
    {
        // Delegates to AirController.registerCallbacks. This call and setListener are independent,
        // and this class enforces no order between them.
        AirController.getInstance().registerCallbacks();
    }
}
