/*
 * Snapshots the previous screen and the destination screen into off-screen images, then animates
 * between them through the abstract update and paintFrame hooks that subclasses implement. start
 * must run first: it records the size, the host and the destination, renders both snapshots and
 * sets failed if either cannot be allocated. paint draws a frame and schedules run on the host's
 * animator. run then either requests another repaint or clears every reference and asks the host
 * to show the destination. Input that arrives while the transition is showing goes to the
 * destination, and its snapshot is redrawn so the effect of that input stays visible. With layered
 * set, a page whose style enables option 0x74 is snapshotted as a cropped region around its
 * container.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Visual transition between screens.
 */
public abstract class ScreenTransition extends Component implements Runnable {
    // Host that shows the destination when the transition ends
    private Transition host;

    // Snapshots of the previous and the next screen
    protected Image frontImage;
    private int[] spareBuffer;
    protected Image backImage;
    /**
     * When non-null, drawInto copies the redrawn image into it, width pixels per row.
     */
    private int[] rgbBuffer;

    // Screen dimensions
    protected int width;
    /**
     * Sets the full-screen snapshot size and the number of rows that drawInto copies.
     */
    private int height;

    // Transition state
    protected Component target; // destination as component
    /**
     * Holds the same object as target, kept as a Screen so run can pass it to host.show.
     * renderSnapshot compares against it to tell which side it is painting.
     */
    protected Screen source; // destination
    /**
     * Selects fastSteps when true and slowSteps when false in interpolate.
     */
    protected boolean animate; // enable animated timing
    /**
     * Translations of the layered snapshots: offsetX/offsetY belong to the destination and
     * firstOffsetX/firstOffsetY to the previous screen. All four are zero for a full-screen paint.
     */
    protected int offsetX;
    protected int offsetY;
    protected int firstOffsetX;
    protected int firstOffsetY;
    /**
     * When false, every snapshot is a plain full-screen paint and no overlay is merged.
     */
    protected boolean layered;
    /**
     * Set when a snapshot cannot be allocated or when cancel is called. Either way run ends
     * without showing the destination.
     */
    protected boolean failed = false;

    // Speed parameters (ms and steps)
    private long durationMs = 400;
    /**
     * Recorded in start. run subtracts it from the current time to get the elapsed time it passes
     * to update.
     */
    private long startTime;
    private int fastSteps = 4;
    private int slowSteps = 5;

    public ScreenTransition() {
        invalidate(true);
    }

    /**
     * Must be called before any frame is painted. The destination is stored in source before the
     * snapshots are rendered, because renderSnapshot uses source to decide which panel and which
     * offsets apply.
     */
    protected final void start(Style display, Transition host, int width, int height, Screen previous, Screen source, boolean animate) {
        failed = false;
        this.width = width;
        this.height = height;
        this.host = host;
        target = (Component) source;
        this.source = source;

        NamedItem fromPanel;
        NamedItem toPanel;

        // A screen that is not a NamedItem gets a null panel, which turns off all layered handling
        // for that side.
        if (previous instanceof NamedItem) {
            fromPanel = (NamedItem) previous;
        } else {
            fromPanel = null;
        }

        if (source instanceof NamedItem) {
            toPanel = (NamedItem) source;
        } else {
            toPanel = null;
        }

        // Render both sides into off-screen buffers
        Image fromImage = renderSnapshot(previous, toPanel, fromPanel, width, height);
        // At this point backImage is null after a completed run, so this first snapshot of the
        // destination resets it before painting.
        Image toImage = renderSnapshot(source, toPanel, fromPanel, width, height);

        if (fromImage != null && toImage != null) {
            // Optional overlay handling for 'layered' pages
            if (layered) {
                Boolean flag;
                if ((fromPanel != null) && (toPanel != null)
                        && (toPanel.container != null) && (toPanel.style != null)
                        && ((flag = toPanel.style.isEnabled(0x74)) != null)
                        && flag.booleanValue()) {
                    // A layered destination has its overlay and content painted onto the outgoing
                    // snapshot, so the old image already shows the new page on top.
                    Graphics g1 = fromImage.getGraphics();
                    if (toPanel.overlay != null) {
                        Drawable overlay = toPanel.overlay;
                        overlay.draw(0, 0, width, height, g1);
                    }
                    toPanel.paintContent(g1);
                }

                if ((fromPanel != null) && (toPanel != null)
                        && (fromPanel.container != null) && (fromPanel.style != null)
                        && ((flag = fromPanel.style.isEnabled(0x74)) != null)
                        && flag.booleanValue()) {
                    Graphics g2 = toImage.getGraphics();
                    if (fromPanel.overlay != null) {
                        // A layered previous page has its overlay drawn onto the destination
                        // snapshot, down to toPanel.top + toPanel.height.
                        fromPanel.overlay.draw(0, 0, width, toPanel.top + toPanel.height, g2);
                    }
                }
            }

            // Commit snapshots and start timing
            this.frontImage = fromImage;
            this.backImage = toImage;
            this.animate = animate;
            // The clock starts before update(0, durationMs), so the first frame reflects an
            // elapsed time of zero.
            this.startTime = System.currentTimeMillis();
            update(0, durationMs);
        } else {
            failed = true;
        }
    }

