/*
 * Lets the app push the Bluetooth phone call state into the SDK: notifyBTPhoneStatus forwards a
 * BT_PHONE_STATUS_* code to the BluetoothController singleton. Unlike the other managers, it holds
 * no listener, so state flows only inward.
 */
package cn.dordelio.sdk.manager;

import cn.dordelio.sdk.control.BluetoothController;

/**
 * 蓝牙设备接口
 * */
public final class FlyBluetoothManager {
    /**
     * Codes run from 0x0 to 0x5 and then jump to 0x8 for multiparty calls; 0x6 and 0x7 are not
     * assigned.
     */
    public static final int BT_PHONE_STATUS_FREE = 0x0;                    //空闲状态
    public static final int BT_PHONE_STATUS_CALL_IN = 0x1;                //来电状态
    public static final int BT_PHONE_STATUS_CALL_OUT = 0x2;                //去电状态
    public static final int BT_PHONE_STATUS_TALKING = 0x3;                //通话中
    public static final int BT_PHONE_STATUS_CALL_IN_FROM_THIRD = 0x4;    //第三方通话来电
    public static final int BT_PHONE_STATUS_HAND_UP = 0x5;                //挂机
    public static final int BT_PHONE_STATUS_CALL_MEETING = 0x8;            //多方电话状态








    private static FlyBluetoothManager bluetoothManager = null;

    private FlyBluetoothManager() {}

    public static FlyBluetoothManager getInstance()
    {
        synchronized (FlyBluetoothManager.class)
        {
            if (null == bluetoothManager)
                bluetoothManager = new FlyBluetoothManager();
        }

        return bluetoothManager;
    }

    /**
     * 通知蓝牙的电话状态
     * @param status 电话状态
     * */
    public void notifyBTPhoneStatus(int status)
    {
        // status is passed through unchecked; use one of the BT_PHONE_STATUS_* codes.
        BluetoothController.getInstance().notifyPhoneStatus(status);
    }
}
