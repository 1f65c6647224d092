package unnamed;

/**
 * A screen that animates itself in its own thread, driven by a RenderLoop.
 */
public abstract class AnimatedCanvas
	extends Screen
{
	/** The render loop runs while this is true */
	public boolean running;
	
	/** The render loop of the current show */
	protected RenderLoop runner;
	
	/** The thread running the render loop */
	protected Thread thread;
	
	/** Milliseconds between two frames */
	public long frameDelay = 50;
}
