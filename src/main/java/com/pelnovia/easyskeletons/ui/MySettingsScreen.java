/*
 * Non-pausing settings screen with a slider and a mode button that write into EasySkeletonsConfig
 * and save it on every change, plus a Done button. init places the widgets from the current width
 * and height. Done passes previous, which starts as null, to setScreen.
 */
package com.pelnovia.easyskeletons.ui;

import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MySettingsScreen extends Screen
{
    public Screen previous = null;

    public MySettingsScreen()
    {
        super(Component.literal("My Mod Settings"));
    }

    @Override
    public boolean isPauseScreen()
    {
        return false;
    }

    @Override
    protected void init()
    {
        // All widgets are 200 wide, so x = centerX - 100 centres them; Done sits at the bottom
        // edge instead of following yStart.
        int centerX = this.width / 2;
        int yStart = this.height / 4;

        addRenderableWidget(new PercentageSlider(
                centerX - 100, yStart, 200, 20
        ));

        // Each option is labelled with its enum constant name, and every click stores and saves
        // the new value at once.
        addRenderableWidget(
                CycleButton.<SkeletonOptions>builder(mode -> Component.literal(mode.toString()))
                        .withValues(SkeletonOptions.values())
                        .withInitialValue(EasySkeletonsConfig.SKELETON_MODE.get())
                        .create(centerX - 100, yStart + 20, 200, 20, Component.literal("Mode"),
                                (button, value) -> {
                                    EasySkeletonsConfig.SKELETON_MODE.set(value);
                                    EasySkeletonsConfig.SERVER.save();
                                }));

        addRenderableWidget(Button.builder(Component.literal("Done"), btn -> minecraft.setScreen(previous))
                .bounds(centerX - 100, height - 20, 200, 20)
                .build());
    }

    private static class PercentageSlider extends AbstractSliderButton
    {
        public PercentageSlider(int x, int y, int width, int height)
        {
            // The slider's 0..1 value maps to a config percentage of 0..200, so a stored 50 starts
            // the slider at 0.25.
            super(x, y, width, height, Component.literal("Difficulty"), EasySkeletonsConfig.PERCENTAGE.get() / 200.0);
            updateMessage();
        }

        @Override
        protected void updateMessage()
        {
            // The cast truncates: a value of 0.3333 shows 66, not 67.
            int pct = (int) (this.value * 200.0);
            this.setMessage(Component.literal("Percentage: " + pct + "%"));
        }

        @Override
        protected void applyValue()
        {
            // Same mapping and truncation as updateMessage, so the saved number matches the label.
            EasySkeletonsConfig.PERCENTAGE.set((int) (this.value * 200.0));
            EasySkeletonsConfig.SERVER.save();
        }
    }
}
