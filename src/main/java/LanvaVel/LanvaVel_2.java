/*
 * Shows a color chosen by three vertical scrollbars, by a typed decimal "r,g,b" triplet or by a
 * hex code, and fills a canvas with it. The fields r, g and b hold the single current color: every
 * input handler only writes them and calls repaint, and paint then copies them back into the
 * scrollbars, both text fields and the canvas background, so all controls stay in step. Start
 * values come from applet parameters, or from system properties when run through main. The same
 * two parse methods serve both startup and typed input.
 */
package LanvaVel;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class LanvaVel_2 extends Applet {
  
    TextField textField_Hex = new TextField();
    TextField textField_RGB = new TextField();
    Scrollbar scrollbar_Red = new Scrollbar();
    Scrollbar scrollbar_Green = new Scrollbar();
    Scrollbar scrollbar_Blue = new Scrollbar();
    Label label_R = new Label();
    Label label_G = new Label();
    Label label_B = new Label();
    Label label_RGB = new Label();
    Label label_Hex = new Label();
    Canvas colorfield = new Canvas();
    /**
     * Set to true only by main, and read only by getParameter, where it switches the source of
     * values from applet parameters to system properties.
     */
    boolean isStandalone = false;

    /**
     * Kept in 0..255 by the clamps at startup and in parseRGBString, by the byte masks in
     * parseHexString and by the scrollbar range, since paint hands them straight to the Color
     * constructor.
     */
    int r, g, b; // displayed color
    
    //Get a parameter value
    public String getParameter(String key, String def) {
        // A key that is absent, so that the lookup gives null, falls back to def; for example,
        // standalone with no red property gives "0".
        return isStandalone ? System.getProperty(key, def) :
            (getParameter(key) != null ? getParameter(key) : def);
    }
    
    //Parameter info
    private String [][]param_info =
    {
	{"red", "decimal color value", "red value"},
	{"green", "decimal color value", "green value"},
	{"blue", "decimal color value", "blue value"},
	{"rgb", "comma separated integer triplet", "red, green, blue color values"},
	{"hex", "hexadecimal number", "classic HTML hex color code, without leading #"}
    };

    //initialize applet
    public void init() { try { initComponents(); } catch(Exception e) { e.printStackTrace(); } }
    public void initComponents() throws Exception {
        // Applet and Components
	textField_Hex.setLocation(new Point(270, 250));
	textField_Hex.setVisible(true);
	textField_Hex.setSize(new Dimension(90, 20));
	textField_RGB.setLocation(new Point(110, 250));
	textField_RGB.setVisible(true);
	textField_RGB.setSize(new Dimension(90, 20));
	scrollbar_Red.setLocation(new Point(10, 30));
	scrollbar_Red.setVisible(true);
	// The visible amount is left at its default of 10, so the highest value the scrollbar can
	// reach is 265 minus 10, which is 255, one color byte.
	scrollbar_Red.setMaximum(265);
	scrollbar_Red.setSize(new Dimension(10, 210));
	scrollbar_Green.setLocation(new Point(30, 30));
	scrollbar_Green.setVisible(true);
	scrollbar_Green.setMaximum(265);
	scrollbar_Green.setSize(new Dimension(10, 210));
	scrollbar_Blue.setLocation(new Point(50, 30));
	scrollbar_Blue.setVisible(true);
	scrollbar_Blue.setMaximum(265);
	scrollbar_Blue.setSize(new Dimension(10, 210));
	label_R.setText("R");
	label_R.setLocation(new Point(10, 10));
	label_R.setVisible(true);
	label_R.setSize(new Dimension(10, 10));
	label_G.setText("G");
	label_G.setLocation(new Point(30, 10));
	label_G.setVisible(true);
	label_G.setSize(new Dimension(10, 10));
	label_B.setText("B");
	label_B.setLocation(new Point(50, 10));
	label_B.setVisible(true);
	label_B.setSize(new Dimension(10, 10));
	label_RGB.setText("RGB: ");
	label_RGB.setLocation(new Point(70, 250));
	label_RGB.setVisible(true);
	label_RGB.setSize(new Dimension(40, 20));
	label_Hex.setText("HEX: #");
	label_Hex.setLocation(new Point(220, 250));
	label_Hex.setVisible(true);
	label_Hex.setSize(new Dimension(40, 20));
	colorfield.setLocation(new Point(70, 10));
	colorfield.setVisible(true);
	colorfield.setSize(new Dimension(310, 230));
        setLocation(new Point(0, 0));
        setBackground(SystemColor.scrollbar);
        // With no layout manager, the locations and sizes set above are used exactly as given, in
        // pixels.
        setLayout(null);
        setSize(new Dimension(400, 300));
        add(textField_Hex);
        add(textField_RGB);
        add(scrollbar_Red);
        add(scrollbar_Green);
        add(scrollbar_Blue);
        add(label_R);
        add(label_G);
        add(label_B);
        add(label_Hex);
        add(label_RGB);
        add(colorfield);

        // Events
        scrollbar_Red.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { scrollbar_RedAdjustmentValueChanged(e); } });
        scrollbar_Green.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { scrollbar_GreenAdjustmentValueChanged(e); } });
        scrollbar_Blue.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { scrollbar_BlueAdjustmentValueChanged(e); } });
        textField_RGB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { textField_RGBactionPerformed(e); } });
        textField_Hex.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { textField_HexactionPerformed(e); } });

        //initial values, clamped to 0..255; one that is not a number leaves the rest to rgb and hex
        try {
            // Example: red=300 gives 255 and red=-4 gives 0; if red fails to parse, green and blue
            // are not read and stay at 0.
            r = Math.max(0, Math.min(255, Integer.parseInt(getParameter("red", "0"))));
            g = Math.max(0, Math.min(255, Integer.parseInt(getParameter("green", "0"))));
            b = Math.max(0, Math.min(255, Integer.parseInt(getParameter("blue", "0"))));
        } catch(NumberFormatException e) { e.printStackTrace(); }

        //initial RGB values
        String rgb = getParameter("rgb", null);
        // The rgb and hex parameters are applied after the single values, so each overrides what
        // came before, and hex, applied last, wins when both are given; a refused string leaves
        // the earlier values.
        if(rgb != null) parseRGBString(rgb);
        
        //initial Hex value
        String hex = getParameter("hex", null);
        if(hex != null) parseHexString(hex);
    }
    
    //paint the applet
    public void paint(Graphics g) {
        // Setting a scrollbar value from code raises no adjustment event, so paint does not loop
        // back into the scrollbar handlers.
        scrollbar_Red.setValue(r);
	scrollbar_Green.setValue(this.g);
	scrollbar_Blue.setValue(this.b);
	textField_RGB.setText(new StringBuffer(String.valueOf(this.r)).append(",").append(this.g).append(",").append(this.b).toString());
	// Each byte below 16 gets a leading zero so the code always has six digits; for example r=10,
	// g=255, b=0 gives "0AFF00".
	textField_Hex.setText(new StringBuffer(this.r < 16 ? "0" : "").append(Integer.toHexString(this.r)).append(this.g < 16 ? "0" : "").append(Integer.toHexString(this.g)).append(this.b < 16 ? "0" : "").append(Integer.toHexString(this.b)).toString().toUpperCase());
	colorfield.setBackground(new Color(this.r, this.g, this.b));
    }
    
    //get Applet information
    public String getAppletInfo() {
        return "Color Display, by Alex Sample";
    }
    //get parameter info
    public String[][] getParameterInfo() {
        return param_info;
    }
    
    //start standalone: parameters come from system properties, closing the window ends the program
    public static void main(String[] args) {
        LanvaVel_2 applet = new LanvaVel_2();
        applet.isStandalone = true;
        Frame frame = new Frame("LanvaVel_2");
        frame.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) { System.exit(0); } });
        frame.add(applet);
        // No applet viewer drives the life cycle here, so main calls init and start itself after
        // adding the applet to the frame, and before pack sizes the frame.
        applet.init();
        applet.start();
        frame.pack();
        frame.setVisible(true);
    }
    
    //scrollbar events
    public void scrollbar_RedAdjustmentValueChanged(AdjustmentEvent e) { r = scrollbar_Red.getValue(); repaint(); }
    /**
     * Each scrollbar handler stores its value into one channel and repaints, and the repaint also
     * rewrites both text fields to match.
     */
    public void scrollbar_GreenAdjustmentValueChanged(AdjustmentEvent e) { g = scrollbar_Green.getValue(); repaint(); }
    public void scrollbar_BlueAdjustmentValueChanged(AdjustmentEvent e) { b = scrollbar_Blue.getValue(); repaint(); }

    //textfield events
    public void textField_RGBactionPerformed(ActionEvent e) { String rgb = ((TextField) e.getSource()).getText(); if(rgb == null) return; if(parseRGBString(rgb)) repaint(); }
    public void textField_HexactionPerformed(ActionEvent e) { String hex = ((TextField) e.getSource()).getText();if(hex == null) return; if(parseHexString(hex)) repaint(); }
       //parse "r,g,b" and clamp each value to 0..255
        public boolean parseRGBString(String rgb) {
	    try {
	        // Tokens are split on commas alone, so a space next to a number makes parseInt throw
	        // and the entry is refused; any token after the third is ignored.
	        StringTokenizer strt = new StringTokenizer(rgb, ",");
	        // All three are parsed before any is stored, so a refused text leaves the color.
	        int red = Integer.parseInt(strt.nextToken());
	        int green = Integer.parseInt(strt.nextToken());
	        int blue = Integer.parseInt(strt.nextToken());
	        r = red; g = green; b = blue;
	        // Out-of-range values are clamped after parsing rather than refused; for example
	        // "300,-5,12" stores 255, 0 and 12.
	        if(r < 0) r = 0; if(r > 255) r = 255;
	        if(g < 0) g = 0; if(g > 255) g = 255;
	        if(b < 0) b = 0; if(b > 255) b = 255;
	    } catch(NoSuchElementException e) { return false; }
	    catch(NumberFormatException e) { return false; }
	    return true;
        }
        
        //parse a hex color code into its red, green and blue bytes
        public boolean parseHexString(String hex) {
	    long val = 0;
	    try {
	        // Only codes that fit the int range parse, so longer or non-hex text returns false
	        // with the color untouched.
	        val = Integer.parseInt(hex, 16);
	    } catch(NumberFormatException e) { return false; }
            // The masks take the low 24 bits as three bytes, red highest; for example "FF8000"
            // gives r=255, g=128, b=0, and any digits above the sixth are dropped.
            r = (int) ((val & 0xff0000L) >> 16);
            g = (int) ((val & 0x00ff00L) >> 8);
            b = (int) (val & 0x0000ffL);
	    return true;
        }
}
