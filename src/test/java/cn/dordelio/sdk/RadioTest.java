/*
 * Covers the radio manager. Band switching sends one of two commands, depending on whether a
 * frequency is given, and the band must be FM or AM. Getters read the radio readings with fixed
 * fallbacks, and registered events reach a RadioListener. The manager takes bands as int
 * constants, but commands carry them as the strings FM and AM. Readings and events carry the band
 * as an int.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.listener.RadioListener;
import cn.dordelio.sdk.manager.FlyRadioManager;

public class RadioTest extends SdkTestCase {

    private final FlyRadioManager radio = FlyRadioManager.getInstance();

    @Test
    public void commandsAndQueriesReachTheCar() {
        // With a frequency the command is switchBandAndFrequence, carrying band and frequencey.
        radio.switchBand(FlyRadioManager.BAND_AM, 0.531);
        Bundle withFrequency = lastCommand("radio", "switchBandAndFrequence");
        assertEquals("AM", withFrequency.getString("band"));
        assertEquals(0.531, withFrequency.getDouble("frequencey"), 0);
        // Without a frequency the command is switchBand, and it carries no frequencey key.
        radio.switchBand(FlyRadioManager.BAND_FM);
        Bundle band = lastCommand("radio", "switchBand");
        assertEquals("FM", band.getString("band"));
        assertFalse(band.containsKey("frequencey"));
        radio.startScan(FlyRadioManager.SCAN_MODE_REPEAT_INC);
        // SCAN_MODE_REPEAT_INC arrives as 5 under mode.
        assertEquals(5, lastCommand("radio", "startScan").getInt("mode"));
        radio.stopScan();
        lastCommand("radio", "stopScan");

        // Readings hold the band as an int under currentBand and the frequency as a double under
        // currentFrequencey.
        car.readings("radio").putInt("currentBand", FlyRadioManager.BAND_AM);
        car.readings("radio").putDouble("currentFrequencey", 0.999);
        assertEquals(FlyRadioManager.BAND_AM, radio.getCurrentBand());
        assertEquals(0.999, radio.getCurrentFrequency(), 0);
    }

    @Test
    public void aBandOtherThanFmOrAmThrowsAndSendsNothing() {
        try {
            // Band 2 is refused with IllegalArgumentException, and so is -1 when a frequency is
            // given.
            radio.switchBand(2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            radio.switchBand(-1, 98.0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Nothing reached the car, so both refusals happen before any command is sent.
        assertTrue(car.commands.isEmpty());
    }

    @Test
    public void queriesFallBackWhenTheKeyIsAbsentOrThereIsNoAnswer() {
        // The radio getters are expected to give BAND_FM and 103.0, both when keys are missing and
        // after the disconnect.
        assertEquals(FlyRadioManager.BAND_FM, radio.getCurrentBand());
        assertEquals(103.0, radio.getCurrentFrequency(), 0);

        loseService();

        assertEquals(FlyRadioManager.BAND_FM, radio.getCurrentBand());
        assertEquals(103.0, radio.getCurrentFrequency(), 0);
    }

    @Test
    public void registeredEventsReachTheListener() throws Exception {
        List<String> heard = new ArrayList<>();
        radio.setListener(new RadioListener() {
            public void onCurrentFrequency(int band, double frequency) { heard.add("current " + band + " " + frequency); }
            public void onReceiveChannel(int band, double frequency) { heard.add("channel " + band + " " + frequency); }
            public void onScanStatus(int currentStatus) { heard.add("scan " + currentStatus); }
        });
        radio.registerCallBackListener();

        // onCurrentFrequency reads currentBand and currentFrequencey, while onReceiveChannel reads
        // band and frequencey.
        carSends("radio", "onCurrentFrequency", "currentBand", 0, "currentFrequencey", 98.5);
        carSends("radio", "onReceiveChannel", "band", 0, "frequencey", 101.1);
        // SCAN_STATUS_REPEAT reaches the callback as 4.
        carSends("radio", "onScanStatus", "status", FlyRadioManager.SCAN_STATUS_REPEAT);
        // onPowerStatus is expected to add no line.
        carSends("radio", "onPowerStatus");
        idle();

        assertEquals(List.of("current 0 98.5", "channel 0 101.1", "scan 4"), heard);
    }
}
