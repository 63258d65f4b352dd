// Stand-in for Forge: the values live in a TOML file, checked by night-config's ConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private ConfigSpec spec = new ConfigSpec();
    private Map<List<String>, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig config;

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        config.load();
        spec.correct(config);
        comments.forEach(config::setComment);
        save();
    }

    public void save() { config.save(); }

    public static class ConfigValue<T> implements Supplier<T> {
        final ForgeConfigSpec spec;
        final List<String> path;

        ConfigValue(ForgeConfigSpec spec, String path) { this.spec = spec; this.path = List.of(path); }
        /**
         * Reads the file config on every call; Forge caches the value.
         */
        @Override public T get() { return spec.config.get(path); }
        public void set(T value) { spec.config.set(path, value); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, String path) { super(spec, path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, String path) { super(spec, path); }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        private Class<E> type;

        EnumValue(ForgeConfigSpec spec, String path, Class<E> type) { super(spec, path); this.type = type; }
        @Override public E get() { return spec.config.getEnum(path, type); }
    }

    public static class Builder {
        private ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return spec; }
        /**
         * The comment is never cleared, so a value defined without its own comment repeats the
         * previous one, and the path is one key; Forge applies a comment only to the next
         * definition and splits paths on dots.
         */
        private List<String> define(String path) { spec.comments.put(List.of(path), " " + comment); return List.of(path); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            spec.spec.defineInRange(define(path), defaultValue, min, max);
            return new IntValue(spec, path);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            spec.spec.defineInRange(define(path), defaultValue, min, max);
            return new DoubleValue(spec, path);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
            Class<E> type = defaultValue.getDeclaringClass();
            spec.spec.define(define(path), defaultValue, value -> value != null && EnumGetMethod.NAME.validate(value, type));
            return new EnumValue<>(spec, path, type);
        }
    }
}
