/*
 * Queries vehicle state and sends a few body commands, building one Bundle per call with a
 * "method" string and passing it to the inherited request method. Each query reads one typed value
 * from the returned BundleEntity's bundle under its own key. When the entity is null or the key is
 * absent it returns a fixed fallback: false for booleans, -1 or -1.0 for numeric readings, 0 for
 * the gear and null for the VIN. Commands discard the reply. registerListeners sends registration
 * requests under "registerMethod" instead, and the constructor sets the inherited methodName to
 * "carinfo".
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import cn.dordelio.sdk.entity.BundleEntity;

/**
 * <p>
 * 车控中的车况信息
 * 
 */
public class CarInfoController extends CommandRequest {

	/**
	 * Private, so the single instance comes from getInstance, and the inherited methodName is set
	 * before any request is built.
	 */
	private CarInfoController() {
		super.methodName = "carinfo";
	}

	private static CarInfoController instance = null;

	/**
	 * The check and the creation run under a lock on the class, so racing first callers share one
	 * instance.
	 */
	public static CarInfoController getInstance() {
		synchronized (CarInfoController.class) {
			if (instance == null) {
				instance = new CarInfoController();
			}
		}
		return instance;
	}

	/**
	 * 安全带是否扣上
	 */
	public boolean isSeatBeltAttached() {
		Bundle bundle = new Bundle();
		// The command "isSeatBeltAttach" and the key "seatBeltAttach" differ from the Java name.
		// These literals, not the method name, decide what is asked for and what is read back.
		bundle.putString("method", "isSeatBeltAttach");
		BundleEntity entity = super.request(bundle);
		if (null == entity) {
			// false covers both an unfastened belt and no answer, so it cannot be taken as proof
			// that the belt is unfastened.
			return false;
		} else {
			return entity.getBundle().getBoolean("seatBeltAttach", false);
		}
	}

