/*
 * Has the same structure as the other event handlers. dispatch posts the event Bundle to a Handler
 * on the main looper, and handleMessage reads the Bundle's "method" string. The switch has only a
 * default branch, so no Bluetooth event reaches any listener.
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.dordelio.sdk.entity.BundleEntity;

/**
 * 蓝牙事件处理与分发
 *
 *
 */

public class BluetoothMessageHandler {
    private static BluetoothMessageHandler instance=null;
    /**
     * A single instance created lazily under the class lock.
     */
    private BluetoothMessageHandler(){}
    public static BluetoothMessageHandler getInstance(){
        synchronized (BluetoothMessageHandler.class){
            if(instance==null){
                instance=new BluetoothMessageHandler();
            }
            return instance;
        }
    }

    Handler handler=new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle= (Bundle) msg.obj;
            String method=bundle.getString("method","");
            switch (method){
                default:
                    break;
            }
        }
    };

    /**
     * 构造Message
     * @param b
     * @return
     */
    private Message obtainMessage(Bundle b){
        Message message=Message.obtain();
        message.obj=b;
        return message;
    }

    /**
     * 事件分发
     * @param bundleEntity
     */
    public void dispatch(BundleEntity bundleEntity) {
        Bundle bundle=bundleEntity.getBundle();
        // Returns at once. The Bundle is read later on the main thread and must not be null.
        handler.sendMessage(obtainMessage(bundle));
    }


}
