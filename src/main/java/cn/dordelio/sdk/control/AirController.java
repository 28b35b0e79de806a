/*
 * Builds one Android Bundle for each air-conditioning action and passes it to the inherited
 * request method. The command name goes under the "method" key and any argument under its own key.
 * Setters and step commands ignore what request returns. Each query reads one typed value from the
 * returned BundleEntity's bundle and falls back to a FlyAirManager constant when the entity is
 * null or the key is absent. registerCallbacks instead sends registration requests keyed by
 * "registerMethod", and the private constructor is the only place here that sets the inherited
 * methodName, to "air".
 */
package cn.dordelio.sdk.control;

import android.os.Bundle;
import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlyAirManager;

/**
 * 车控空调
 * 
 */
public class AirController extends CommandRequest {

	/**
	 * The single shared instance: created on the first getInstance call and never reset in this
	 * class.
	 */
	private static AirController instance;

	/**
	 * Private, so the only instance comes from getInstance, and "air" is in the inherited
	 * methodName field before any request can be built.
	 */
	private AirController() {
		super.methodName = "air";
	}

	/**
	 * The null check and the creation both run under a lock on the class, so concurrent first
	 * callers still get one instance; the lock is taken on every call, not only the first.
	 */
	public static AirController getInstance() {
		synchronized (AirController.class) {
			if (instance == null) {
				instance = new AirController();
			}
		}
		return instance;
	}

	/**
	 * 初始化/关闭空调请求
	 * 
	 * @param enable
	 *            true为初始化,false为关闭
	 */
	public void enableAir(boolean enable) {
		// A fresh Bundle per call keeps keys from earlier commands out of this one. Within this
		// class the "method" string is all that tells one command from another, so it must stay
		// exactly as written, including case.
		Bundle bundle = new Bundle();
		bundle.putString("method", "enableAir");
		bundle.putBoolean("enable", enable);

		// The returned BundleEntity is discarded, so a setter gives the caller no sign of whether
		// the request succeeded.
		request(bundle);
	}

