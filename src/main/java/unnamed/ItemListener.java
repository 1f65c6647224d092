package unnamed;

/**
 * The interface implemented by classes that wish to listen for events on an
 * {@link Item}. 
 */
public interface ItemListener 
{
    /**
     * @param action the command invoked.
     * @param item the item on which this command is invoked.
     */
    public void onSelect(Label action, StyleRequest item);
}
