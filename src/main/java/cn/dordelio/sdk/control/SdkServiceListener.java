/*
 * Receives callbacks from the SDK service through a Binder stub and passes them on. onCommand
 * routes each event Bundle to the dispatcher that matches its category key, and the dispatcher
 * delivers it further. onLegitimacyCheck hands off to SdkCore.
 */
package cn.dordelio.sdk.control;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.service.IFlySDKServiceListener;

/**
 * 客户端服务监听器
 *
 */

public class SdkServiceListener extends IFlySDKServiceListener.Stub {


    /**
     * 请求返回
     *
     * @param key
     * @param bundleEntity
     */
    @Override
    public void onCommand(String key, BundleEntity bundleEntity) {
        // Keys other than the six cases below are ignored. A null key would throw from the String
        // switch.
        switch (key){
            case "radio":
                RadioEventDispatcher.getInstance().dispatch(bundleEntity);
                break;
            case "air":
                AirEventDispatcher.getInstance().dispatch(bundleEntity);
                break;
            case "carinfo":
                CarInfoMessageHandler.getInstance().dispatch(bundleEntity);
                break;
            case "bt":
                BluetoothMessageHandler.getInstance().dispatch(bundleEntity);
                break;
            case "system":
                SystemEventDispatcher.getInstance().dispatch(bundleEntity);
                break;
            case "keyevent":
                KeyEventDispatcher.getInstance().dispatch(bundleEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 合法性校验
     * @param key
     */
    @Override
    public void onLegitimacyCheck(int key) {
        // The int argument is not used. SdkCore.checkLegitimacy runs the check itself.
        SdkCore.getInstance().checkLegitimacy();
    }
}
