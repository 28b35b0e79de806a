package cn.dordelio.sdk.entity;

/**
 * 蓝牙通话联系人，BluetoothListener.onCallInfo 的参数
 */
public class Contact {
}