    /**
     * Creates an off-screen snapshot of a screen. Handles special layered
     * rendering rules for {@link NamedItem} based screens.
     */
    private Image renderSnapshot(Screen screen, NamedItem toPanel, NamedItem fromPanel, int width, int height) {
        try {
            int topOffset;
            int leftOffset;
            boolean layeredEffective = false;

            // The previous screen is painted in its current state. The destination is reset()
            // before its first snapshot; a snapshot redrawn after input keeps what the input did.
            boolean isSecond = (screen != source); // the previous screen is rendered from its own panel
            // The previous screen takes fromPanel and the destination takes toPanel. Whichever
            // applies also decides which pair of offset fields is written.
            NamedItem panel = isSecond ? fromPanel : toPanel;

            // The reset happens only while backImage is null. Snapshots redrawn from drawInto come
            // after backImage is set, so they skip it.
            if (!isSecond && backImage == null && (screen instanceof Component)) {
                ((Component) screen).reset();
            }

            topOffset = 0;
            leftOffset = 0;
            Boolean flag;
            // The crop size is derived as follows. With a container width of 200, panel height
            // 300, container height 250, margins 4/4 left/right and 6/6 top/bottom, and a focused
            // item of height 20 and width 180: width is 208, height is 250+12+20 = 282, topOffset
            // is 4 (margins.left) and leftOffset is 6+20 = 26.
            if (layered && panel != null && (panel.container != null) && (panel.style != null)
                    && ((flag = panel.style.isEnabled(0x74)) != null)
                    && (layeredEffective = flag.booleanValue())) {
                int contentHeight;
                int contentWidth;
                contentWidth = panel.container.width;
                contentHeight = Math.min(panel.height, ((ItemContainer) panel.container).height);

                // Add margins
                Theme margins = panel.margins;
                if (margins != null) {
                    contentWidth += margins.left + margins.right;
                    contentHeight += margins.top + margins.bottom;
                    topOffset = margins.left;
                    leftOffset = margins.top;
                }

                // Add height for active/focused item, if any
                StyleRequest focused;
                if ((focused = panel.focusedItem()) != null) {
                    contentHeight += focused.height;
                    leftOffset += focused.height;
                    if (focused.width > contentWidth) {
                        contentWidth = focused.width;
                    }
                }
                // The width and height parameters are overwritten, so the image below is created
                // at the cropped size, not the screen size.
                width = contentWidth;
                height = contentHeight;
            }

            // Create image and graphics
            Image image;
            Graphics graphics;
            // An OutOfMemoryError from here or from painting is caught at the end and turned into
            // a null result.
            image = Image.createImage(width, height);
            graphics = image.getGraphics();
            graphics.setClip(0, 0, width, height);

            // Render the screen into the buffer
            if (screen instanceof Component) {
                if (layeredEffective) {
                    // Translate graphics so that panel's position maps to buffer top-left
                    graphics.translate(-(panel.container.y - topOffset),
                            -(panel.container.scrollY - leftOffset));

                    // Paint base and overlay
                    panel.paintBase(graphics);
                    panel.paintOverlay(graphics);

                    // The translation is stored negated so a subclass can place the cropped
                    // snapshot back where the container sits.
                    if (isSecond) {
                        this.firstOffsetX = -graphics.getTranslateX();
                        this.firstOffsetY = -graphics.getTranslateY();
                    } else {
                        this.offsetX = -graphics.getTranslateX();
                        this.offsetY = -graphics.getTranslateY();
                    }

                    // Reset translation for buffer and draw container clipped
                    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
                    // The translation is undone by translating by its own negative, which returns
                    // it to zero before the container is drawn at the offsets.
                    panel.container.drawClipped(topOffset, leftOffset, topOffset, width, graphics);
                } else {
                    if (isSecond) {
                        this.firstOffsetX = 0;
                        this.firstOffsetY = 0;
                    } else {
                        this.offsetX = 0;
                        this.offsetY = 0;
                    }
                    ((Component) screen).paint(graphics);
                }
            }
            return image;
        } catch (OutOfMemoryError error) {
            // A null result makes start set failed. In drawInto it replaces backImage, after which
            // paint draws nothing.
            return null;
        }
    }

    /**
     * Interpolates between start and end for the elapsed time; the step count
     * depends on whether the transition is animated.
     */
    protected final int interpolate(int start, int end, long elapsed, long total) {
        int steps;
        if (animate) {
            steps = fastSteps;
        } else {
            steps = slowSteps;
        }
        // For example, animate chooses 4 steps and a non-animated transition chooses 5; the
        // stepping itself is done by Effect.interpolate.
        return Effect.interpolate(start, end, elapsed, total, steps);
    }

