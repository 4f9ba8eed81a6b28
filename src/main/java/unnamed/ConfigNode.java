package unnamed;

/**
 * A node of a config tree, written out as text by format. EMPTY is the parent of a top node.
 */
public interface ConfigNode {
    /**
     * ConfigValue.formatPrefix checks for this instance by identity, so top nodes must use it.
     */
    ConfigNode EMPTY = new ConfigNode() {
        @Override
        public String format(Path formatter) {
            return "";
        }
    };

    String format(Path formatter);

    /** The text form format writes. */
    enum Path { V1 }
}
