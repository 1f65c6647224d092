package unnamed;

/**
 * The interface implemented by classes that receive the commands of a screen.
 */
public interface CommandListener
{
	/**
	 * @param label the command invoked.
	 * @param screen the screen on which this command is invoked.
	 */
	public void onCommand(Label label, Screen screen);
}
