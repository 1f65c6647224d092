package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A round rectangle background.
 */
public final class RoundRectPainter extends Drawable {

    private int color;
    private int cornerWidth;
    private int cornerHeight;

    /**
     * Creates a new instance of `RoundRectPainter`.
     */
    public RoundRectPainter() {
    }

    /**
     * Creates a new instance of `RoundRectPainter`.
     */
    public RoundRectPainter(int color, int cornerWidth, int cornerHeight) {
        this.color = color;
        // Both values are passed to fillRoundRect as the corner arc sizes.
        this.cornerWidth = cornerWidth;
        this.cornerHeight = cornerHeight;
    }

    /**
     * The no-argument constructor leaves color and arcs at 0, giving a square-cornered fill in
     * color 0.
     */
    public final void draw(int x, int y, int width, int height, Graphics g) {
        // Draw it with the current color
        g.setColor(this.color);
        g.fillRoundRect(x, y, width, height, this.cornerWidth, this.cornerHeight);
    }

    // This drawable has no state
    public final void onHide() {
    }
}
