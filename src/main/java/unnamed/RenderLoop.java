package unnamed;

/**
 * Runnable that executes the render loop for the Genius application.
 * This class is responsible for controlling the frame rate and rendering.
 * It runs in a separate thread and continuously updates and repaints the
 * canvas while the canvas is running.
 */
final class RenderLoop
	implements Runnable
{
	/** Reference to the canvas being rendered */
	private final AnimatedCanvas target;
	
	/**
	 * Constructor for the RenderLoop class.
	 *
	 * @param canvas	The canvas to render
	 */
	RenderLoop(AnimatedCanvas canvas)
	{
		target = canvas;
	}

	/**
	 * Implementation of the Runnable interface for the render loop.
	 * The loop exits when the canvas's running flag is false.
	 * It measures the time taken for each frame and sleeps
	 * for the remaining part of the canvas's frame delay.
	 */
	public final void run()
	{
		// running is checked once per frame, so clearing it ends the loop after the current frame.
		while (target.running)
		{
			long lastTime = System.currentTimeMillis();
			target.onTick();
			AnimatedCanvas.requestRepaint();
			// serviceRepaints blocks until the pending repaint has been painted, so the measured
			// frame time includes painting.
			Transition.canvas.serviceRepaints();
			long currentTime = System.currentTimeMillis();
			long elapsed = currentTime - lastTime;
			// A frame that took longer than frameDelay is not followed by any sleep. For example,
			// with frameDelay 50 and a 20 ms frame the thread sleeps 30 ms.
			if (elapsed < target.frameDelay)
			{
				try { Thread.sleep(target.frameDelay - elapsed); } catch (Exception ex) { }
			}
		}
	}
}
