package cn.dordelio.sdk.service;

import cn.dordelio.sdk.entity.BundleEntity;

interface IFlySDKServiceListener {
    void onCommand(String key, in BundleEntity bundleEntity);
    void onLegitimacyCheck(int key);
}
