package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Interactive component that provides a selection between one or more values.
 */
public final class ChoiceGroup extends ItemContainer implements ItemListener {

    /**
     * Selection mode 1 or 4 is single choice, 2 is multiSelect and 3 is keepOpen; any other value
     * throws.
     */
    private int selectedIndex = -1;
    private boolean multiSelect;
    private int choiceType;
    private boolean keepOpen;
    private Label defaultIcon;
    private ItemListener changeListener;
    private boolean pressPending;
    /**
     * These labels are shared by every group; refreshLabels replaces them when the string table
     * text changes.
     */
    private static Label checkedLabel = new Label(StringTable.get(48), 8, 9);
    private static Label uncheckedLabel = new Label(StringTable.get(54), 8, 9);

    /**
     * Creates a new instance of `ChoiceGroup`.
     */
    public ChoiceGroup(String title, int selectMode, ChoiceItem[] choices, Style style, boolean focusable) {
        super(title, false, style, -1);
        if (selectMode == 1 || selectMode == 4) {
            // Supported modes; nothing else required
        } else if (selectMode == 2) {
            multiSelect = true;
        } else if (selectMode == 3) {
            keepOpen = true;
            requestLayout(true);
        } else {
            throw new IllegalArgumentException();
        }

        choiceType = selectMode;
        if (choices != null) {
            for (int ix = 0; ix < choices.length; ix++) {
                appendItem(choices[ix]);
            }
        }
    }

    /**
     * Creates an array of `ChoiceItem`.
     */
    protected static ChoiceItem[] createItems(String[] labels, Image[] images, int selectMode, Style style) {
        if (images != null && images.length != labels.length) {
            throw new IllegalArgumentException();
        }

        ChoiceItem[] items = new ChoiceItem[labels.length];
        for (int ix = 0; ix < labels.length; ix++) {
            Image image = null;
            if (images != null) {
                image = images[ix];
            }
            items[ix] = new ChoiceItem(labels[ix], image, selectMode, style);
        }

        return items;
    }

    /**
     * Returns the new item's index, which is size - 1 after the add. In mode 1 a preselected item
     * takes the selection from the previous one, so at most one item stays selected.
     */
    public final int appendItem(ChoiceItem choice) {
        add(choice);
        int itemIndex = items.size - 1;

        // Check the selection state
        if (choiceType == 1 && choice.selected) {
            if (selectedIndex != -1) {
                ((ChoiceItem) getItem(selectedIndex)).setSelected(false);
            }

            selectedIndex = itemIndex;
        }

        // Set the label
        if (multiSelect) {
            setItemChecked(choice, choice.selected);

            // Route the item's commands to this group
            choice.attach(this);
        }
        return itemIndex;
    }

    /**
     * Returns -1 for multi-select or an empty group. keepOpen groups report the focused item when
     * one is focused.
     */
    public final int getSelectedIndex() {
        ItemList list;
        if (multiSelect || (list = items).size == 0) {
            return -1;
        } else if (keepOpen && focusedIndex != -1) {
            return focusedIndex;
        } else {
            return selectedIndex;
        }
    }

    /**
     * In multi-select this checks or unchecks the item. Otherwise selected=false is ignored, and
     * an itemIndex of -1 only clears the current selection. notifyChanged runs after every
     * accepted change.
     */
    public final void setSelectedIndex(int itemIndex, boolean selected) {
        if (multiSelect) {
            setItemChecked((ChoiceItem) items.get(itemIndex), selected);
        } else if (selected) {
            // Select the current item
            if (selectedIndex != -1) {
                ((ChoiceItem) items.get(selectedIndex)).setSelected(false);
            }

            selectedIndex = itemIndex;
            if (itemIndex != -1) {
                ChoiceItem item;
                (item = (ChoiceItem) items.get(itemIndex)).setSelected(true);
                // While shown, this scrolls now when the layout is current, or else requests layout
                // and leaves the scroll to pendingIndex.
                if (shown) {
                    if (!needsLayout()) {
                        scrollTo(itemIndex, item, 0, true);
                    } else {
                        requestLayout(true);
                        pendingIndex = itemIndex;
                    }
                }
            }
        } else {
            // Can't deselect an item if not multi-select
            return;
        }

        if (needsLayout()) {
            setLayoutDirty(false);
            relayout();
        }

        notifyChanged(null);
    }

