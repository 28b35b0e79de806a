/*
 * Gives read access to vehicle state and a few commands through a lazily created singleton. Each
 * query and command forwards to the CarInfoController singleton, so values are fetched fresh on
 * every call and nothing is cached here. The manager's only state is one CarInfoListener slot set
 * by setListener; registering for updates is the separate registerCallBackListener call. The
 * constants give temperature units, gear codes, car-search response types and home-light settings.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.CarInfoController;
import cn.dordelio.sdk.listener.CarInfoListener;

/**
 * 车辆相关信息接口类
 *
 * */
public final class FlyCarInfoManager {

    private FlyCarInfoManager() {}


    /**
     * Shared instance, created on the first getInstance call.
     */
    private static FlyCarInfoManager flyCarInfoManager = null;
    /**
     * Unit codes. getOutsideTemperature returns only the number, while
     * CarInfoListener.onOutsideTemperature carries a separate unit argument.
     */
    public static final int UNIT_C = 0;
    public static final int UNIT_F = 1;

    /**
     * Gear codes are grouped by the high nibble: 0x0_ for park, reverse and neutral, 0x1_ for
     * drive, 0x2_ for sport, and 0x30 for low. The low nibble marks the +/- variants. For example,
     * 0x21 >> 4 = 2 = 0x20 >> 4, so the shift folds GEARS_SPORT_PLUS into the sport family. The
     * same shift also merges park, reverse and neutral into 0, so check those three first.
     */
    public static final int GEARS_PARKING = 0x0;    //停车档
    public static final int GEARS_REVERSE = 0x1;    //倒车档
    public static final int GEARS_NEUTRAL = 0x2;    //空挡

    public static final int GEARS_DRIVE = 0x10;     //前进档
    public static final int GEARS_DRIVE_PLUS = 0x11;    //前进档+
    public static final int GEARS_DRIVE_MINUS = 0x12;    //前进档-

    public static final int GEARS_SPORT = 0x20;        //运动档
    public static final int GEARS_SPORT_PLUS = 0x21;    //运动档+
    public static final int GEARS_SPORT_MINUS = 0x22;    //运动档-

    public static final int GEARS_LOW = 0x30;          //低速档
    /**
     * 车辆寻车响应类型：
     * 0 - 灯光闪烁，
     * 1 - 灯光闪烁加喇叭
     * */
    public static final int CAR_SEARCH_FLASH_LIGHT = 0;
    /**
     * Search types and home-light settings both reuse 0 and 1, so each value has meaning only with
     * its own setter.
     */
    public static final int CAR_SEARCH_FLASH_LIGHT_AND_WHISTLE = 1;

    //灯光设置
    public static final int HOME_LIGHTS_ALWAYS_OPEN = 0;    //离家灯总常开
    public static final int HOME_LIGHTS_ALWAYS_CLOSE = 1;    //离家灯总常闭


    /**
     * One listener at a time: setListener overwrites it, and null clears it.
     */
    private CarInfoListener listener = null;

    /**
     * A lock on the class guards the check and the creation, so concurrent first calls get the
     * same instance.
     */
    public static FlyCarInfoManager getInstance() {
        synchronized (FlyCarInfoManager.class) {
            if (null == flyCarInfoManager)
                flyCarInfoManager = new FlyCarInfoManager();
        }

        return flyCarInfoManager;
    }

    public CarInfoListener getListener()
    {
        return this.listener;
    }

    public void setListener(CarInfoListener listener)
    {
        this.listener = listener;
    }

    /**
     * 注册车辆监听
     * */
    public void registerCallBackListener()
    {
        // Asks CarInfoController to register its listeners. This call is independent of
        // setListener, and no order between the two is enforced here.
        CarInfoController.getInstance().registerListeners();
    }

    /**
     * 安全带状态
     * @return 返回true - 安全带系上，false - 安全带未系
     * */
    public boolean isSeatBeltAttach()
    {
        return CarInfoController.getInstance().isSeatBeltAttached();
    }

    /**
     * 行车里程
     * @return 返回当前行车里程
     * */
    public float getMileage()
    {
        return CarInfoController.getInstance().getMileage();
    }

    /**
     * 外界温度
     * @return 返回当前外界温度
     */
    public double getOutsideTemperature()
    {
        // Returns a bare double with no unit attached; the UNIT_C and UNIT_F codes are declared
        // above.
        return CarInfoController.getInstance().getOutsideTemperature();
    }

    /**
     * 手刹是否拉起
     * @return 返回true - 手刹拉起，false -手刹已经收起
     * */
    public boolean isHandbrakeDown()
    {
        return CarInfoController.getInstance().isHandbrakeDown();
    }

    /**
     * 引擎转速
     * @return 返回当前引擎转速
     * */
    public int getRotatingSpeed()
    {
        return CarInfoController.getInstance().getRotatingSpeed();
    }

    /**
     * 车辆瞬时时速
     * @return 返回车辆时速
     * */
    public float getInstantSpeed()
    {
        return CarInfoController.getInstance().getInstantSpeed();
    }

    /**
     * 获取电池电压
     *
     * @return 返回电压
     */
    public float getBatteryVoltage()
    {
        return CarInfoController.getInstance().getBatteryVoltage();
    }

    /**
     * 平均油耗
     *
     * @return 返回平均油耗
     */
    public float getAverageFuelConsumption()
    {
        return CarInfoController.getInstance().getAverageFuelConsumption();
    }

