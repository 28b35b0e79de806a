/*
 * Callbacks passed to FlySDKManager.initialize that report success or failure.
 */
package cn.dordelio.sdk;

public interface InitListener {
    /**
     * 权限校验成功
     */
    void onSucceed();

    /**
     * 权限校验失败
     */
    void onError();
}
