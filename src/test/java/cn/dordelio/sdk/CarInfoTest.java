/*
 * Tests the car-info manager the same way as the other manager tests. Getters read the carinfo
 * readings, while missing keys and a lost service give fallbacks. Setters arrive as commands, and
 * registered events reach a recording listener. Door and lock events need the most care. An event
 * names only the doors it carries, yet the callback is expected to get four booleans, in the order
 * front-left, rear-left, front-right, rear-right. Any door the event leaves out is false.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.listener.CarInfoListener;
import cn.dordelio.sdk.manager.FlyCarInfoManager;

public class CarInfoTest extends SdkTestCase {

    private final FlyCarInfoManager carInfo = FlyCarInfoManager.getInstance();

    @Test
    public void queriesReadTheCarsReadings() {
        Bundle readings = car.readings("carinfo");
        readings.putBoolean("seatBeltAttach", true);
        readings.putBoolean("backRightDoorLock", true);
        readings.putBoolean("frontLeftDoorOpen", true);
        readings.putFloat("mileage", 12345.5F);
        readings.putDouble("outsideTemperature", 18.5);
        readings.putInt("gears", FlyCarInfoManager.GEARS_DRIVE);
        readings.putString("VIN", "LVIN0000000000001");

        assertTrue(carInfo.isSeatBeltAttach());
        // Boolean getters also send a query named after themselves.
        lastCommand("carinfo", "isSeatBeltAttach");
        assertTrue(carInfo.isBackRightDoorLock());
        lastCommand("carinfo", "isBackRightDoorLock");
        // Only backRightDoorLock was seeded, so the front-left lock reads false; the front-left
        // open state comes from its own key and is true.
        assertFalse(carInfo.isFrontLeftDoorLock());
        assertTrue(carInfo.isFrontLeftDoorOpen());
        // Each getter reads its own type: mileage as a float, outside temperature as a double,
        // gears as an int, and the VIN as a string.
        assertEquals(12345.5F, carInfo.getMileage(), 0);
        assertEquals(18.5, carInfo.getOutsideTemperature(), 0);
        assertEquals(FlyCarInfoManager.GEARS_DRIVE, carInfo.getGears());
        assertEquals("LVIN0000000000001", carInfo.getVIN());
    }

    @Test
    public void queriesFallBackWhenTheKeyIsAbsentOrThereIsNoAnswer() {
        // Missing keys are expected to give false, -1, -1.0F, 0 and null by type; gears falls back
        // to 0 rather than -1.
        assertFalse(carInfo.isTrunkOpen());
        assertEquals(-1, carInfo.getRotatingSpeed());
        assertEquals(-1.0F, carInfo.getBatteryVoltage(), 0);
        assertEquals(0, carInfo.getGears());
        assertNull(carInfo.getVIN());

        // The same fallbacks are expected after the disconnect.
        loseService();

        assertFalse(carInfo.isHoodOpen());
        assertEquals(-1.0, carInfo.getOutsideTemperature(), 0);
        assertEquals(0, carInfo.getGears());
        assertNull(carInfo.getVIN());
    }

    @Test
    public void commandsReachTheCar() {
        // CAR_SEARCH_FLASH_LIGHT_AND_WHISTLE arrives as 1 under type, and HOME_LIGHTS_ALWAYS_CLOSE
        // below as 1 under homeLightsType.
        carInfo.setCarSearchResponseType(FlyCarInfoManager.CAR_SEARCH_FLASH_LIGHT_AND_WHISTLE);
        assertEquals(1, lastCommand("carinfo", "setCarSearchResponseType").getInt("type"));
        carInfo.enableDrivingLock(true);
        assertTrue(lastCommand("carinfo", "enableDrivingLock").getBoolean("enable"));
        carInfo.setHomeLights(FlyCarInfoManager.HOME_LIGHTS_ALWAYS_CLOSE);
        assertEquals(1, lastCommand("carinfo", "setHomeLights").getInt("homeLightsType"));
        // Dormer commands carry no argument.
        carInfo.openDormer();
        lastCommand("carinfo", "openDormer");
        carInfo.closeDormer();
        lastCommand("carinfo", "closeDormer");
    }

    @Test
    public void registeredEventsReachTheListenerWithDoorsInTheirOrder() throws Exception {
        List<String> heard = new ArrayList<>();
        carInfo.setListener(new RecordingCarInfoListener(heard));
        carInfo.registerCallBackListener();

        carSends("carinfo", "onSeatBeltState", "seatBeltAttach", true);
        // The temperature is sent as a double and the unit as an int, matching
        // onOutsideTemperature(double, int).
        carSends("carinfo", "onOutsideTemperature", "outsideTemperature", 18.5, "outsideTemperatureUnit", 1);
        // Only frontRightDoorOpen is set, so the expected line has fr=true and the other three
        // doors false.
        carSends("carinfo", "onDoorStatus", "frontRightDoorOpen", true);
        // The two back locks map to rl and rr, giving locks fl=false rl=true fr=false rr=true.
        carSends("carinfo", "onDoorLockStatus", "backLeftDoorLock", true, "backRightDoorLock", true);
        // onVIN without a VIN key still calls the listener, passing null.
        carSends("carinfo", "onVIN");
        idle();

        // The lines must match in send order.
        assertEquals(List.of("seatBelt true", "outsideTemperature 18.5 1",
                "doors fl=false rl=false fr=true rr=false", "locks fl=false rl=true fr=false rr=true",
                "vin null"), heard);
    }

    /** Records each callback as a line. */
    static class RecordingCarInfoListener implements CarInfoListener {
        private final List<String> heard;

        RecordingCarInfoListener(List<String> heard) {
            this.heard = heard;
        }

        public void onSeatBeltState(boolean on) { heard.add("seatBelt " + on); }
        public void onMileage(float value) { heard.add("mileage " + value); }
        public void onOutsideTemperature(double value, int unit) { heard.add("outsideTemperature " + value + " " + unit); }
        public void onHandbrakeState(boolean down) { heard.add("handbrake " + down); }
        public void onRotatingSpeed(int value) { heard.add("rotatingSpeed " + value); }
        public void onInstantSpeed(float value) { heard.add("instantSpeed " + value); }
        public void onBatteryVoltage(float value) { heard.add("batteryVoltage " + value); }
        public void onAverageFuelConsumption(float value) { heard.add("averageFuelConsumption " + value); }
        public void onDoorStatus(boolean fl, boolean rl, boolean fr, boolean rr) {
            // Keeps the callback's parameter order in the line, so a swapped door would show up in
            // the comparison.
            heard.add("doors fl=" + fl + " rl=" + rl + " fr=" + fr + " rr=" + rr);
        }
        public void onDoorLockStatus(boolean fl, boolean rl, boolean fr, boolean rr) {
            heard.add("locks fl=" + fl + " rl=" + rl + " fr=" + fr + " rr=" + rr);
        }
        public void onTrunkStatus(boolean on) { heard.add("trunk " + on); }
        public void onHoodState(boolean on) { heard.add("hood " + on); }
        public void onDormerStatus(boolean on) { heard.add("dormer " + on); }
        public void onNearLightsStatus(boolean on) { heard.add("nearLights " + on); }
        public void onFarLightsStatus(boolean on) { heard.add("farLights " + on); }
        public void onGears(int gears) { heard.add("gears " + gears); }
        public void onVIN(String vin) { heard.add("vin " + vin); }
    }
}
