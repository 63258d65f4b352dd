// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(message); this.value = value; }
    protected abstract void updateMessage();
    protected abstract void applyValue();

    /**
     * Here applyValue runs even when the value is unchanged, whereas Minecraft skips it in that
     * case.
     */
    public void setValue(double value) { this.value = Math.max(0, Math.min(1, value)); applyValue(); updateMessage(); }
}
