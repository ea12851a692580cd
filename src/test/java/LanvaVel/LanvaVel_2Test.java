/*
 * Tests drive the colour applet through a fake applet host, its text fields and its scrollbars,
 * then check that every view of the colour agrees. Each test except the standalone one builds a
 * fresh applet with start, which runs init, start and one paint into an offscreen image. After
 * input events, tests paint again before assertShows compares the swatch, both text fields and the
 * three scrollbars. Host parameters come from name/value strings. The standalone test passes
 * system properties instead and polls until the window has painted.
 */
package LanvaVel;

import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import org.junit.Test;

public class LanvaVel_2Test {

    //start the applet as a host does, handing it the given name/value parameters
    static LanvaVel_2 start(final String... params) {
        LanvaVel_2 applet = new LanvaVel_2();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            // Scans params as alternating name, value pairs, so callers must pass them in pairs;
            // for example start("hex", "FF8000") answers "FF8000" for hex and null for rgb.
            public String getParameter(String name) { for(int i = 0; i < params.length; i += 2) if(params[i].equals(name)) return params[i + 1]; return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.init();
        applet.start();
        paint(applet);
        return applet;
    }

    /**
     * A 400x300 image's Graphics stands in for a screen, so no window is needed.
     */
    static void paint(LanvaVel_2 applet) { applet.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics()); }

    //type text into a field and press Enter
    static void enter(TextField field, String text) { field.setText(text); field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text)); }

    /**
     * Scrollbar.setValue fires no listener events, so a TRACK adjustment is dispatched by hand to
     * reach the applet's listener.
     */
    static void move(Scrollbar bar, int value) { bar.setValue(value); bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value)); }

    /**
     * The RGB text must be comma-joined with no spaces, and the hex text must be two uppercase
     * digits per channel.
     */
    static void assertShows(LanvaVel_2 applet, int r, int g, int b, String hex) {
        assertEquals(new Color(r, g, b), applet.colorfield.getBackground());
        assertEquals(r + "," + g + "," + b, applet.textField_RGB.getText());
        assertEquals(hex, applet.textField_Hex.getText());
        assertEquals(r, applet.scrollbar_Red.getValue());
        assertEquals(g, applet.scrollbar_Green.getValue());
        assertEquals(b, applet.scrollbar_Blue.getValue());
    }

    @Test public void appletStartTakesHexOverRgbOverRedGreenBlue() {
        // Hex wins when both hex and rgb are given.
        assertShows(start("rgb", "10,20,30", "hex", "FF8000"), 255, 128, 0, "FF8000");
        // rgb beats the separate channels, and 10,20,30 becomes 0A,14,1E.
        assertShows(start("red", "1", "green", "2", "blue", "3", "rgb", "10,20,30"), 10, 20, 30, "0A141E");
        // Separate channels clamp to 0..255, so 300 becomes 255 and -5 becomes 0.
        assertShows(start("red", "300", "green", "-5", "blue", "3"), 255, 0, 3, "FF0003");
    }

    @Test public void standaloneStartTakesSystemProperties() throws Exception {
        System.setProperty("rgb", "10,200,30");
        try {
            LanvaVel_2.main(new String[0]);
        } finally { System.clearProperty("rgb"); }
        // Assumes the newest frame is the one main opened and that the applet is its first
        // component.
        Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
        LanvaVel_2 applet = (LanvaVel_2) frame.getComponent(0);
        // The window paints on the event thread.
        for(int i = 0; i < 50 && !"0AC81E".equals(applet.textField_Hex.getText()); i++) Thread.sleep(100);
        // Disposing before asserting closes the window even when an assertion fails.
        frame.dispose();
        assertShows(applet, 10, 200, 30, "0AC81E");
    }

    @Test public void scrollbarsSetColorAndFields() {
        LanvaVel_2 applet = start();
        move(applet.scrollbar_Red, 10);
        move(applet.scrollbar_Green, 11);
        move(applet.scrollbar_Blue, 12);
        paint(applet);
        assertShows(applet, 10, 11, 12, "0A0B0C");
    }

    @Test public void rgbFieldClampsAndRefusedTextLeavesColor() {
        LanvaVel_2 applet = start();
        // 300 clamps to 255 and -5 to 0, giving FF0014.
        enter(applet.textField_RGB, "300,-5,20");
        paint(applet);
        assertShows(applet, 255, 0, 20, "FF0014");
        // Text with spaces and text with two values are both refused; the check below also needs
        // the RGB field to show 255,0,20 again.
        enter(applet.textField_RGB, "1, 2, 3");
        enter(applet.textField_RGB, "1,2");
        paint(applet);
        assertShows(applet, 255, 0, 20, "FF0014");
    }

    @Test public void hexFieldSetsColorAndRefusesBadText() {
        LanvaVel_2 applet = start();
        enter(applet.textField_Hex, "FF8000");
        paint(applet);
        assertShows(applet, 255, 128, 0, "FF8000");
        // A leading # and non-hex text are both refused, leaving FF8000 everywhere.
        enter(applet.textField_Hex, "#0A0B0C");
        enter(applet.textField_Hex, "zz");
        paint(applet);
        assertShows(applet, 255, 128, 0, "FF8000");
    }

    @Test public void hostGetsInfoAndFiveParameters() {
        LanvaVel_2 applet = new LanvaVel_2();
        assertEquals("Color Display, by Alex Sample", applet.getAppletInfo());
        String[][] info = applet.getParameterInfo();
        assertEquals(5, info.length);
        String[] names = { "red", "green", "blue", "rgb", "hex" };
        // Parameter names must appear in this exact order.
        for(int i = 0; i < 5; i++) assertEquals(names[i], info[i][0]);
    }
}
