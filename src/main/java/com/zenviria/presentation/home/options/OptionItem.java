package com.zenviria.presentation.home.options;

import androidx.annotation.DrawableRes;

/**
 * One row of the More menu: its icon, its label and the action it stands for.
 */
public class OptionItem {

    private final int imageResource;
    private final String name;
    private final OptionType type;

    /**
     * All three are fixed at construction. Only type decides what the row does.
     */
    public OptionItem(@DrawableRes int imageResource, String name, OptionType type) {
        this.imageResource = imageResource;
        this.name = name;
        this.type = type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }

    public OptionType getType() {
        return type;
    }
}
