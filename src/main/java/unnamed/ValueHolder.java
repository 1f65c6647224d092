package unnamed;

/**
 * Interface for objects that can hold and manage values.
 * This interface defines methods for setting and getting values,
 * and for registering a change listener.
 */
public interface ValueHolder
{
	/**
	 * Sets a value with an optional change flag.
	 * This method is used to update the stored value.
	 *
	 * @param value The value to store
	 * @param changed Flag indicating if the value has changed
	 */
	public void setValue(Display value, boolean changed);

	/**
	 * Sets the listener that will be notified of value changes.
	 *
	 * @param listener The listener to notify of changes
	 */
	public void setListener(ValueListener listener);
	
	/**
	 * Gets the current stored value.
	 *
	 * @return The stored value
	 */
	public Display getValue();
}
