package cn.dordelio.sdk.control;

import android.os.Bundle;

import cn.dordelio.sdk.entity.BundleEntity;

/**
 * 请求实体
 * 发出请求到服务端执行对应命令
 *
 */

public class CommandRequest {

    /**
     * Must be set before request; it is passed unchanged to SdkCore.sendCommand as the command name.
     */
    public String methodName;

    /**
     * 向服务端发起请求
     * @param bundle
     */
    public BundleEntity request(Bundle bundle){
        // Wraps the caller's Bundle without copying it; the result is whatever SdkCore.sendCommand
        // returns.
        BundleEntity bundleEntity=new BundleEntity();
        bundleEntity.setBundle(bundle);
        return SdkCore.getInstance().sendCommand(methodName,bundleEntity);
    }





}
