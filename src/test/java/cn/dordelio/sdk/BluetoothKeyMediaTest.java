/*
 * Covers three short paths. A Bluetooth phone status goes to the car, key presses come from the
 * car to the key listener, and media commands arrive under the media module.
 */
package cn.dordelio.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.dordelio.sdk.manager.FlyBluetoothManager;
import cn.dordelio.sdk.manager.FlyKeyEvent;
import cn.dordelio.sdk.manager.FlyMediaManager;

public class BluetoothKeyMediaTest extends SdkTestCase {

    @Test
    public void phoneStatusReachesTheCar() {
        FlyBluetoothManager.getInstance().notifyBTPhoneStatus(FlyBluetoothManager.BT_PHONE_STATUS_TALKING);

        // BT_PHONE_STATUS_TALKING is expected to reach the car as 3, under the key status.
        assertEquals(3, lastCommand("bt", "notifyBTPhoneStatus").getInt("status"));
    }

    @Test
    public void keyPressesReachTheKeyListener() throws Exception {
        List<Integer> keys = new ArrayList<>();
        // No register call is made for keys, because the keyevent module is already registered at
        // initialize.
        FlyKeyEvent.getInstance().setKeyEventListener(keys::add);

        carSends("keyevent", "onKeyPressed", "keyCode", FlyKeyEvent.KEY_SEEK_INC);
        // A key event without keyCode still reaches the listener, carrying -1.
        carSends("keyevent", "onKeyPressed");
        idle();

        assertEquals(List.of(FlyKeyEvent.KEY_SEEK_INC, -1), keys);
    }

    @Test
    public void mediaCommandsReachTheCar() {
        FlyMediaManager media = FlyMediaManager.getInstance();
        media.setMediaStatus(FlyMediaManager.MEDIA_STATUS_PAUSE);
        // MEDIA_STATUS_PAUSE arrives as 2 under mediaCommand, PLAY_MODE_RANDOM as 1 under mode,
        // and the path string unchanged.
        assertEquals(2, lastCommand("media", "setMediaStatus").getInt("mediaCommand"));
        media.setPlayMode(FlyMediaManager.PLAY_MODE_RANDOM);
        assertEquals(1, lastCommand("media", "setPlayMode").getInt("mode"));
        media.playMusic("/sdcard/Music/song.mp3");
        assertEquals("/sdcard/Music/song.mp3", lastCommand("media", "playMusic").getString("path"));
    }
}
