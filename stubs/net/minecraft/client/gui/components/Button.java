// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) { super(message); this.onPress = onPress; }
    public static Builder builder(Component message, Consumer<Button> onPress) { return new Builder(message, onPress); }
    @Override public void onClick(double mouseX, double mouseY) { onPress.accept(this); }

    public static class Builder {
        private Button button;

        private Builder(Component message, Consumer<Button> onPress) { button = new Button(message, onPress); }
        /**
         * Position and size are dropped here, whereas Minecraft's builder sets them on the button.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
        public Button build() { return button; }
    }
}
