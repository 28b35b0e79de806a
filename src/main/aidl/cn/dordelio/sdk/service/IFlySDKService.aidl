package cn.dordelio.sdk.service;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.service.IFlySDKServiceListener;

interface IFlySDKService {
    void registerListener(String packageName, IFlySDKServiceListener listener);
    void unRegisterListener(String packageName, IFlySDKServiceListener listener);
    BundleEntity sendCommand(String packageName, String method, in BundleEntity bundle);
    void sendLegitimacy(String packageName, int key);
}