	/**
	 * 设置风速大小
	 */
	public void setWindSpeedLevel(int level) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "setWindSpeedLevel");
		// level is forwarded without a range check; getMinWindSpeed and getMaxWindSpeed report the
		// bounds a caller can check against first.
		bundle.putInt("level", level);
		request(bundle);
	}

	/**
	 * 当前风速加一级
	 */
	public void incWindSpeedLevel() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "incWindSpeedLevel");
		// Step commands carry only the method name, so the resulting level is not computed here
		// and must be read back with getCurrentWindSpeed.
		request(bundle);

	}

	/**
	 * 当前风速减一级
	 */
	public void decWindSpeedLevel() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "decWindSpeedLevel");
		request(bundle);

	}

	/**
	 * 开启/关闭同步双区域请求
	 * 
	 * @param enable
	 *            true开启同步双区域控制
	 */
	public void enableDualSync(boolean enable) {

		Bundle bundle = new Bundle();
		// The command string is a literal that is not derived from the Java name, so renaming
		// enableDualSync leaves the sent command unchanged, while editing the literal changes it.
		bundle.putString("method", "enableDauleSync");
		bundle.putBoolean("enable", enable);

		request(bundle);
	}

	/**
	 * 设置风循环模式
	 */
	public void setWindLoopMode(int loopMode) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "setWindLoopMode");
		bundle.putInt("loopMode", loopMode);
		request(bundle);
	}

	/**
	 * 设置左侧温度
	 */
	public void setLeftTemperature(float temperature) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "setLeftTemperature");
		bundle.putFloat("LeftTemperature", temperature);
		request(bundle);
	}

	/**
	 * 设置右侧温度
	 */
	public void setRightTemperature(float temperature) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "setRightTemperature");
		bundle.putFloat("RightTemperature", temperature);
		request(bundle);
	}

	/**
	 * 设置左右温度
	 */
	public void setLeftAndRightTemperature(float left, float right) {
		Bundle bundle = new Bundle();
		bundle.putString("method", "setLeftAndRightTemperature");
		// Both sides go in one bundle and one request. Calling setLeftTemperature and
		// setRightTemperature in turn makes two requests with different argument keys.
		bundle.putFloat("left", left);
		bundle.putFloat("right", right);
		request(bundle);
	}

	/**
	 * 升高左区域温度
	 */
	public void incLeftTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "incLeftTemperature");
		request(bundle);
	}

	/**
	 * 降低左区域温度
	 */
	public void decLeftTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "decLeftTemperature");
		request(bundle);
	}

	/**
	 * 升高右区域温度
	 */
	public void incRightTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "incRightTemperature");
		request(bundle);
	}

	/**
	 * 降低右区域温度
	 */
	public void decRightTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "decRightTemperature");
		request(bundle);
	}

	/**
	 * 切换到下一种风向模式
	 */
	public void nextWindMode() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "nextWindMode");
		request(bundle);
	}

	/**
	 * 开启/关闭前挡风玻璃加热
	 */
	public void enableFrontWindowHeating(boolean enable) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "enableFrontWindowHeating");
		bundle.putBoolean("enable", enable);
		request(bundle);
	}

	/**
	 * 开启/关闭后挡风玻璃加热
	 */
	public void enableBackWindowHeating(boolean enable) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "enableBackWindowHeating");
		bundle.putBoolean("enable", enable);
		request(bundle);
	}

	/**
	 * 开启/关闭AC
	 */
	public void enableAC(boolean enable) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "enableAC");
		bundle.putBoolean("enable", enable);
		request(bundle);
	}

	/**
	 * 设置风向模式
	 */
	public void setWindMode(int mode) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "setWindMode");
		bundle.putInt("mode", mode);
		request(bundle);
	}

	/**
	 * 主驾驶加热/停止加热
	 */
	public void heatLeftSeat(boolean heat) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "heatLeftSeat");
		// The flag goes under the key "heat", not the "enable" key used by the other on/off
		// setters.
		bundle.putBoolean("heat", heat);
		request(bundle);
	}

	/**
	 * 副驾驶加热/停止加热
	 */
	public void heatRightSeat(boolean heat) {

		Bundle bundle = new Bundle();
		bundle.putString("method", "heatRightSeat");
		bundle.putBoolean("heat", heat);
		request(bundle);
	}

	/**
	 * 查询空调是否启动
	 * 
	 * @return 空调电源状态
	 */
	public int getAirPowerStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getAirPowerStatus");

		// A null entity counts as no answer and maps to the same fallback as a reply without the
		// key. Either way a failed query returns POWER_INIT, the same value as a reported
		// POWER_INIT.
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.POWER_INIT;
		} else {
			// Bundle.getInt also returns the fallback when the key holds a value of another type,
			// so a status stored as, say, a boolean reads as POWER_INIT.
			return entity.getBundle().getInt("AirPowerStatus",
					FlyAirManager.POWER_INIT);
		}
	}

	/**
	 * 当前风速查询
	 * 
	 * @return 当前风速级别
	 */
	public int getCurrentWindSpeed() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getCurrentWindSpeed");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WIND_SPEED_INIT;
		} else {
			// The key read is "windSpeed", not the method name; each query uses its own key, so a
			// new query must use the key the reply actually stores.
			return entity.getBundle().getInt("windSpeed", FlyAirManager.WIND_SPEED_INIT);
		}
	}

	/**
	 * 风速最大级数查询
	 * 
	 * @return 风速的最大级数
	 */
	public int getMaxWindSpeed() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getMaxWindSpeed");

		// Min, max and current wind speed all fall back to WIND_SPEED_INIT, so with no reply min
		// and max come back equal and current matches both.
		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WIND_SPEED_INIT;
		} else {
			return entity.getBundle().getInt("maxWindSpeed",
					FlyAirManager.WIND_SPEED_INIT);
		}
	}

	/**
	 * 风速最小级数查询
	 * 
	 * @return 风速的最小级数
	 */
	public int getMinWindSpeed() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getMinWindSpeed");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WIND_SPEED_INIT;
		} else {
			return entity.getBundle().getInt("minWindSpeed",
					FlyAirManager.WIND_SPEED_INIT);
		}
	}

	/**
	 * 查询左侧温度
	 * 
	 * @return 当前左侧温度
	 */
	public float getLeftTemperature() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getLeftTemperature");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.TEMPERATURE_INIT;
		} else {
			// Bundle.getFloat, like getInt, returns the fallback when the stored value is not a
			// float, so a double or int under "leftTemperature" reads as TEMPERATURE_INIT.
			return entity.getBundle().getFloat("leftTemperature",
					FlyAirManager.TEMPERATURE_INIT);
		}
	}

	/**
	 * 查询右侧温度
	 * 
	 * @return 当前右侧温度
	 */
	public float getRightTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getRightTemperature");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.TEMPERATURE_INIT;
		} else {
			return entity.getBundle().getFloat("rightTemperature",
					FlyAirManager.TEMPERATURE_INIT);
		}
	}

	/**
	 * 查询最大可调节温度
	 * 
	 * @return 最大可调节温度
	 */
	public float getMaxTemperature() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getMaxTemperature");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.TEMPERATURE_INIT;
		} else {
			// Max and min share TEMPERATURE_INIT with the current-temperature queries, so with no
			// reply the adjustable range collapses to that one value.
			return entity.getBundle().getFloat("maxTemperature",
					FlyAirManager.TEMPERATURE_INIT);
		}
	}

	/**
	 * 查询最小可调节温度
	 * 
	 * @return 最小可调节温度
	 */
	public float getMinTemperature() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getMinTemperature");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.TEMPERATURE_INIT;
		} else {
			return entity.getBundle().getFloat("minTemperature",
					FlyAirManager.TEMPERATURE_INIT);
		}
	}

	/**
	 * 查询当前风向信息
	 * 
	 * @return 当前风向信息
	 */
	public int getWindMode() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getWindMode");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WIND_INIT;
		} else {
			return entity.getBundle().getInt("windMode", FlyAirManager.WIND_INIT);
		}
	}

	/**
	 * 查询当前风循环模式
	 * 
	 * @return 风循环模式
	 */
	public int getWindLoopMode() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getWindLoopMode");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WINDLOOP_INIT;
		} else {
			return entity.getBundle().getInt("windLoopMode",
					FlyAirManager.WINDLOOP_INIT);
		}
	}

	/**
	 * 查询AC状态
	 * 
	 * @return AC当前状态
	 */
	public int getACSwitchStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getACSwitchStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.AC_INIT;
		} else {
			return entity.getBundle().getInt("ACSwitchStatus",
					FlyAirManager.AC_INIT);
		}
	}

	/**
	 * 查询AUTO状态
	 * 
	 * @return AUTO当前状态
	 */
	public int getAUTOSwitchStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getAUTOSwitchStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.AUTO_INIT;
		} else {
			return entity.getBundle().getInt("AUTOSwitchStatus",
					FlyAirManager.AUTO_INIT);
		}
	}

	/**
	 * 查询双同步开关状态
	 * 
	 * @return 同步开关当前状态
	 */
	public int getSyncDualSwitchStatus() {
		Bundle bundle = new Bundle();
		bundle.putString("method", "getSyncDualSwitchStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.SYNC_INIT;
		} else {
			return entity.getBundle().getInt("syncDualSwitchStatus",
					FlyAirManager.SYNC_INIT);
		}
	}

	/**
	 * 查询前挡风加热状态
	 * 
	 * @return 前挡风加热当前状态
	 */
	public int getFrontWindowHeatStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getFrontWindowHeatStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			// Front and back window heating share WINDOW_HEAT_INIT as their fallback, as the two
			// seat-heating queries share SEAT_HEAT_INIT.
			return FlyAirManager.WINDOW_HEAT_INIT;
		} else {
			return entity.getBundle().getInt("frontWindowHeatStatus",
					FlyAirManager.WINDOW_HEAT_INIT);
		}
	}

	/**
	 * 查询后挡风加热状态
	 * 
	 * @return 后挡风加热当前状态
	 */
	public int getBackWindowHeatStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getBackWindowHeatStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.WINDOW_HEAT_INIT;
		} else {
			return entity.getBundle().getInt("backWindowHeatStatus",
					FlyAirManager.WINDOW_HEAT_INIT);
		}
	}

	/**
	 * 查询主驾座加热状态
	 * 
	 * @return 主驾座加热当前状态
	 */
	public int getLeftSeatHeatStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getLeftSeatHeatStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.SEAT_HEAT_INIT;
		} else {
			return entity.getBundle().getInt("leftSeatHeatStatus",
					FlyAirManager.SEAT_HEAT_INIT);
		}
	}

	/**
	 * 查询副驾座加热状态
	 * 
	 * @return 副驾座加热当前状态
	 */
	public int getRightSeatHeatStatus() {

		Bundle bundle = new Bundle();
		bundle.putString("method", "getRightSeatHeatStatus");

		BundleEntity entity = request(bundle);
		if (null == entity) {
			return FlyAirManager.SEAT_HEAT_INIT;
		} else {
			return entity.getBundle().getInt("rightSeatHeatStatus",
					FlyAirManager.SEAT_HEAT_INIT);
		}
	}

	/**
	 * 开启/关闭空调AUTO
	 */
	public void setAutoEnable(boolean enable) {
		Bundle bundle = new Bundle();
		bundle.putString("method", "setAutoEnable");
		bundle.putBoolean("enable", enable);
		request(bundle);
	}

	/**
	 * 注册空调状态回调
	 */
	public void registerCallbacks() {

		// One Bundle is reused for every registration. Each putString replaces the previous
		// "registerMethod" value, so at each call the bundle holds only the latest name and never
		// a "method" key.
		Bundle bundle = new Bundle();
		bundle.putString("registerMethod", "onAirPowerStatus");
		// Each putString must come right before its own request; moving one below its request
		// would send the previous name again.
		super.request(bundle);

		bundle.putString("registerMethod", "onTemperature");
		super.request(bundle);

		bundle.putString("registerMethod", "onWindSpeed");
		super.request(bundle);

		bundle.putString("registerMethod", "onWindMode");
		super.request(bundle);

		bundle.putString("registerMethod", "onWindLoopMode");
		super.request(bundle);

		bundle.putString("registerMethod", "onACSwitchStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onMAXSwitchStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onAUTOSwitchStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onSyncDualSwitchStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onFrontWindowHeatStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onBackWindowHeatStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onLeftSeatHeatSeatStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onRightSeatHeatSeatStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onBackSeatAirLockStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onLeftSeatHeatLevelStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onRightSeatHeatLevelStatus");
		super.request(bundle);

		bundle.putString("registerMethod", "onFrontWindowHeatStatus");
		super.request(bundle);
	}
}
