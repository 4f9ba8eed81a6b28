package unnamed;

/**
 * A leaf value of a config tree under its parent node, ordered against values of its own type.
 */
public abstract class ConfigValue implements ConfigNode, Comparable<ConfigValue> {
    public final ConfigNode parent;

    public ConfigValue(ConfigNode parent) {
        this.parent = parent;
    }

    /** The parent's text before the value's own; "" under EMPTY. */
    public String formatPrefix(ConfigNode.Path formatter) {
        // Checked by identity with EMPTY; any other parent gets the wrap, e.g. a parent writing
        // "a" gives "parent:a:".
        return parent == ConfigNode.EMPTY ? "" : "parent:" + parent.format(formatter) + ":";
    }

    public abstract Object getValue();

    public abstract ConfigNode withParent(ConfigNode parent);

    public abstract int getType();
}
