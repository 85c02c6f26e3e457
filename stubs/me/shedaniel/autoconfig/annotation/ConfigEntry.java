// Stand-in for AutoConfig's ConfigEntry annotations. They describe a generated GUI, which this
// stand-in does not build, so nothing reads them.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public final class ConfigEntry {
    private ConfigEntry() {}

    @Target(ElementType.FIELD)
    public @interface BoundedDiscrete {
        long min() default 0;
        long max();
    }

    public static final class Gui {
        private Gui() {}

        @Target(ElementType.FIELD)
        public @interface Tooltip {
        }
    }
}
