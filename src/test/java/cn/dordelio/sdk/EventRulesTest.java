/*
 * Checks routing rules that hold for every manager. An event is dropped without throwing when it
 * has no listener, an unknown method, no method at all, or an unknown module. Delivery happens
 * only when the main looper runs. serviceCalls calls the listener stored for the app at the car
 * directly. That way an event reaches the SDK whether or not its module was registered.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.manager.FlyAirManager;
import cn.dordelio.sdk.manager.FlyCarInfoManager;
import cn.dordelio.sdk.manager.FlyKeyEvent;
import cn.dordelio.sdk.manager.FlyRadioManager;
import cn.dordelio.sdk.manager.FlySystemManager;

/** How events from the car are routed, whatever the manager. */
public class EventRulesTest extends SdkTestCase {

    /** Hands an event to the SDK's listener as the service would, registered or not. */
    private void serviceCalls(String module, String method) throws Exception {
        Bundle event = new Bundle();
        // A null method leaves the key out entirely, which tests an event with no method.
        if (method != null) {
            event.putString("method", method);
        }
        BundleEntity entity = new BundleEntity();
        entity.setBundle(event);
        // The listener takes the module and the event wrapped in a BundleEntity.
        car.listeners.get(app.getPackageName()).onCommand(module, entity);
    }

    @Test
    public void eventsThatNobodyTakesAreDroppedWithoutError() throws Exception {
        // With every listener cleared, each event below must be dropped; the test fails if any
        // exception escapes idle.
        FlyAirManager.getInstance().setListener(null);
        FlyCarInfoManager.getInstance().setListener(null);
        FlyRadioManager.getInstance().setListener(null);
        FlySystemManager.getInstance().setSystemListener(null);
        FlyKeyEvent.getInstance().setKeyEventListener(null);
        serviceCalls("air", "onWindSpeed");
        serviceCalls("carinfo", "onDoorStatus");
        serviceCalls("radio", "onScanStatus");
        serviceCalls("system", "onVolumeStatus");
        serviceCalls("keyevent", "onKeyPressed");
        // No bt listener is set in this test at all.
        serviceCalls("bt", "onPowerStatus");
        idle();

        List<String> heard = new ArrayList<>();
        FlyAirManager.getInstance().setListener(new AirTest.RecordingAirListener(heard));
        // The air listener is set again, but none of these three may reach it: an unknown method,
        // a missing method, and an air method sent under another module.
        serviceCalls("air", "onSomethingNew");
        serviceCalls("air", null);
        serviceCalls("navi", "onWindSpeed");
        idle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void eventsAreDeliveredWhenTheMainLooperRuns() throws Exception {
        List<Integer> keys = new ArrayList<>();
        FlyKeyEvent.getInstance().setKeyEventListener(keys::add);

        carSends("keyevent", "onKeyPressed", "keyCode", FlyKeyEvent.KEY_CALL);
        // The list is still empty right after sending, because delivery waits for the main looper.
        assertTrue(keys.isEmpty());

        idle();
        assertEquals(List.of(FlyKeyEvent.KEY_CALL), keys);
    }
}