    // Returns the current type name
    protected final String getTypeName() {
        return "choicegroup";
    }

    protected final boolean handleKeyPress(int keyCode, int gameAction) {
        ItemList list = items;
        // An empty group hands all input to the container.
        if (list.size == 0) {
            return super.handleKeyPress(keyCode, gameAction);
        }

        boolean inBounds = getPanel().isInside(keyCode, gameAction);
        boolean handled;
        if (!(handled = super.handleKeyPress(keyCode, gameAction))) {
            ChoiceItem choiceItem = (ChoiceItem) focused;

            if (inBounds && choiceItem != null) {
                choiceItem.activate();
                handled = true;
            } else if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9 && (keyCode -= Canvas.KEY_NUM1) < (list = items).size)
            // On keyboards, the values '1'..'9' short-cut to items 0..8.
            {
                // keyCode is reused as the index after subtracting KEY_NUM1; '3' gives index 2,
                // and only if below size.
                int itemIndex;
                ChoiceItem item;
                if ((item = (ChoiceItem) items.get(itemIndex = keyCode)).x != 0) {
                    // Update the selected state
                    setSelectedIndex(itemIndex, true);
                    Form panel;
                    // keepOpen groups put the default label back on the panel: defaultIcon, or
                    // else Menu.defaultLabel.
                    if (keepOpen && (panel = getPanel()) != null) {
                        Label command;
                        if ((command = defaultIcon) == null) {
                            command = Menu.defaultLabel;
                        }
                        panel.setDefaultLabel(command);
                    }

                    commit();
                    handled = true;
                }
            }
        }
        return handled;
    }

    // Use this method to set the checkbox icon
    private void setItemChecked(ChoiceItem item, boolean selected) {
        // Update the selected state on multi-select item
        item.setSelected(selected);

        // Update the label
        if (multiSelect) {
            if (selected) {
                item.setSelectedLabel(checkedLabel);
                item.setUnselectedLabel(uncheckedLabel);
            } else {
                item.setSelectedLabel(uncheckedLabel);
                item.setUnselectedLabel(checkedLabel);
            }
        }
    }

    /**
     * A key release inside the panel is consumed here and never reaches the container, even when
     * nothing changed. Single choice only reselects if focus moved.
     */
    protected final boolean handleKeyRelease(int keyCode, int gameAction) {
        boolean inside;
        if (inside = getPanel().isInside(keyCode, gameAction)) {
            ChoiceItem choiceItem = (ChoiceItem) focused;
            boolean updated = false;

            if (choiceItem != null) {
                // Select the focused item
                if (multiSelect) {
                    setItemChecked(choiceItem, !choiceItem.selected);
                    updated = true;
                } else if (selectedIndex != focusedIndex) {
                    setSelectedIndex(focusedIndex, true);
                    updated = true;
                }

                if (choiceItem.pendingToggle) {
                    choiceItem.toggle();
                    Form panel;
                    if (keepOpen && (panel = getPanel()) != null) {
                        Label command;
                        if ((command = defaultIcon) == null) {
                            command = Menu.defaultLabel;
                        }
                        panel.setDefaultLabel(command);
                        updated = true;
                    }
                }
            }
            return updated;
        }

        return super.handleKeyRelease(keyCode, gameAction);
    }

    protected final boolean handlePointerPress(int x, int y) {
        int itemIndex = focusedIndex;
        boolean result = super.handlePointerPress(x, y);
        y -= contentTop;
        x -= contentLeft;

        ScrollBar scrollBar;
        if ((scrollBar = this.scrollBar) != null) {
            x -= scrollBar.getWidth();
        }

        // The press fires only if focus did not move with the press or the scroll bar is absent
        // or overlaid. pressPending lets the release complete it.
        if ((result || hitTest(x, y, focused)) && (itemIndex == focusedIndex || scrollBar == null || scrollBar.overlaid)) {
            // A pointer press on the focused item counts as FIRE; the release completes it
            pressPending = true;
            result |= handleKeyPress(0, Canvas.FIRE);
        }
        return result;
    }

    /**
     * After a long scroll the release goes to the container. After a pointer press
     * on the focused item, the release counts as a FIRE release on it.
     */
    protected final boolean handlePointerRelease(int x, int y) {
        // A drag of more than 20 pixels counts as a scroll; with dragStart 100 and an offset of
        // 125, the release goes to the container.
        if (scrolling && Math.abs(scrollOffset() - dragStart) > 20) {
            return super.handlePointerRelease(x, y);
        }

        if (pressPending) {
            boolean updated;
            pressPending = false;
            // A scroll-bar hit or press takes the release before the focused item can be tapped.
            if (!(updated = isScrollHit(y))) {
                ScrollBar scrollBar;
                if ((scrollBar = this.scrollBar) != null) {
                    updated = scrollBar.press(x, y - headerHeight);
                }

                int x1 = x;
                if (scrollBar != null) {
                    x1 -= scrollBar.getWidth();
                }

                if (!updated && hitTest(x1 - contentLeft, y - headerHeight - contentTop, focused)) {
                    updated = handleKeyRelease(0, Canvas.FIRE);
                }
            }

            if (updated) {
                return true;
            }
        }

        return super.handlePointerRelease(x, y);
    }

    // Set the default label item.
    public final void setDefaultIcon(Label icon) {
        if (choiceType == 2) {
            removeCommand(checkedLabel);
        } else {
            removeCommand(Menu.defaultLabel);
            if (defaultIcon != null) {
                removeCommand(defaultIcon);
            }
        }

        // Add the new command
        addCommand(icon);
        defaultIcon = icon;
        defaultCommand = icon;
        commandListener = this;
    }

    // Refreshes the selection labels.
    public final void refreshLabels(Style style, boolean callActived) {
        super.refreshLabels(style, callActived);

        if (choiceType == 2) {
            String string;
            // The strings are compared by reference, so a new Label is built whenever the table
            // returns a different String object.
            if ((string = StringTable.get(48)) != checkedLabel.getLabel()) {
                checkedLabel = new Label(string, 8, 9);
            }
            String string2;
            if ((string2 = StringTable.get(54)) != uncheckedLabel.getLabel()) {
                uncheckedLabel = new Label(string2, 8, 10);
            }
        } else if (choiceType == 1 && scrollBar == null) {
            String string;
            if ((string = StringTable.get(51)) != Menu.defaultLabel.getLabel()) {
                Menu.defaultLabel = new Label(string, 8, 3);
            }
            setDefaultIcon(Menu.defaultLabel);
        }

        commandListener = this;
        applyStyle(style, true);
    }

    public final void onSelect(Label cmd, StyleRequest item) {
        // Commands for items outside this group are ignored.
        if (item != this && !items.contains(item)) {
            return;
        }

        handleCommand(cmd);
    }

    /**
     * Handle a command.
     */
    protected final boolean handleCommand(Label cmd) {
        if (cmd != Menu.defaultLabel && cmd != checkedLabel && cmd != defaultIcon) {
            if (cmd == uncheckedLabel) {
                if (focusedIndex != -1) {
                    setSelectedIndex(focusedIndex, false);
                    return true;
                }
            } else if (changeListener != null && changeListener != this) {
                changeListener.onSelect(cmd, this);
                return true;
            }
        } else if (focusedIndex != -1) {
            setSelectedIndex(focusedIndex, true);
            // keepOpen groups return false after selecting.
            if (!keepOpen) {
                return true;
            }
            return false;
        }
        return super.handleCommand(cmd);
    }

    public final void setChangeListener(ItemListener change) {
        this.changeListener = change;
    }
}
