package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The one canvas of the application and the manager of what it shows. It forwards painting, keys
 * and pointer events to the current screen, and ticks a shown Form on a timer.
 */
public final class Transition
	extends Canvas
	implements Runnable
{
	/** Milliseconds between two ticks of a shown form */
	private static final int TICK_DELAY = 50;
	
	/** The canvas, once getInstance created it */
	public static Transition canvas;
	
	/** The display the canvas is shown on */
	private final Display display;
	
	/** The shown screen */
	private Screen screen;
	
	/** What the current tick changed */
	private final TimeEvent event = new TimeEvent();
	
	private Transition(Display display)
	{
		this.display = display;
		setFullScreenMode(true);
		StyleRegistry.display = this;
		new Timer().schedule(new TimerTask()
		{
			public void run()
			{
				Transition.this.display.callSerially(Transition.this);
			}
		}, TICK_DELAY, TICK_DELAY);
	}
	
	/**
	 * Returns the canvas, creating it on first use, and makes it current on the MIDlet's display.
	 */
	public static Transition getInstance(MIDlet midlet)
	{
		Display display = Display.getDisplay(midlet);
		if (canvas == null) canvas = new Transition(display);
		display.setCurrent(canvas);
		return canvas;
	}
	
	/**
	 * Returns the width of the canvas, 0 before it exists.
	 */
	public static int getScreenWidth()
	{
		return canvas == null ? 0 : canvas.getWidth();
	}
	
	/**
	 * Shows the screen. Its onShow runs while current() still returns the screen shown before.
	 */
	public void show(Screen next)
	{
		Screen previous = screen;
		if (previous != null && previous != next) previous.onHide();
		next.onShow();
		screen = next;
		setFullScreenMode(next.fullScreen);
		repaint();
	}
	
	/**
	 * Returns the shown screen.
	 */
	public Screen current()
	{
		return screen;
	}
	
	/**
	 * One tick of the shown form, run on the display's thread.
	 */
	public void run()
	{
		if (screen instanceof Form)
		{
			event.changed = false;
			((Form) screen).onTick(System.currentTimeMillis(), event);
			if (event.changed) repaint();
		}
	}
	
	protected void paint(Graphics g)
	{
		if (screen != null) screen.paint(g);
	}
	
	protected void keyPressed(int keyCode)
	{
		if (screen != null) screen.keyPressed(keyCode);
	}
	
	protected void keyReleased(int keyCode)
	{
		if (screen != null) screen.keyReleased(keyCode);
	}
	
	protected void pointerPressed(int x, int y)
	{
		if (screen != null) screen.pointerPressed(x, y);
	}
	
	protected void pointerDragged(int x, int y)
	{
		if (screen != null) screen.pointerDragged(x, y);
	}
	
	protected void pointerReleased(int x, int y)
	{
		if (screen != null) screen.pointerReleased(x, y);
	}
}
