/*
 * Callback contract for vehicle status: each method receives one reading, either a value (mileage,
 * speeds, voltage, fuel use, gear, VIN) or an on/off flag. FlyCarInfoManager holds one
 * implementation through setListener. The door and lock callbacks pass four flags in front-left,
 * rear-left, front-right, rear-right order, so the second and third arguments are the rear-left
 * and front-right doors.
 */
package cn.dordelio.sdk.listener;

public interface CarInfoListener
{
    //安全带
    public void onSeatBeltState(boolean on);

    //里程
    public void onMileage(float value);

    //外界温度
    public void onOutsideTemperature(double value, int unit);



    //手刹状态
    public void onHandbrakeState(boolean down);

    //发动机转速
    public void onRotatingSpeed(int value);

    //瞬时车速
    public void onInstantSpeed(float value);

    //电池电压
    public void onBatteryVoltage(float value);

    //平均油耗
    public void onAverageFuelConsumption(float value);

    //四门开关状态
    public void onDoorStatus(boolean fl, boolean rl, boolean fr, boolean rr);

    //四门门锁状态
    public void onDoorLockStatus(boolean fl, boolean rl, boolean fr, boolean rr);

    //后备箱打开状态
    public void onTrunkStatus(boolean on);

    //引擎盖打开状态
    public void onHoodState(boolean on);

    //车顶灯状态
    public void onDormerStatus(boolean on);

    //近光灯状态
    public void onNearLightsStatus(boolean on);

    //远光灯状态
    public void onFarLightsStatus(boolean on);

    //当前档位
    public void onGears(int gears);

    //当前车辆vin码
    public void onVIN(String vin);
}
