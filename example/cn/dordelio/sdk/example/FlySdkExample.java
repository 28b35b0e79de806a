/*
 * Runs one full session of the SDK under Robolectric and prints what happens at each stage. A
 * FlyProxyService instance is seeded with readings and bound under the proxy's component name.
 * Then the SDK is initialized, commands go out through the managers and readings are queried back.
 * Next, events sent from the service reach the registered listeners, and finally the SDK is torn
 * down. The main looper is idled after initialize and again after the events, because both the
 * connection and event delivery wait for it, as EventRulesTest shows for events.
 */
package cn.dordelio.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dordelio.sdk.FlyProxyService;
import cn.dordelio.sdk.FlySDKManager;
import cn.dordelio.sdk.InitListener;
import cn.dordelio.sdk.listener.AirListener;
import cn.dordelio.sdk.manager.FlyAirManager;
import cn.dordelio.sdk.manager.FlyKeyEvent;
import cn.dordelio.sdk.manager.FlyMediaManager;
import cn.dordelio.sdk.manager.FlyRadioManager;
import cn.dordelio.sdk.manager.FlySystemManager;

/**
 * A short app using the Fly SDK, run under Robolectric against the proxy service's stand-in:
 * mvn -B test -Dtest=FlySdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class FlySdkExample {

    /**
     * Declared as a JUnit test so the Robolectric runner supplies the Application and main looper;
     * it asserts nothing and only prints.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Looper mainLooper = Looper.getMainLooper();

        // The car's side: the proxy service with a few readings.
        FlyProxyService car = new FlyProxyService();
        // Readings are stored per module, and the managers' getters read these keys back, as
        // AirTest shows with windSpeed 4.
        car.readings("air").putInt("windSpeed", 4);
        car.readings("air").putFloat("leftTemperature", 22.5F);
        car.readings("system").putInt("volume", 12);
        car.readings("radio").putDouble("currentFrequencey", 97.4);
        // Robolectric hands car to the SDK's ServiceConnection as the bound binder for this
        // component name, so every call stays in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("cn.dordelio.sdk", "cn.dordelio.sdk.FlyProxyService"), car);

        // The app's side.
        FlySDKManager.getInstance().initialize(app, new InitListener() {
            // One of these two lines prints once the looper runs; onError also follows a later
            // disconnect, as ConnectionTest shows.
            @Override
            public void onSucceed() {
                System.out.println("initialize: onSucceed");
            }

            @Override
            public void onError() {
                System.out.println("initialize: onError");
            }
        });
        // Runs the queued bind callback so the connection exists before the managers are used
        // below.
        shadowOf(mainLooper).idle();

        FlyAirManager air = FlyAirManager.getInstance();
        // Only the power and wind-speed callbacks print; the others are left empty.
        air.setListener(new AirListener() {
            public void onAirPowerStatus(int status) { System.out.println("air event: power " + status); }
            public void onTemperature(float min, float max, float left, float right) {}
            public void onWindSpeed(int current, int min, int max) {
                System.out.println("air event: wind speed " + current + " (" + min + ".." + max + ")");
            }
            public void onWindMode(int status) {}
            public void onWindLoopMode(int status) {}
            public void onACSwitchStatus(int status) {}
            public void onAUTOSwitchStatus(int status) {}
            public void onSyncDualSwitchStatus(int status) {}
            public void onFrontWindowHeatStatus(int status) {}
            public void onBackWindowHeatStatus(int status) {}
            public void onLeftSeatHeatSeatStatus(int status) {}
            public void onRightSeatHeatSeatStatus(int status) {}
        });
        // Setting the listener alone delivers nothing; AirTest shows air events dropped until this
        // call is made.
        air.registerCallBackListener();
        // Key events need no register call, because ConnectionTest finds keyevent onKeyPressed
        // registered at the car right after initialize.
        FlyKeyEvent.getInstance().setKeyEventListener(keyId -> System.out.println("key pressed: 0x" + Integer.toHexString(keyId)));

        // Each call sends one command bundle, which car appends to car.commands in the order sent.
        air.setAirEnabled(true);
        air.setWindSpeedLevel(3);
        FlyRadioManager.getInstance().switchBand(FlyRadioManager.BAND_FM, 101.1);
        FlySystemManager.getInstance().setVolume(15);
        FlyMediaManager.getInstance().setMediaStatus(FlyMediaManager.MEDIA_STATUS_START);
        for (FlyProxyService.Command command : car.commands) {
            System.out.println("car received: " + command.module + " " + command.bundle);
        }

        // Each getter asks the car and reads the module's readings bundle; a key that was never
        // seeded gives a fixed fallback instead.
        System.out.println("air wind speed: " + air.getCurrentWindSpeed());
        System.out.println("air left temperature: " + air.getLeftTemperature());
        System.out.println("system volume: " + FlySystemManager.getInstance().getCurrentVolume());
        System.out.println("radio frequency: " + FlyRadioManager.getInstance().getCurrentFrequency());

        // The method key names the listener callback; AirTest shows curr 5, min 1 and max 7
        // arriving as onWindSpeed(5, 1, 7).
        Bundle windSpeed = new Bundle();
        windSpeed.putString("method", "onWindSpeed");
        windSpeed.putInt("curr", 5);
        windSpeed.putInt("min", 1);
        windSpeed.putInt("max", 7);
        // Delivery only happens when the looper idles below, not during this call.
        car.sendEvent("air", windSpeed);
        Bundle key = new Bundle();
        key.putString("method", "onKeyPressed");
        key.putInt("keyCode", FlyKeyEvent.KEY_NAVI);
        car.sendEvent("keyevent", key);
        // Runs both queued events, so their lines print in send order.
        shadowOf(mainLooper).idle();

        // Deinit removes this app's listener from car.listeners, so ConnectionTest expects the
        // size printed next to be 0.
        FlySDKManager.getInstance().Deinit();
        System.out.println("Deinit: listeners left at the car: " + car.listeners.size());
    }
}
