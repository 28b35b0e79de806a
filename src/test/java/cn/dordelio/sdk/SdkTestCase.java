package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects the SDK afresh to a new stand-in before each test, as an app does, and helps read what
 * reached the car and send the car's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    protected Application app;
    protected FlyProxyService car;
    /**
     * JUnit creates a new instance for each test, so this list holds only this test's results.
     */
    protected final List<String> initResults = new ArrayList<>();

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        car = new FlyProxyService();
        // Any bind to this name is answered with the new `car`, so the SDK singleton is connected
        // afresh for every test.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("cn.dordelio.sdk", "cn.dordelio.sdk.FlyProxyService"), car);
        FlySDKManager.getInstance().initialize(app, new InitListener() {
            @Override
            public void onSucceed() {
                initResults.add("onSucceed");
            }

            @Override
            public void onError() {
                initResults.add("onError");
            }
        });
        // This delivers the service connection before the test body runs, so initResults already
        // holds the result.
        idle();
    }

    protected void idle() {
        // Runs everything posted to the main looper, including connection callbacks and event
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What Android calls when the proxy service dies. */
    protected void loseService() {
        // The latest bound connection is the SDK's current one. Calling onServiceDisconnected
        // directly makes the loss take effect at once.
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        connections.get(connections.size() - 1).onServiceDisconnected(
                new ComponentName("cn.dordelio.sdk", "cn.dordelio.sdk.FlyProxyService"));
    }

    /** The bundle of the last command that reached the car, checked against its module and method. */
    protected Bundle lastCommand(String module, String method) {
        // This fails with an index error when no command has been sent.
        FlyProxyService.Command command = car.commands.get(car.commands.size() - 1);
        assertEquals(module, command.module);
        assertEquals(method, command.bundle.getString("method"));
        return command.bundle;
    }

    /** The car sends an event; extras alternate key, value. */
    protected void carSends(String module, String method, Object... extras) throws RemoteException {
        Bundle event = new Bundle();
        event.putString("method", method);
        // Extras must come in key-value pairs, and an odd count throws. The put method is chosen
        // by the value's runtime type, and any other type is cast to String.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            String key = (String) extras[i];
            if (value instanceof Integer) {
                event.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                event.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                event.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                event.putBoolean(key, (Boolean) value);
            } else {
                event.putString(key, (String) value);
            }
        }
        car.sendEvent(module, event);
    }
}
