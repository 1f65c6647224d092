package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Base of everything the canvas shows. Transition forwards painting, keys and pointer events
 * to the screen it shows. The calls here also work before the canvas exists.
 */
public abstract class Screen
{
	/** Whether the canvas hides the device's own bars while this screen is shown */
	boolean fullScreen = true;
	
	/**
	 * Paints the screen.
	 */
	protected abstract void paint(Graphics graphics);
	
	/**
	 * Called by the canvas for a pressed key.
	 */
	public void keyPressed(int keyCode)
	{
		onKeyPress(keyCode);
	}
	
	/**
	 * Called by the canvas for a released key.
	 */
	public void keyReleased(int keyCode)
	{
	}
	
	public void pointerPressed(int x, int y)
	{
	}
	
	public void pointerDragged(int x, int y)
	{
	}
	
	public void pointerReleased(int x, int y)
	{
	}
	
	/**
	 * Hook for a pressed key.
	 */
	protected void onKeyPress(int keyCode)
	{
	}
	
	/**
	 * Hook for one animation step.
	 */
	protected void onTick()
	{
	}
	
	/**
	 * Called just before the screen is shown.
	 */
	protected void onShow()
	{
	}
	
	/**
	 * Called when another screen replaces this one.
	 */
	protected void onHide()
	{
	}
	
	public void setFullScreen(boolean fullScreen)
	{
		this.fullScreen = fullScreen;
		if (Transition.canvas != null && Transition.canvas.current() == this) Transition.canvas.setFullScreenMode(fullScreen);
	}
	
	/**
	 * Returns the height of the canvas, 0 before it exists.
	 */
	public int getViewHeight()
	{
		return Transition.canvas == null ? 0 : Transition.canvas.getHeight();
	}
	
	/**
	 * Asks the canvas to repaint the shown screen.
	 */
	public static void requestRepaint()
	{
		if (Transition.canvas != null) Transition.canvas.repaint();
	}
	
	/**
	 * Returns the game action of a key code, 0 when it has none.
	 */
	public int gameAction(int keyCode)
	{
		if (Transition.canvas == null) return 0;
		try { return Transition.canvas.getGameAction(keyCode); }
		catch (IllegalArgumentException e) { return 0; }
	}
}
