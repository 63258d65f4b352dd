/*
 * Modes the settings screen cycles through, labelled by constant name.
 */
package com.pelnovia.easyskeletons.ui;

public enum SkeletonOptions
{
    Off,
    Harmless,
    Vanilla,
    Adjustable;
}
