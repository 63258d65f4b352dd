// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.*;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private Builder<T> builder;
    private Component name;
    private BiConsumer<CycleButton<T>, T> onValueChange;
    private T value;

    private CycleButton(Builder<T> builder, Component name, BiConsumer<CycleButton<T>, T> onValueChange) {
        super(name);
        this.builder = builder; this.name = name; this.onValueChange = onValueChange;
        setValue(builder.initialValue);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueStringifier) { return new Builder<>(valueStringifier); }

    private void setValue(T value) {
        this.value = value;
        setMessage(Component.literal(name.getString() + ": " + builder.valueStringifier.apply(value).getString()));
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        setValue(builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size()));
        onValueChange.accept(this, value);
    }

    public static class Builder<T> {
        private Function<T, Component> valueStringifier;
        private List<T> values;
        private T initialValue;

        private Builder(Function<T, Component> valueStringifier) { this.valueStringifier = valueStringifier; }
        public Builder<T> withValues(T[] values) { this.values = List.of(values); return this; }
        public Builder<T> withInitialValue(T initialValue) { this.initialValue = initialValue; return this; }
        /**
         * Ignores x, y, width and height and does not check that values were set, unlike
         * Minecraft, which places the button with them and throws when no values were given.
         */
        public CycleButton<T> create(int x, int y, int width, int height, Component name, BiConsumer<CycleButton<T>, T> onValueChange) { return new CycleButton<>(this, name, onValueChange); }
    }
}
