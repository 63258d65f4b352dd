// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected int width, height;
    private Component title;
    private List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public List<AbstractWidget> children() { return children; }
    public boolean isPauseScreen() { return true; }
    protected void init() {}

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; this.width = width; this.height = height;
        children.clear();
        init();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
}
