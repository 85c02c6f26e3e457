// Stand-in for the game's FormattedCharSequence and FormattedCharSink: a text walked one styled
// character at a time.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    boolean accept(Sink sink);

    @FunctionalInterface
    interface Sink {
        /** Returns false to stop the walk. */
        boolean accept(int index, Style style, int codePoint);
    }
}
