package unnamed;

/**
 * A style value without parameters; layout and painting do not read it.
 */
public final class Icon
{
}
