/*
 * A lazily created singleton whose constructor sets the inherited methodName to "bt"; its one
 * command sends a phone status int as "notifyBTPhoneStatus" and ignores the reply.
 */
package cn.dordelio.sdk.control;

import android.content.Context;
import android.os.Bundle;

/**
 * 车控蓝牙
 * 
 */
public class BluetoothController extends CommandRequest {

	private static BluetoothController instance;
	/**
	 * SdkCore.init sets this through setContext before it binds the service.
	 */
	private Context context;

	private BluetoothController() {
		super.methodName = "bt";
	}

	public static BluetoothController getInstance() {
		synchronized (BluetoothController.class) {
			if (instance == null) {
				instance = new BluetoothController();
			}
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 通知盒子手机状态
	 * 
	 * @param status
	 *            : 手机状态
	 * 
	 */
	public void notifyPhoneStatus(int status) {
		Bundle bundle = new Bundle();
		bundle.putString("method", "notifyBTPhoneStatus");
		bundle.putInt("status", status);
		super.request(bundle);
	}
}