    /**
     * 前门左车门是否打开
     * @return 返回true-车门打开状态，false-车门关闭状态
     * */
    public boolean isFrontLeftDoorOpen()
    {
        // Each door getter reads one door, while onDoorStatus delivers all four doors in one
        // callback.
        return CarInfoController.getInstance().isFrontLeftDoorOpen();
    }

    /**
     * 前右车门是否打开
     * @return true-打开，false-关闭
     * */
    public boolean isFrontRightDoorOpen()
    {
        return CarInfoController.getInstance().isFrontRightDoorOpen();
    }

    /**
     * 后左车门是否打开
     * @return true-打开，false-关闭
     * */
    public boolean isBackLeftDoorOpen()
    {
        return CarInfoController.getInstance().isBackLeftDoorOpen();
    }

    /**
     * 后右车门是否打开
     * @return true-打开，false-关闭
     * */
    public boolean isBackRightDoorOpen()
    {
        return CarInfoController.getInstance().isBackRightDoorOpen();
    }

    /**
     * 前左车门是否上锁
     * @return true-上锁，false-打开
     * */
    public boolean isFrontLeftDoorLock()
    {
        // The manager's names end in Lock while the controller methods end in Locked; per the doc,
        // true means locked.
        return CarInfoController.getInstance().isFrontLeftDoorLocked();
    }

    /**
     * 前右车门锁状态
     * @return true-上锁，false-打开
     * */
    public boolean isFrontRightDoorLock()
    {
        return CarInfoController.getInstance().isFrontRightDoorLocked();
    }

    /**
     * 后左车门锁状态
     * @return true-上锁，false-打开
     * */
    public boolean isBackLeftDoorLock()
    {
        return CarInfoController.getInstance().isBackLeftDoorLocked();
    }

    /**
     * 后右车门锁状态
     * @return true-上锁，false-打开
     * */
    public boolean isBackRightDoorLock()
    {
        return CarInfoController.getInstance().isBackRightDoorLocked();
    }

    /**
     * 后备箱是否打开
     * @return true-打开，false-关闭
     * */
    public boolean isTrunkOpen()
    {
        return CarInfoController.getInstance().isTrunkOpen();
    }

    /**
     * 引擎盖是否打开
     * @return true - 打开，false - 关闭
     * */
    public boolean isHoodOpen()
    {
        return CarInfoController.getInstance().isHoodOpen();
    }

    /**
     * 车顶灯是否点亮
     * @return ture - 车顶灯点亮，false - 车顶灯熄灭
     * */
    public boolean isDormerOpen()
    {
        // Reports the light's state; openDormer and closeDormer below change it.
        return CarInfoController.getInstance().isDormerOpen();
    }

    /**
     * 车辆近光灯是否点亮
     * @return true - 近光灯点亮，false - 近光灯熄灭
     * */
    public boolean isNearLightsOpen()
    {
        return CarInfoController.getInstance().isNearLightsOpen();
    }

    /**
     * 远光灯是否点亮
     * @return ture - 远光灯点亮，false - 远光灯熄灭
     * */
    public boolean isFarLightsOpen()
    {
        return CarInfoController.getInstance().isFarLightsOpen();
    }

    /**
     * 当前挡位
     * @return 返回挡位，参考GEARS_PARKING等的定义（现有带+-的都算一个挡位）
     * */
    public int getGears()
    {
        // Returns one of the GEARS_* codes, per the doc, including the +/- variants; see the
        // high-nibble grouping above.
        return CarInfoController.getInstance().getGears();
    }

    /**
     * 当前车辆VIN码
     * @return 返回VIN码
     * */
    public String getVIN()
    {
        // Returns the controller's String as is; this method adds no null or format handling.
        return CarInfoController.getInstance().getVIN();
    }


    /**
     * 设置寻车响应类型
     * @param type 参考CAR_SEARCH_FLASH_LIGHT、CAR_SEARCH_FLASH_LIGHT_AND_WHISTLE
     * */
    public void setCarSearchResponseType(int type)
    {
        // type is passed through unchecked; use CAR_SEARCH_FLASH_LIGHT or
        // CAR_SEARCH_FLASH_LIGHT_AND_WHISTLE.
        CarInfoController.getInstance().setCarSearchResponseType(type);
    }

    /**
     * 设置行车锁是否使能
     * @param enable true - 使能  false - 禁止
     * */
    public void enableDrivingLock(boolean enable)
    {
        CarInfoController.getInstance().enableDrivingLock(enable);
    }

    /**
     * 设置灯光
     * @param type 参考HOME_LIGHTS_ALWAYS_OPEN、HOME_LIGHTS_ALWAYS_CLOSE
     */
    public void setHomeLights(int type)
    {
        // type is passed through unchecked; the HOME_LIGHTS_* constants give the two documented
        // codes.
        CarInfoController.getInstance().setHomeLights(type);
    }

    /**
     * 打开车顶灯
     */
    public void openDormer()
    {
        // The command goes through the controller and no local state changes, so isDormerOpen
        // afterwards reflects whatever the controller reports.
        CarInfoController.getInstance().openDormer();
    }

    /**
     * 关闭车顶灯
     */
    public void closeDormer()
    {
        CarInfoController.getInstance().closeDormer();
    }
}
