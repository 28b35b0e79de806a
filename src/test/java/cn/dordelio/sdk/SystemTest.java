/*
 * Checks the system manager the same way as the other manager tests. Every setter must arrive at
 * the car under the system module, with its method name and argument. Getters must return the
 * seeded system readings, or fixed fallbacks. Only registered events may reach the SystemListener.
 * The event test also shows that callback arguments come from named keys, so their order need not
 * follow the order the keys were sent in.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.listener.SystemListener;
import cn.dordelio.sdk.manager.FlySystemManager;

public class SystemTest extends SdkTestCase {

    private final FlySystemManager system = FlySystemManager.getInstance();

    @Test
    public void commandsReachTheCar() {
        // mute and muteWithOSD both carry their flag under enable.
        system.mute(true);
        assertTrue(lastCommand("system", "mute").getBoolean("enable"));
        system.muteWithOSD(false);
        assertFalse(lastCommand("system", "muteWithOSD").getBoolean("enable"));
        system.setVolume(15);
        assertEquals(15, lastCommand("system", "setVolume").getInt("volume"));
        // incVolume and decVolume pass their step under volume, the same key setVolume uses for an
        // absolute level.
        system.incVolume(2);
        assertEquals(2, lastCommand("system", "incVolume").getInt("volume"));
        system.decVolume(3);
        assertEquals(3, lastCommand("system", "decVolume").getInt("volume"));
        system.openScreen();
        lastCommand("system", "openScreen");
        system.closeScreen();
        lastCommand("system", "closeScreen");
        // SCREEN_BRIGHTNESS_LEVEL_HIGHT arrives as 2 under level, and setScreenBrightness reuses
        // the level key for its raw value 180.
        system.setBrightnessLevel(FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_HIGHT);
        assertEquals(2, lastCommand("system", "setBrightnessLevel").getInt("level"));
        system.setScreenBrightness(180);
        assertEquals(180, lastCommand("system", "setScreenBrightness").getInt("level"));
        // VOICE_RADIO arrives as 4 under channel, and DAYNIGHT_MODE_NIGHT below as 2 under mode.
        system.setVoiceChannel(FlySystemManager.VOICE_RADIO);
        assertEquals(4, lastCommand("system", "setVoiceChannel").getInt("channel"));
        // ASR, screen and reboot commands carry no argument.
        system.enterAsr();
        lastCommand("system", "enterAsr");
        system.exitAsr();
        lastCommand("system", "exitAsr");
        system.reboot();
        lastCommand("system", "reboot");
        system.setDayNightMode(FlySystemManager.DAYNIGHT_MODE_NIGHT);
        assertEquals(2, lastCommand("system", "setDayNightMode").getInt("mode"));
    }

    @Test
    public void queriesReadTheCarsReadings() {
        // Each getter reads its own key, so the brightness level and the raw brightness of 120 are
        // kept apart.
        Bundle readings = car.readings("system");
        readings.putInt("volume", 12);
        readings.putInt("maxVolume", 40);
        readings.putInt("brightnessLevel", FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_LOW);
        readings.putInt("screenBrightness", 120);
        readings.putInt("screenBrightnessMin", 10);
        readings.putInt("screenBrightnessMax", 255);
        readings.putInt("dayNightMode", FlySystemManager.DAYNIGHT_MODE_AUTO);

        assertEquals(12, system.getCurrentVolume());
        assertEquals(40, system.getMaxVolume());
        assertEquals(FlySystemManager.SCREEN_BRIGHTNESS_LEVEL_LOW, system.getBrightnessLevel());
        assertEquals(120, system.getScreenBrightness());
        assertEquals(10, system.getMinScreenBrightness());
        assertEquals(255, system.getMaxScreenBrightness());
        assertEquals(FlySystemManager.DAYNIGHT_MODE_AUTO, system.getDayNightMode());
    }

    @Test
    public void queriesFallBackWhenTheKeyIsAbsentOrThereIsNoAnswer() {
        // Missing keys are expected to give 0 for volumes and 1 for the brightness level and the
        // day-night mode.
        assertEquals(0, system.getMaxVolume());
        assertEquals(1, system.getBrightnessLevel());
        assertEquals(1, system.getDayNightMode());

        // The same fallbacks are expected after the disconnect.
        loseService();

        assertEquals(0, system.getCurrentVolume());
        assertEquals(1, system.getBrightnessLevel());
        assertEquals(1, system.getDayNightMode());
    }

    @Test
    public void registeredEventsReachTheListener() throws Exception {
        List<String> heard = new ArrayList<>();
        system.setSystemListener(new SystemListener() {
            public void onVolumeStatus(int status, int channel, int current) { heard.add("volume " + status + " " + channel + " " + current); }
            public void onScreenLightLevelStatus(int level) { heard.add("level " + level); }
            public void onScreenBrightness(int brightness) { heard.add("brightness " + brightness); }
            public void onReverseStatus(boolean on) { heard.add("reverse " + on); }
            public void onVolumeChannel(int channel) { heard.add("channel " + channel); }
            public void onDayNightMode(int mode) { heard.add("dayNight " + mode); }
        });
        // Without this call the events below would be dropped, as AirTest shows for air.
        system.registerCallBackListener();

        // onVolumeStatus(status, channel, current) is fed maxVolume 40, minVolume 0 and curVolume
        // 12, which gives the line volume 40 0 12.
        carSends("system", "onVolumeStatus", "curVolume", 12, "maxVolume", 40, "minVolume", 0);
        // The isEnter key feeds onReverseStatus.
        carSends("system", "onReverseStatus", "isEnter", true);
        // onVolumeChannel without a channel key still calls back, passing -1.
        carSends("system", "onVolumeChannel");
        carSends("system", "onDayNightMode", "dayNightMode", FlySystemManager.DAYNIGHT_MODE_NIGHT);
        // onCarRadar is expected to add no line.
        carSends("system", "onCarRadar");
        idle();

        // The lines must match in send order.
        assertEquals(List.of("volume 40 0 12", "reverse true", "channel -1", "dayNight 2"), heard);
    }
}
