/*
 * Owns the connection to a bound SDK service. init stores the context and an optional
 * InitListener, hands the context to BluetoothController and binds by explicit component. On
 * connection the binder is wrapped, a SdkServiceListener is registered under this app's package
 * name, key-press registration runs, and only then is the InitListener told of success.
 * sendCommand and checkLegitimacy use the stored service and return null or false while it is
 * absent.
 */
package cn.dordelio.sdk.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import cn.dordelio.sdk.InitListener;
import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.service.IFlySDKService;

public class SdkCore {

	private Context context;
	private IFlySDKService service;
	private SdkServiceListener listener;
	private static SdkCore instance;
	private InitListener initListener;

	private SdkCore() {

	}

	public static SdkCore getInstance() {
		synchronized (SdkCore.class) {
			if (instance == null) {
				instance = new SdkCore();
			}
		}
		return instance;
	}

	ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {

			// Clearing service makes sendCommand return null and checkLegitimacy return false
			// until a new connection arrives.
			service = null;
			if (initListener != null) {
				initListener.onError();
			}
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {

			service = IFlySDKService.Stub.asInterface(binder);
			listener = new SdkServiceListener();
			// A failure to register the listener is only printed; key registration and onSucceed
			// still run.
			try {
				service.registerListener(context.getPackageName(), listener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			onServiceReady();
			if (initListener != null) {
				initListener.onSucceed();
			}
		}
	};

	/**
	 * sdk SdkCore 初始化
	 * 
	 * @param context
	 *            节点
	 * @param listener
	 *            服务连接侦听
	 */
	public void init(Context context, InitListener listener) {
		// listener may be null, because every use of initListener checks for null first.
		if (context == null) {
			throw new IllegalArgumentException("init context must not be null !!");
		}
		BluetoothController.getInstance().setContext(context);
		this.context = context;
		this.initListener = listener;
		bindService();
	}

	private void onServiceReady() {
		KeyEventControl.getInstance().registerKeyPressed();
	}

	private void bindService() {
		if (context != null) {
			Intent intent = new Intent("cn.dordelio.sdk.flyproxyservice");
			intent.setComponent(new ComponentName("cn.dordelio.sdk",
					"cn.dordelio.sdk.FlyProxyService"));
			context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
	}

	public BundleEntity sendCommand(String method, BundleEntity bundle) {

		if (service != null) {
			try {
				return service.sendCommand(context.getPackageName(), method, bundle);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public boolean checkLegitimacy() {
		if (service != null) {
			try {
				// Returns true once the call completes without throwing; no reply from the service
				// is inspected.
				service.sendLegitimacy(context.getPackageName(), 0);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public void disconnect() {
		// Unbinds whenever a context exists, so a binding whose service was lost is released too;
		// unregistering needs a connected service. An unbind failure is swallowed so that
		// unregistering still runs.
		if (context != null) {
			try {
				context.unbindService(connection);
			} catch (Exception e) {
			}
			if (service != null) {
				try {
					service.unRegisterListener(context.getPackageName(), listener);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
