/*
 * Turns vehicle-status event Bundles into calls on the CarInfoListener that FlyCarInfoManager
 * holds. dispatch posts each Bundle to a main-looper Handler, and handleMessage routes it by its
 * "method" string to a notify method, so every listener call happens on the main thread. Each
 * notify method reads typed values, with a fixed fallback for absent keys. Boolean fallbacks are
 * false, numeric ones are -1, gears is 0, and the VIN is null. The sender must store every value
 * with the type read here, because a Bundle getter given a value of another type returns the
 * fallback instead of converting it.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.listener.CarInfoListener;
import cn.dordelio.sdk.manager.FlyCarInfoManager;

/**
 * 车身信息事件处理与分发
 *
 *
 */

public class CarInfoMessageHandler {
    private CarInfoMessageHandler(){}
    /**
     * Lazily created single instance. getInstance builds it under the class lock so that
     * concurrent first calls get the same object.
     */
    private static CarInfoMessageHandler instance=null;
    public static CarInfoMessageHandler getInstance(){
        synchronized (CarInfoMessageHandler.class){
            if(instance==null){
                instance=new CarInfoMessageHandler();
            }
            return instance;
        }
    }

    /**
     * Bound to the main looper rather than the creating thread, so events are handled in posting
     * order on the main thread.
     */
    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle= (Bundle) msg.obj;
            String method=bundle.getString("method","");
            // An absent "method" key reads as "", and like any unrecognized name it matches no
            // case, so the event is dropped without notice.
            switch (method){
                case "onRotatingSpeed":
                    notifyRotatingSpeed(bundle);
                    break;
                case "onWaterTemperature":
                    notifyWaterTemperature(bundle);
                    break;
                case "onCleanFluidCapacity":
                    notifyCleanFluidCapacity(bundle);
                    break;
                case "onAverageFuelConsumption":
                    notifyAverageFuelConsumption(bundle);
                    break;
                case "onAverageSpeed":
                    notifyAverageSpeed(bundle);
                    break;
                case "onInstantSpeed":
                    notifyInstantSpeed(bundle);
                    break;
                case "onHandbrakeState":
                    notifyHandbrakeState(bundle);
                    break;
                case "onOutsideTemperature":
                    notifyOutsideTemperature(bundle);
                    break;
                case "onMileage":
                    notifyMileage(bundle);
                    break;
                case "onSeatBeltState":
                    notifySeatBeltState(bundle);
                    break;
                case "onRemainOil":
                    notifyRemainOil(bundle);
                    break;
                case "onTrunkStatus":
                    notifyTrunkStatus(bundle);
                    break;
                case "onWindowStatus":
                    notifyWindowStatus(bundle);
                    break;
                case "onDoorLockStatus":
                    notifyDoorLockStatus(bundle);
                    break;
                case "onDoorStatus":
                    notifyDoorStatus(bundle);
                    break;
                case "onBatteryVoltage":
                    notifyBatteryVoltage(bundle);
                    break;
                case "onHoodState":
                    notifyHoodState(bundle);
                    break;
                case "onDormerStatus":
                    notifyDormerStatus(bundle);
                    break;
                case "onFrontWiperStatus":
                    notifyFrontWiperStatus(bundle);
                    break;
                case "onBackWiperStatus":
                    notifyBackWiperStatus(bundle);
                    break;
                case "onLightsStatus":
                    notifyLightsStatus(bundle);
                    break;
                case "onGears":
                    notifyGears(bundle);
                    break;
                case "onVIN":
                    notifyVin(bundle);
                    break;
                case "onNearLightsStatus":
                    notifyNearLightsStatus(bundle);
                    break;
                case "onFarLightsStatus":
                    notifyFarLightsStatus(bundle);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The listener is fetched when the message is handled. If none is set at that moment, the
     * event is lost rather than held for later.
     */
    private void notifyNearLightsStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing "nearLightsOpen" key reports false.
            listener.onNearLightsStatus(bundle.getBoolean("nearLightsOpen",false));
        }
    }

    private void notifyFarLightsStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            listener.onFarLightsStatus(bundle.getBoolean("farLightsOpen",false));
        }
    }

    private void notifyVin(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // The listener may receive null if the Bundle has no "VIN" string.
            listener.onVIN(bundle.getString("VIN",null));
        }
    }

    private void notifyGears(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing "gears" key reports 0.
            listener.onGears(bundle.getInt("gears",0));
        }
    }

    private void notifyLightsStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getBoolean("lightsOpen",false);
        }
    }

    private void notifyBackWiperStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getBoolean("backWiperOpen",false);
        }
    }

    private void notifyFrontWiperStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getBoolean("frontWiperOpen",false);
        }
    }

    private void notifyDormerStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // As with the hood and trunk below, a missing key reports false.
            listener.onDormerStatus(bundle.getBoolean("dormerOpen",false));
        }
    }

    private void notifyHoodState(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            listener.onHoodState(bundle.getBoolean("hoodOpen",false));
        }
    }

    private void notifyTrunkStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            listener.onTrunkStatus(bundle.getBoolean("trunkOpen",false));
        }
    }

    private void notifyWindowStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getBoolean("frontLeftWindowOpen",false);
            bundle.getBoolean("frontRightWindowOpen",false);
            bundle.getBoolean("backLeftWindowOpen",false);
            bundle.getBoolean("backRightWindowOpen",false);
        }
    }

    private void notifyDoorLockStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // Argument order is front-left, back-left, front-right, back-right; a missing key
            // reads as false, meaning unlocked.
            listener.onDoorLockStatus(
                    bundle.getBoolean("frontLeftDoorLock",false),
                    bundle.getBoolean("backLeftDoorLock",false),
                    bundle.getBoolean("frontRightDoorLock",false),
                    bundle.getBoolean("backRightDoorLock",false)
            );
        }
    }

    private void notifyDoorStatus(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // Uses the same argument order as onDoorLockStatus: front-left, back-left,
            // front-right, back-right. A missing key reads as false.
            listener.onDoorStatus(
                    bundle.getBoolean("frontLeftDoorOpen",false),
                    bundle.getBoolean("backLeftDoorOpen",false),
                    bundle.getBoolean("frontRightDoorOpen",false),
                    bundle.getBoolean("backRightDoorOpen",false)
            );
        }
    }

    private void notifyAverageFuelConsumption(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing key passes -1 rather than 0. The value must have been stored as a float,
            // so an int under this key would also come through as -1.
            listener.onAverageFuelConsumption(bundle.getFloat("averageFuelConsumption",-1));
        }
    }

    private void notifyWaterTemperature(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getFloat("waterTemperature",-1);
        }
    }

    private void notifyCleanFluidCapacity(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getFloat("cleanFluidCapacity",-1);
        }
    }

    private void notifyBatteryVoltage(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing or non-float "batteryVoltage" passes -1.
            listener.onBatteryVoltage(bundle.getFloat("batteryVoltage",-1));
        }
    }

    private void notifyInstantSpeed(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing or non-float "instantSpeed" passes -1.
            listener.onInstantSpeed(bundle.getFloat("instantSpeed",-1));
        }
    }

    private void notifyAverageSpeed(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getFloat("averageSpeed",-1);
        }
    }

    private void notifyRotatingSpeed(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // Read as an int, unlike the float readings. A missing key passes -1.
            listener.onRotatingSpeed(bundle.getInt("rotatingSpeed",-1));
        }
    }

    private void notifyHandbrakeState(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing "handbrakeDown" key reports false.
            listener.onHandbrakeState(bundle.getBoolean("handbrakeDown",false));
        }
    }

    private void notifyOutsideTemperature(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // The temperature is read as a double, so the sender must use putDouble. A float
            // stored here yields -1. Example: a Bundle holding only outsideTemperature=21.5 as a
            // double gives onOutsideTemperature(21.5, FlyCarInfoManager.UNIT_C).
            listener.onOutsideTemperature(
                    bundle.getDouble("outsideTemperature",-1),
                    bundle.getInt("outsideTemperatureUnit",FlyCarInfoManager.UNIT_C)
            );
        }
    }

    private void notifyMileage(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing or non-float "mileage" passes -1.
            listener.onMileage(bundle.getFloat("mileage",-1));
        }
    }

    private void notifySeatBeltState(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // A missing "seatBeltAttach" key reports false.
            listener.onSeatBeltState(bundle.getBoolean("seatBeltAttach",false));
        }
    }

    private void notifyRemainOil(Bundle bundle) {
        CarInfoListener listener= FlyCarInfoManager.getInstance().getListener();
        if(listener!=null){
            // 读取数值但暂不回调
            bundle.getFloat("remainOli",-1);
        }
    }

    /**
     * 构造Message
     * @param b
     * @return
     */
    private Message obtainMessage(Bundle b){
        // Message.obtain takes a recycled Message from the pool. Only obj is set, and
        // handleMessage reads nothing else.
        Message message=Message.obtain();
        message.obj=b;
        return message;
    }

    /**
     * 事件分发器
     * @param bundleEntity
     */
    public void dispatch(BundleEntity bundleEntity) {
        // Returns as soon as the message is queued. The Bundle must not be null, because
        // handleMessage calls getString on it.
        Bundle bundle=bundleEntity.getBundle();
        handler.sendMessage(obtainMessage(bundle));
    }
}
