/*
 * Checks the connection life cycle that SdkTestCase starts before each test. Initialize binds,
 * registers the app at the car and reports success, while a null context is refused. A lost
 * service reports onError and makes queries fall back. Deinit unbinds and drops the listener, even
 * after the service was lost. The car's legitimacy question is answered with the package name.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.Collections;

import cn.dordelio.sdk.manager.FlyAirManager;

public class ConnectionTest extends SdkTestCase {

    @Test
    public void initializeBindsRegistersAndSucceeds() {
        assertEquals(Collections.singletonList("onSucceed"), initResults);
        // The app's listener is stored at the car under its package name.
        assertTrue(car.listeners.containsKey(app.getPackageName()));
        assertTrue(car.isRegistered("keyevent", "onKeyPressed"));
    }

    @Test
    public void nullContextIsRefusedAndNothingIsBound() {
        // Counts bound connections first, to show that the refused call added none.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        try {
            FlySDKManager.getInstance().initialize(null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void lostServiceReportsErrorAndQueriesFallBack() {
        car.readings("air").putInt("windSpeed", 4);
        assertEquals(4, FlyAirManager.getInstance().getCurrentWindSpeed());

        loseService();

        // Checks the last result rather than the only one, because onSucceed was already recorded
        // at connect.
        assertEquals("onError", initResults.get(initResults.size() - 1));
        assertEquals(255, FlyAirManager.getInstance().getCurrentWindSpeed());
    }

    @Test
    public void deinitUnbindsAndDropsTheListener() {
        FlySDKManager.getInstance().Deinit();

        assertTrue(car.listeners.isEmpty());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void deinitAfterALostServiceStillUnbinds() {
        loseService();
        FlySDKManager.getInstance().Deinit();

        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void legitimacyCheckIsAnsweredWithThePackage() throws Exception {
        car.askLegitimacy();

        assertEquals(Collections.singletonList(app.getPackageName()), car.legitimacyAnswers);
    }
}
