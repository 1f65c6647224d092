package unnamed;

/**
 * Interface for host objects that provide core functionality for applications.
 * This interface defines the methods that host objects must implement
 * to support canvas management, menus and deferred tasks.
 */
public interface Host
{
	/**
	 * Maps the given value to an index.
	 *
	 * @param function The value to map
	 * @return The resulting index
	 */
	public int getIndex(int function);
	
	/**
	 * Sets the canvas for the host.
	 *
	 * @param canvas The Transition object to use as the current canvas
	 */
	public void setCanvas(Transition canvas);
	
	/**
	 * Sets the menu for the host.
	 *
	 * @param menu The Screen object to display as the menu
	 */
	public void setMenu(Screen menu);
	
	/**
	 * Runs the given task later.
	 *
	 * @param task The Runnable task to execute
	 */
	public void invokeLater(Runnable task);
}