    // Template methods implemented by concrete transitions
    protected abstract boolean update(long elapsed, long durationMs);

    protected abstract void paintFrame(Graphics graphics);

    // Canvas-facing entry points
    public final void paint(Graphics graphics) {
        try {
            // Nothing is drawn or scheduled until start has stored a snapshot. Each painted frame
            // schedules run once, so the animation advances only as long as painting continues.
            if (backImage != null) {
                paintFrame(graphics);
                this.host.animator.schedule((Runnable) this);
            }
        } catch (Throwable throwable) {
        }
    }

    // Input forwarding while transition is showing
    public final boolean pointerPressed(int x, int y) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        if (target != null) {
            // The destination handles the event first, and then its snapshot is redrawn so the
            // change shows in the transition. After run clears target, input is dropped and false
            // is returned.
            handled = target.pointerPressed(x, y);
            drawInto(target, image, rgbBuffer);
        }
        return handled;
    }

    public final boolean pointerDragged(int x, int y) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        if (target != null) {
            handled = target.pointerDragged(x, y);
            drawInto(target, image, this.rgbBuffer);
        }
        return handled;
    }

    public final boolean pointerReleased(int x, int y) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        if (target != null) {
            handled = target.pointerReleased(x, y);
            drawInto(target, image, this.rgbBuffer);
        }
        return handled;
    }

    public final void reset() {
        invalidate(true);
    }

    public final void onEnter() {
    }

    public final void onSizeChanged(int newWidth, int newHeight) {
    }

    public final boolean keyPressed(int keyCode) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        // An exception from the target or from the redraw is discarded, and the method returns
        // whatever handled held at that moment.
        try {
            if (target != null) {
                handled = target.keyPressed(keyCode);
                drawInto(target, image, this.rgbBuffer);
            }
        } catch (Exception exception) {
        }
        return handled;
    }

    public final boolean keyReleased(int keyCode) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        try {
            if (target != null) {
                handled = target.keyReleased(keyCode);
                drawInto(target, image, this.rgbBuffer);
            }
        } catch (Exception exception) {
        }
        return handled;
    }

    public final boolean keyHeld(int keyCode) {
        boolean handled = false;
        Component target = this.target;
        Image image = this.backImage;
        try {
            if (target != null) {
                handled = target.keyHeld(keyCode);
                drawInto(target, image, this.rgbBuffer);
            }
        } catch (Exception exception) {
        }
        return handled;
    }

    /**
     * Renders input interactions back into the blending buffers (for
     * live updates).
     */
    private void drawInto(Component component, Image image, int[] pixels) {
        boolean skipPaint = false;
        NamedItem panel;
        Boolean flag;
        // A layered NamedItem is fully re-rendered as the destination snapshot, which replaces
        // backImage, and the image argument is left unpainted. Any other component paints directly
        // over the passed image.
        if (layered && ((component instanceof NamedItem)
                && ((panel = (NamedItem) component).style != null)
                && ((flag = panel.style.isEnabled(0x74)) != null)
                && flag.booleanValue())) {
            backImage = renderSnapshot(component, panel, null, width, height);
            skipPaint = true;
        }
        if (!skipPaint) {
            component.paint(image.getGraphics());
        }
        if (pixels != null) {
            // Copies width by height pixels into the buffer, with a scan length of width.
            image.getRGB(pixels, 0, width, 0, 0, width, height);
        }
    }

    public final void cancel() {
        // Only the flag is set here. The next run still calls update once, then clears everything
        // and does not show the destination.
        failed = true;
    }

    /**
     * Coroutine-style driver; advances the frame until the transition is done.
     * When complete, it clears references and notifies the host unless canceled.
     */
    public void run() {
        try {
            long elapsed = System.currentTimeMillis() - startTime;
            // update is called before failed is checked, so a cancelled transition still gets one
            // more update call before it ends.
            if (target == null
                    || !update(elapsed, durationMs)
                    || failed) {
                frontImage = null;
                spareBuffer = null;
                backImage = null;
                rgbBuffer = null;
                target = null;
                // host and source are read into locals before the fields are cleared, so show runs
                // after the transition has dropped its own references.
                Transition navigator = host;
                this.host = null;
                Screen screen = source;
                source = null;
                System.gc();
                if (navigator != null && !failed && screen != null) {
                    navigator.show(screen, false, null);
                    return;
                }
                return;
            }
            // While the transition is still running, the repaint leads to paint, which draws the
            // next frame and schedules run again.
            requestRepaint();
        } // try
        catch (Exception ex) {
            // After an exception the transition ends as above: the destination is shown once,
            // unless the transition was cancelled or failed.
            Transition navigator = this.host;
            Screen screen = this.source;
            frontImage = null;
            spareBuffer = null;
            backImage = null;
            rgbBuffer = null;
            target = null;
            this.host = null;
            source = null;
            if (navigator != null && !failed && screen != null) {
                navigator.show(screen, false, null);
            }
        } // catch
    }
}
