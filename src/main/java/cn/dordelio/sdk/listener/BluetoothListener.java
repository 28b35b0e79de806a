package cn.dordelio.sdk.listener;

import cn.dordelio.sdk.entity.Contact;

/**
 * 蓝牙事件接口。
 *
 */
public interface BluetoothListener {

    /**
     * 蓝牙开关状态回调。
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#IN_SERVICE
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#IN_SERVICE_PAIR
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#IN_SERVICE_CONNECT
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#OUT_OF_SERVICE
     *
     * @param status 蓝牙开关状态值,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.IN_SERVICE}：蓝牙开机,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.IN_SERVICE_PAIR}:蓝牙开机配对状态,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.IN_SERVICE_CONNECT}:蓝牙开机连接状态,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.OUT_OF_SERVICE}:蓝牙关机
     */
    void onPowerStatus(int status);

    /**
     * 蓝牙连接状态回调。
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CONNECTED
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#DISCONNECTED
     *
     * @param status - 蓝牙连接状态值,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CONNECTED}：已连接,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.DISCONNECTED}：未连接
     */
    void onConnectStatus(int status);

    /**
     * 蓝牙通话状态回调。
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CALLING_INCOMING
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CALLING_DAIL
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CALLING_ANSWERED
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CALLING_HUNG_UP
     *
     * @param status 蓝牙来电、打电话、接电话、挂电话状态,
     *              {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CALLING_INCOMING}：电话呼入状态,
     *              {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CALLING_DAIL}：电话拨出状态,
     *              {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CALLING_ANSWERED}：电话接通状态,
     *              {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CALLING_HUNG_UP}：电话挂断状态
     * @param contact 来电、打电话、接电话、挂电话时的联系人对象
     */
    void onCallInfo(int status, Contact contact);

    /**
     * 联系人下载回调。
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CONTACT_DOWNLOAD_BEGIN
     * @see cn.dordelio.sdk.manager.FlyBluetoothManager#CONTACT_DOWNLOAD_END
     *
     * @param status 蓝牙电话簿同步状态,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager.CONTACT_DOWNLOAD_BEGIN}:蓝牙电话簿同步开始状态,
     *               {@link cn.dordelio.sdk.manager.FlyBluetoothManager#CONTACT_DOWNLOAD_END}:蓝牙电话簿同步完成状态
     */
    void onContactDownloadStatus(int status);

    /**
     * 蓝牙音乐歌曲信息。
     *
     * @param name 蓝牙连接的手机正在播放的音乐歌名，
     * @param singer 蓝牙连接的手机正在播放的音乐歌手名，
     * @param album 蓝牙连接的手机正在播放的音乐专辑名。
     */
    void onBtMusicInfo(String name, String singer, String album);

    /**
     * 蓝牙已连接设备名称回调。
     *
     * @param name 当前连接设备的名称。
     */
    void onConnectDevice(String name);

    /**
     * 蓝牙播放状态。
     */
    void onPlayStatus(int status);

    /**
     * 电话接入方式改变的回调。
     */
    void onPhoneAcceptTypeChanged(boolean b);

    /**
     * 蓝牙麦克风状态
     */
    void onMicStatus(boolean status);
}
