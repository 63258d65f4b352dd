/*
 * Holds one shared settings screen, created when this class loads.
 */
package com.pelnovia.easyskeletons.ui;

import net.minecraft.client.gui.screens.Screen;

public class Screens
{
    public static final Screen SETTINGS_SCREEN = new MySettingsScreen();
}
