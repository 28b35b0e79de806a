package cn.dordelio.sdk;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.dordelio.sdk.entity.BundleEntity;
import cn.dordelio.sdk.service.IFlySDKService;
import cn.dordelio.sdk.service.IFlySDKServiceListener;

/**
 * Stand-in for the head unit's proxy service (cn.dordelio.sdk / cn.dordelio.sdk.FlyProxyService),
 * the separate program on the car that commands its devices. It is not rebuilt here: it records
 * what the SDK sends, answers queries from readings the caller fills in, and sends events and
 * legitimacy checks to the registered listeners. Used by the tests and the example only.
 */
public class FlyProxyService extends IFlySDKService.Stub {

    /** A command or query that reached the car: the module and the bundle the SDK sent. */
    public static class Command {
        public final String module;
        public final Bundle bundle;

        Command(String module, Bundle bundle) {
            this.module = module;
            this.bundle = bundle;
        }
    }

    public final Map<String, IFlySDKServiceListener> listeners = new LinkedHashMap<>();
    public final List<Command> commands = new ArrayList<>();
    public final List<String> legitimacyAnswers = new ArrayList<>();
    private final Map<String, Set<String>> registered = new HashMap<>();
    private final Map<String, Bundle> readings = new HashMap<>();

    /** The car's current readings for a module; fill it to set what queries answer. */
    public Bundle readings(String module) {
        return readings.computeIfAbsent(module, m -> new Bundle());
    }

    public boolean isRegistered(String module, String callback) {
        return registered.getOrDefault(module, new HashSet<>()).contains(callback);
    }

    @Override
    public void registerListener(String packageName, IFlySDKServiceListener listener) {
        listeners.put(packageName, listener);
    }

    @Override
    public void unRegisterListener(String packageName, IFlySDKServiceListener listener) {
        listeners.remove(packageName, listener);
    }

    @Override
    public BundleEntity sendCommand(String packageName, String module, BundleEntity bundle) {
        Bundle sent = bundle.getBundle();
        String callback = sent.getString("registerMethod");
        if (callback != null) {
            registered.computeIfAbsent(module, m -> new HashSet<>()).add(callback);
            return null;
        }
        // Copied: a controller may reuse its bundle after the call.
        commands.add(new Command(module, new Bundle(sent)));
        BundleEntity answer = new BundleEntity();
        answer.setBundle(new Bundle(readings(module)));
        return answer;
    }

    @Override
    public void sendLegitimacy(String packageName, int key) {
        legitimacyAnswers.add(packageName);
    }

    /** The car sends an event to each listener that registered the event's "method" for this module. */
    public void sendEvent(String module, Bundle event) throws RemoteException {
        if (!isRegistered(module, event.getString("method"))) {
            return;
        }
        for (IFlySDKServiceListener listener : listeners.values()) {
            BundleEntity entity = new BundleEntity();
            entity.setBundle(event);
            listener.onCommand(module, entity);
        }
    }

    /** The car asks every registered listener for the legitimacy check. */
    public void askLegitimacy() throws RemoteException {
        for (IFlySDKServiceListener listener : listeners.values()) {
            listener.onLegitimacyCheck(0);
        }
    }
}
