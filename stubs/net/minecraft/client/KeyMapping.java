// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private InputConstants.Key key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Key key, String category) { this.key = key; ALL.add(this); }
    public InputConstants.Key getKey() { return key; }
    public boolean isDown() { return down; }

    /**
     * Counts a click on each press here, whereas Minecraft's setDown only sets the down flag.
     */
    public void setDown(boolean down) { this.down = down; if (down) clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public static void releaseAll() { ALL.forEach(mapping -> mapping.down = false); }
}