	/**
	 * 获取盒子行驶里程
	 */
	public float getMileage() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getMileage");
		BundleEntity entity = super.request(bundle);
		if (null == entity) {
			// -1.0F is returned when there is no entity or no "mileage" float, and callers test
			// for it to detect a failed read.
			return -1.0F;
		} else {
			return entity.getBundle()
					.getFloat("mileage", -1.0F);
		}
	}

	/**
	 * 获取车外温度
	 */
	public double getOutsideTemperature() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getOutsideTemperature");
		BundleEntity entity = super.request(bundle);
		if (null == entity) {
			// The fallback -1.0 is also a plausible outside temperature, so a real reading of
			// exactly -1.0 returns the same value as a failed query.
			return -1.0;
		} else {
			// Bundle.getDouble does not widen, so a float stored under "outsideTemperature" yields
			// -1.0; the reply must store a double.
			return entity.getBundle().getDouble("outsideTemperature",
					-1.0);
		}
	}
	
	/**
	 * 手刹是否放下
	 */
	public boolean isHandbrakeDown() {
		// From here on queries call request without the super prefix; since this class has no
		// override, both forms reach the same inherited method.
		Bundle bundle = new Bundle();
		bundle.putString("method", "isHandbrakeDown");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("handbrakeDown", false);
		}
	}

	/**
	 * 当前转速
	 */
	public int getRotatingSpeed() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getRotatingSpeed");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			// The integer fallback -1 differs from the float -1.0F used by the speed, voltage and
			// fuel queries, so each caller must compare against the matching type.
			return -1;
		} else {
			return entity.getBundle().getInt("rotatingSpeed",
					-1);
		}
	}

	/**
	 * 瞬时速度
	 */
	public float getInstantSpeed() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getInstantSpeed");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return -1.0F;
		} else {
			return entity.getBundle().getFloat("instantSpeed",
					-1.0F);
		}
	}

	/**
	 * 电瓶电压
	 */
	public float getBatteryVoltage() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getBatteryVoltage");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return -1.0F;
		} else {
			return entity.getBundle().getFloat("batteryVoltage",
					-1.0F);
		}
	}

	/**
	 * 平均油耗
	 */
	public float getAverageFuelConsumption() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getAverageFuelConsumption");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return -1.0F;
		} else {
			return entity.getBundle().getFloat("averageFuelConsumption",
					-1.0F);
		}
	}

	/**
	 * 左前门打开返回true
	 */
	public boolean isFrontLeftDoorOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isFrontLeftDoorOpen");
		// Each door is a separate request, so reading all four doors sends four requests.
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("frontLeftDoorOpen", false);
		}
	}

	/**
	 * 右前门打开返回true
	 */
	public boolean isFrontRightDoorOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isFrontRightDoorOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("frontRightDoorOpen", false);
		}
	}

	/**
	 * 后左门打开返回true
	 */
	public boolean isBackLeftDoorOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isBackLeftDoorOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("backLeftDoorOpen", false);
		}
	}

	/**
	 * 后右门打开返回true
	 */
	public boolean isBackRightDoorOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isBackRightDoorOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("backRightDoorOpen", false);
		}
	}

	/**
	 * 左前门锁住返回true
	 */
	public boolean isFrontLeftDoorLocked() {
		Bundle bundle = new Bundle();
		// Lock queries send strings ending in "DoorLock" and read keys of the same form, while the
		// Java names end in "Locked". Only the literals matter to what is sent.
		bundle.putString("method", "isFrontLeftDoorLock");
		BundleEntity entity = request(bundle);
		// false means either unlocked or no answer, and the two cannot be told apart from this
		// value.
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("frontLeftDoorLock", false);
		}
	}

	/**
	 * 右前门锁住返回true
	 */
	public boolean isFrontRightDoorLocked() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isFrontRightDoorLock");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("frontRightDoorLock", false);
		}
	}

	/**
	 * 后左门锁住返回true
	 */
	public boolean isBackLeftDoorLocked() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isBackLeftDoorLock");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("backLeftDoorLock", false);
		}
	}

	/**
	 * 后右门锁住返回true
	 */
	public boolean isBackRightDoorLocked() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isBackRightDoorLock");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		} else {
			return entity.getBundle().getBoolean("backRightDoorLock", false);
		}
	}
	
	/**
	 * 行李箱打开返回true
	 */
	public boolean isTrunkOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isTrunkOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		}else {
			return entity.getBundle().getBoolean("trunkOpen",false);
		}
	}
	
	/**
	 * 引擎盖打开返回true
	 */
	public boolean isHoodOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isHoodOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		}else {
			return entity.getBundle().getBoolean("hoodOpen",false);
		}
	}

	/**
	 * 天窗打开返回true
	 */
	public boolean isDormerOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isDormerOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		}else {
			return entity.getBundle().getBoolean("dormerOpen",false);
		}
	}
	
	/**
	 * 近光灯开启返回true
	 */
	public boolean isNearLightsOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isNearLightsOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		}else {
			return entity.getBundle().getBoolean("nearLightsOpen",false);
		}
	}

	/**
	 * 远光灯开启返回true
	 */
	public boolean isFarLightsOpen() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "isFarLightsOpen");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return false;
		}else {
			return entity.getBundle().getBoolean("farLightsOpen",false);
		}
	}

	/**
	 * 档位状态
	 */
	public int getGears() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getGears");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			// 0 is returned when there is no entity or no "gears" int; what other values mean is
			// set by the reply, not here.
			return 0;
		}else {
			return entity.getBundle().getInt("gears",0);
		}
	}

	/**
	 * 车架号
	 */
	public String getVIN() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getVIN");
		BundleEntity entity = request(bundle);
		if (null == entity) {
			// Returns null when there is no reply or key, so callers must check for null before
			// using the VIN.
			return null;
		}else {
			return entity.getBundle().getString("VIN",null);
		}
	}
	
	/**
	 * 设置查车反馈类型
	 */
	public void setCarSearchResponseType(int type) {
		// The commands below forward their arguments without checks and discard the returned
		// entity, so success is not reported to the caller.
		Bundle bundle = new Bundle();
		bundle.putString("method", "setCarSearchResponseType");
		bundle.putInt("type", type);
		request(bundle);
	}

	/**
	 * 开启/关闭行车落锁
	 */
	public void enableDrivingLock(boolean enable) {
		Bundle bundle = new Bundle();
		bundle.putString("method", "enableDrivingLock");
		bundle.putBoolean("enable", enable);
		request(bundle);
	}

	/**
	 * 回家灯亮
	 */
	public void setHomeLights(int homeLightsType) {
		Bundle bundle = new Bundle();
		bundle.putString("method", "setHomeLights");
		bundle.putInt("homeLightsType", homeLightsType);
		request(bundle);
	}
	
	/**
	 * 打开天窗
	 */
	public void openDormer() {
		Bundle bundle = new Bundle();
		// Sends no argument; isDormerOpen reads the resulting state back.
		bundle.putString("method", "openDormer");
		request(bundle);
	}
	
	/**
	 * 关闭天窗
	 */
	public void closeDormer() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "closeDormer");
		request(bundle);
	}

	/**
	 * 注册车况信息回调
	 */
	public void registerListeners() {
		// One Bundle is reused. Each putString overwrites "registerMethod", so every put must sit
		// right before its request, and the bundle never carries a "method" key.
		Bundle bundle = new Bundle();
		bundle.putString("registerMethod", "onRemainOil");
		// The result of each registration request is discarded.
		super.request(bundle);
		
		bundle.putString("registerMethod", "onHoodState");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onSeatBeltState");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onMileage");
		super.request(bundle);

		bundle.putString("registerMethod", "onOutsideTemperature");
		super.request(bundle);

		bundle.putString("registerMethod", "onHandbrakeState");
		super.request(bundle);

		bundle.putString("registerMethod", "onRotatingSpeed");
		super.request(bundle);

		bundle.putString("registerMethod", "onAverageSpeed");
		super.request(bundle);

		bundle.putString("registerMethod", "onInstantSpeed");
		super.request(bundle);

		bundle.putString("registerMethod", "onBatteryVoltage");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onCleanFluidCapacity");
		super.request(bundle);

		bundle.putString("registerMethod", "onWaterTemperature");
		super.request(bundle);

		bundle.putString("registerMethod", "onAverageFuelConsumption");
		super.request(bundle);

		bundle.putString("registerMethod", "onDoorStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onDoorLockStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onWindowStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onTrunkStatus");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onDormerStatus");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onFrontWiperStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onBackWiperStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onLightsStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onGears");
		super.request(bundle);

		bundle.putString("registerMethod", "onVIN");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onNearLightsStatus");
		super.request(bundle);
		
		bundle.putString("registerMethod", "onFarLightsStatus");
		super.request(bundle);
	}
}
