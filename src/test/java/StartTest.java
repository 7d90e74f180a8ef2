import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends EmulatorTest {

    @Test
    public void startShowsLevelOneThenPlaysWithMusic() throws Exception {
        assertEquals(START, state());
        assertEquals(1, canvas.levelcursor);
        waitUntil(() -> state() == PLAYING);
        assertEquals(100, ship().getLife());
        assertEquals(0, canvas.score);
        int pos = (Integer) field(canvas, "backgroundpos");
        waitUntil(() -> (Integer) field(canvas, "backgroundpos") != pos);
        assertEquals(0x00c000, pixel(120, 300)); // the ship
        assertEquals(0x000030, pixel(120, 315)); // the background below it
        assertTrue(music().isRunning());
        // minimising the emulator's window pauses the MIDlet; restoring it calls startApp again
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(canvas, ((Main) MIDletBridge.getCurrentMIDlet()).canvas);
        assertSame(canvas, display().getCurrent());
        assertEquals(PLAYING, state());
    }

    /** The colour the phone's screen shows at x, y. */
    private static int pixel(int x, int y) {
        int[] rgb = new int[1];
        DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }
}
