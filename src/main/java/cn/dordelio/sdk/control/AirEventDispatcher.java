/*
 * Turns air-conditioning event Bundles into calls on the AirListener that FlyAirManager holds.
 * dispatch wraps each Bundle in a Message and posts it to a Handler on the main looper, so
 * listener callbacks always run on the main thread, whatever thread called dispatch. handleMessage
 * picks a notify method from the Bundle's "method" string. That method reads typed values and puts
 * a default in place of any missing key. The listener is looked up again for every event, so a
 * change made through FlyAirManager applies from the next delivered message.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.listener.AirListener;
import cn.dordelio.sdk.manager.FlyAirManager;

/**
 * 空调事件处理与分发
 */

public class AirEventDispatcher {
    /**
     * Lazily created single instance. getInstance builds it under the class lock so that
     * concurrent first calls get the same object.
     */
    private static AirEventDispatcher instance=null;
    private AirEventDispatcher(){}
    public static AirEventDispatcher getInstance(){
        synchronized (AirEventDispatcher.class){
            if(instance==null){
                instance=new AirEventDispatcher();
            }
            return instance;
        }
    }

    /**
     * Bound explicitly to the main looper, so the dispatcher can be created from any thread,
     * including one without a looper. Messages posted in sequence are handled in that same order.
     */
    Handler handler=new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle= (Bundle) msg.obj;
            // An absent "method" key reads as "", and like any unrecognized name it falls to
            // default, so the event is dropped with no error. For example, a Bundle whose method
            // is "onWindSpeed" goes to notifyWindSpeed.
            switch (bundle.getString("method","")){
                case "onAirPowerStatus":
                    notifyAirPowerStatus(bundle);
                    break;
                case "onTemperature":
                    notifyTemperature(bundle);
                    break;
                case "onWindSpeed":
                    notifyWindSpeed(bundle);
                    break;
                case "onWindMode":
                    notifyWindMode(bundle);
                    break;
                case "onWindLoopMode":
                    notifyWindLoopMode(bundle);
                    break;
                case "onACSwitchStatus":
                    notifyAcSwitchStatus(bundle);
                    break;
                case "onMAXSwitchStatus":
                    notifyMaxSwitchStatus(bundle);
                    break;
                case "onAUTOSwitchStatus":
                    notifyAutoSwitchStatus(bundle);
                    break;
                case "onSyncDualSwitchStatus":
                    notifySyncDualSwitchStatus(bundle);
                    break;
                case "onFrontWindowHeatStatus":
                    notifyFrontWindowHeatStatus(bundle);
                    break;
                case "onBackWindowHeatStatus":
                    notifyBackWindowHeatStatus(bundle);
                    break;
                case "onLeftSeatHeatSeatStatus":
                    notifyLeftSeatHeatSeatStatus(bundle);
                    break;
                case "onRightSeatHeatSeatStatus":
                    notifyRightSeatHeatSeatStatus(bundle);
                    break;
                case "onBackSeatAirLockStatus":
                    notifyBackSeatAirLockStatus(bundle);
                    break;
                case "onLeftSeatHeatLevelStatus":
                    notifyLeftSeatHeatLevelStatus(bundle);
                    break;
                case "onRightSeatHeatLevelStatus":
                    notifyRightSeatHeatLevelStatus(bundle);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each notify method fetches the listener when the message is handled, not when it was
     * dispatched. A listener removed in between means the event is silently lost.
     */
    private void notifyAirPowerStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // A Bundle without "powerStatus" reports FlyAirManager.POWER_INIT instead.
            listener.onAirPowerStatus(bundle.getInt("powerStatus",FlyAirManager.POWER_INIT));
        }
    }

    private void notifyTemperature(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // The arguments go in the order min, max, left, right, and any absent key passes 0.
            listener.onTemperature(bundle.getFloat("min",0),
                    bundle.getFloat("max",0),
                    bundle.getFloat("left",0),
                    bundle.getFloat("right",0));
        }
    }

    private void notifyWindSpeed(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // Example: curr=3, min=1, max=7 gives onWindSpeed(3, 1, 7). With "max" missing it
            // would be onWindSpeed(3, 1, 0).
            listener.onWindSpeed(bundle.getInt("curr",0),
                    bundle.getInt("min",0),
                    bundle.getInt("max",0));
        }
    }

    private void notifyWindMode(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onWindMode(bundle.getInt("mode",FlyAirManager.WIND_INIT));
        }
    }

    private void notifyWindLoopMode(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // Uses the same "mode" key as notifyWindMode. Only the "method" name tells the two
            // apart, and the fallback here is WINDLOOP_INIT rather than WIND_INIT.
            listener.onWindLoopMode(bundle.getInt("mode",FlyAirManager.WINDLOOP_INIT));
        }
    }

    private void notifyAcSwitchStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // This and the later switch and heat events all read the "status" key, each with its
            // own FlyAirManager fallback constant.
            listener.onACSwitchStatus(bundle.getInt("status",FlyAirManager.AC_INIT));
        }
    }

    private void notifyMaxSwitchStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // 该事件暂不回调
        }
    }

    private void notifyAutoSwitchStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onAUTOSwitchStatus(bundle.getInt("status",FlyAirManager.AUTO_INIT));
        }
    }

    private void notifySyncDualSwitchStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onSyncDualSwitchStatus(bundle.getInt("status",FlyAirManager.SYNC_INIT));
        }
    }

    private void notifyFrontWindowHeatStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onFrontWindowHeatStatus(bundle.getInt("status",FlyAirManager.WINDOW_HEAT_INIT));
        }
    }

    private void notifyBackWindowHeatStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // Front and back window heat share the WINDOW_HEAT_INIT fallback, as left and right
            // seat heat share SEAT_HEAT_INIT.
            listener.onBackWindowHeatStatus(bundle.getInt("status",FlyAirManager.WINDOW_HEAT_INIT));
        }
    }

    private void notifyLeftSeatHeatSeatStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onLeftSeatHeatSeatStatus(bundle.getInt("status",FlyAirManager.SEAT_HEAT_INIT));
        }
    }

    private void notifyRightSeatHeatSeatStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            listener.onRightSeatHeatSeatStatus(bundle.getInt("status",FlyAirManager.SEAT_HEAT_INIT));
        }
    }

    private void notifyBackSeatAirLockStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // 该事件暂不回调
        }
    }

    private void notifyLeftSeatHeatLevelStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // 该事件暂不回调
        }
    }

    private void notifyRightSeatHeatLevelStatus(Bundle bundle) {
        AirListener listener=FlyAirManager.getInstance().getListener();
        if(listener!=null){
            // 该事件暂不回调
        }
    }


    /**
     * 构造Message
     * @param b
     * @return
     */
    private Message createMessage(Bundle b){
        // Message.obtain takes a recycled Message from the pool. Only obj is set, and
        // handleMessage relies on obj alone.
        Message message=Message.obtain();
        message.obj=b;
        return message;
    }

    /**
     * 事件分发器
     * 将Bundle中的事件分发给监听者
     * @param bundleEntity
     */
    public void dispatch(BundleEntity bundleEntity) {
        // Returns as soon as the message is queued, and the listener is called later on the main
        // thread. The Bundle must not be null, because handleMessage calls getString on it
        // directly.
        Bundle bundle=bundleEntity.getBundle();
        handler.sendMessage(createMessage(bundle));
    }
}
