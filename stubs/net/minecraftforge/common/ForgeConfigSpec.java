// Stand-in for Forge's ForgeConfigSpec: a value reads from the loaded file, else its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private UnmodifiableConfig values;

    public void setConfig(UnmodifiableConfig values) {
        this.values = values;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) {
            // The comment is dropped here; Forge writes it into the config file.
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, path, defaultValue);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
            return new EnumValue<>(spec, path, defaultValue);
        }

        // A list with an element that fails the validator reads as the default
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(spec, path, defaultValue) {
                @Override
                public List<? extends T> get() {
                    List<? extends T> list = super.get();
                    // Checked on every read here; Forge checks the list and corrects it when the
                    // file loads.
                    return list.stream().allMatch(elementValidator) ? list : defaultValue;
                }
            };
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        final ForgeConfigSpec spec;
        final String path;
        final T defaultValue;

        ConfigValue(ForgeConfigSpec spec, String path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public T get() {
            // Before setConfig this throws NullPointerException; Forge throws
            // IllegalStateException.
            return spec.values.getOrElse(path, defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, String path, boolean defaultValue) {
            super(spec, path, defaultValue);
        }
    }

    // Read by the constant's name
    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(ForgeConfigSpec spec, String path, E defaultValue) {
            super(spec, path, defaultValue);
        }

        @Override
        public E get() {
            return Enum.valueOf(defaultValue.getDeclaringClass(), spec.values.<Object>getOrElse(path, defaultValue).toString());
        }
    }
}
