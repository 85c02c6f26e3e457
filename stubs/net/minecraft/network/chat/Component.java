// Stand-in for the game's text components: literal or translated contents, a colour, and children
// that keep their parent's colour unless they set their own.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.util.FormattedCharSequence;

/**
 * A class here, while in the game Component is an interface and literal gives a MutableComponent.
 */
public class Component {
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private Component(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public Component withColor(int rgb) {
        style = new Style(new TextColor(rgb));
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(contents());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    public FormattedCharSequence getVisualOrderText() {
        // The game reorders right-to-left text for display; this walks the characters in string
        // order.
        return sink -> visit(sink, Style.EMPTY);
    }

    private boolean visit(FormattedCharSequence.Sink sink, Style parent) {
        Style own = style.getColor() != null ? style : parent;
        String text = contents();
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            if (!sink.accept(i, own, text.codePointAt(i))) return false;
        }
        for (Component sibling : siblings) {
            if (!sibling.visit(sink, own)) return false;
        }
        return true;
    }

    private String contents() {
        return translatable ? Launcher.translations().getOrDefault(contents, contents) : contents;
    }
}
