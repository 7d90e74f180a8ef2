import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends EmulatorTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        command("EXIT", Command.EXIT);
        waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));
    }
}
