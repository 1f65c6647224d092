package unnamed;

/**
 * Helper class to forward command callbacks to the given form.
 */
public class ForwardingListener implements CommandListener
{
    private Form screen;

    /**
     * Keeps the listener from being created without a form to forward to.
     */
    @SuppressWarnings("unused")
    private ForwardingListener()
    {
    }

    ForwardingListener(Form screen)
    {
        this.screen = screen;
    }

    /**
     * Forwards every command to the form, whichever displayable it came from.
     */
    public final void onCommand(Label action, Screen dialog)
    {
        this.screen.handleCommand(action);
    }
}
