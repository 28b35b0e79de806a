/*
 * Public entry point of the SDK. A single lazily created instance passes initialization and
 * teardown straight to the SdkCore singleton, so initialize must run before any SdkCore-backed
 * feature is used, and Deinit undoes it.
 */
package cn.dordelio.sdk;

import android.content.Context;

import cn.dordelio.sdk.control.SdkCore;

/**
 * Sdk公开接口
 *
 */

public final class FlySDKManager {
    private static FlySDKManager manager=null;
    private FlySDKManager(){}
    public static FlySDKManager getInstance(){
        // The class lock makes concurrent first calls share one instance.
        synchronized (FlySDKManager.class){
            if(manager==null){
                manager=new FlySDKManager();
            }
            return manager;
        }
    }

    /**
     * 初始化
     * @param context
     * @param listener
     */
    public void initialize(Context context,InitListener listener){
        SdkCore.getInstance().init(context,listener);
    }

    /**
     * 销毁
     */
    public void Deinit(){
        SdkCore.getInstance().disconnect();
    }



}
