/*
 * Checks the air manager against the car in three ways. Each setter must arrive as the last
 * recorded command, with the expected method name and argument key. Each getter must return what
 * was seeded into the air readings, or a fixed fallback. Events must reach the listener only after
 * registerCallBackListener. SdkTestCase reconnects to a new car before each test, so commands and
 * readings start empty. RecordingAirListener turns every callback into a line of text, so whole
 * event sequences can be compared in one assertion; EventRulesTest reuses it.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.listener.AirListener;
import cn.dordelio.sdk.manager.FlyAirManager;

public class AirTest extends SdkTestCase {

    private final FlyAirManager air = FlyAirManager.getInstance();

    @Test
    public void commandsReachTheCar() {
        air.setAirEnabled(true);
        // lastCommand fails on a wrong module or method; boolean setters pass their value under
        // enable.
        assertTrue(lastCommand("air", "enableAir").getBoolean("enable"));
        air.setDauleSyncEnabled(true);
        assertTrue(lastCommand("air", "enableDauleSync").getBoolean("enable"));
        air.setFrontWindowHeatEnable(true);
        assertTrue(lastCommand("air", "enableFrontWindowHeating").getBoolean("enable"));
        air.setBackWindowHeatEnable(true);
        assertTrue(lastCommand("air", "enableBackWindowHeating").getBoolean("enable"));
        air.setACEnable(true);
        assertTrue(lastCommand("air", "enableAC").getBoolean("enable"));
        // Seat heating uses the key heat rather than enable.
        air.setLeftSeatHeating(true);
        assertTrue(lastCommand("air", "heatLeftSeat").getBoolean("heat"));
        air.setRightSeatHeating(true);
        assertTrue(lastCommand("air", "heatRightSeat").getBoolean("heat"));
        air.setWindSpeedLevel(3);
        assertEquals(3, lastCommand("air", "setWindSpeedLevel").getInt("level"));
        // Both temperatures go in one command, as floats under left and right; a delta of 0
        // demands exact equality, which 20.5 and 23 satisfy because both are exact in binary.
        air.setLeftAndRightTemperature(20.5F, 23F);
        Bundle temperatures = lastCommand("air", "setLeftAndRightTemperature");
        assertEquals(20.5F, temperatures.getFloat("left"), 0);
        assertEquals(23F, temperatures.getFloat("right"), 0);
        // Step commands carry no argument, so calling lastCommand is the whole assertion.
        air.incWindSpeedLevel();
        lastCommand("air", "incWindSpeedLevel");
        air.decLeftTemperature();
        lastCommand("air", "decLeftTemperature");
        air.nextWindMode();
        lastCommand("air", "nextWindMode");
    }

    @Test
    public void queriesReadTheCarsReadings() {
        // The bundle returned here is the one the getters read, so keys put into it afterwards
        // still count.
        Bundle readings = car.readings("air");
        readings.putInt("windSpeed", 4);
        readings.putInt("maxWindSpeed", 7);
        readings.putInt("AirPowerStatus", FlyAirManager.POWER_ON);
        readings.putFloat("leftTemperature", 22.5F);
        readings.putFloat("maxTemperature", 32F);

        assertEquals(4, air.getCurrentWindSpeed());
        // A getter also sends a query command named after itself, and car records it like any
        // other command.
        lastCommand("air", "getCurrentWindSpeed");
        assertEquals(7, air.getMaxWindSpeed());
        assertEquals(FlyAirManager.POWER_ON, air.getAirPowerStatus());
        assertEquals(22.5F, air.getLeftTemperature(), 0);
        assertEquals(32F, air.getMaxTemperature(), 0);
    }

    @Test
    public void queriesFallBackWhenTheKeyIsAbsentOrThereIsNoAnswer() {
        // With nothing seeded, int getters are expected to give 255 and float getters 65535.0.
        assertEquals(255, air.getCurrentWindSpeed());
        assertEquals(255, air.getACSwitchStatus());
        assertEquals(65535.0F, air.getRightTemperature(), 0);

        // After the disconnect the getters get no answer, and the same fallback values are
        // expected.
        loseService();

        assertEquals(255, air.getWindMode());
        assertEquals(65535.0F, air.getMinTemperature(), 0);
    }

    @Test
    public void registeredEventsReachTheListener() throws Exception {
        List<String> heard = new ArrayList<>();
        air.setListener(new RecordingAirListener(heard));
        // The listener is set but not yet registered, so this event must be dropped.
        carSends("air", "onWindSpeed", "curr", 5, "min", 1, "max", 7);
        idle();
        // idle has run the looper, so an empty list means the event was dropped, not merely still
        // queued.
        assertTrue(heard.isEmpty());

        air.registerCallBackListener();
        carSends("air", "onWindSpeed", "curr", 5, "min", 1, "max", 7);
        carSends("air", "onAirPowerStatus", "powerStatus", 1);
        carSends("air", "onTemperature", "min", 16F, "max", 32F, "left", 21F, "right", 23F);
        carSends("air", "onACSwitchStatus", "status", 0);
        idle();

        // Lines come in send order, and each callback takes its arguments from the event's keys:
        // powerStatus feeds onAirPowerStatus and status feeds onACSwitchStatus.
        assertEquals(List.of("windSpeed 5 1 7", "power 1", "temperature 16.0 32.0 21.0 23.0", "ac 0"), heard);
    }

    /** Records each callback as a line. */
    static class RecordingAirListener implements AirListener {
        private final List<String> heard;

        RecordingAirListener(List<String> heard) {
            this.heard = heard;
        }

        public void onAirPowerStatus(int status) { heard.add("power " + status); }
        public void onTemperature(float min, float max, float left, float right) {
            // Floats print with a decimal point, so 16F appears as 16.0 in the expected line.
            heard.add("temperature " + min + " " + max + " " + left + " " + right);
        }
        public void onWindSpeed(int current, int min, int max) { heard.add("windSpeed " + current + " " + min + " " + max); }
        public void onWindMode(int status) { heard.add("windMode " + status); }
        public void onWindLoopMode(int status) { heard.add("windLoopMode " + status); }
        public void onACSwitchStatus(int status) { heard.add("ac " + status); }
        public void onAUTOSwitchStatus(int status) { heard.add("auto " + status); }
        public void onSyncDualSwitchStatus(int status) { heard.add("sync " + status); }
        public void onFrontWindowHeatStatus(int status) { heard.add("frontWindowHeat " + status); }
        public void onBackWindowHeatStatus(int status) { heard.add("backWindowHeat " + status); }
        public void onLeftSeatHeatSeatStatus(int status) { heard.add("leftSeatHeat " + status); }
        public void onRightSeatHeatSeatStatus(int status) { heard.add("rightSeatHeat " + status); }
    }
}
