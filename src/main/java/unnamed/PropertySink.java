package unnamed;

/**
 * Interface for objects that can store property values.
 * This interface defines a method for storing a value under a specified key.
 */
public interface PropertySink
{
	/**
	 * Stores a value under the specified key.
	 *
	 * @param index The key to store the value under
	 * @param value The value to store
	 */
	public void put(String index, Object value);
}
