/*
 * Holds one fixed boolean as a ConfigValue tied to a parent ConfigNode, giving it text form,
 * ordering, equality and re-parenting.
 */
package unnamed;

public class BooleanConfigValue extends ConfigValue {
  public final boolean value;

  public BooleanConfigValue(Boolean value, ConfigNode parent) {
    super(parent);
    this.value = value;
  }

  @Override
  public String format(ConfigNode.Path formatter) {
    return formatPrefix(formatter) + "boolean:" + value;
  }

  @Override
  public int compareTo(ConfigValue o) {
    BooleanConfigValue other = (BooleanConfigValue) o;
    // False sorts before true, e.g. false against true gives -1; the cast throws
    // ClassCastException for any other value type.
    return value == other.value ? 0 : value ? 1 : -1;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BooleanConfigValue)) {
      return false;
    } else {
      BooleanConfigValue other = (BooleanConfigValue) o;
      return this.value == other.value && this.parent.equals(other.parent);
    }
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    int hash = value ? 1 : 0;
    // Adds 0 or 1 to the parent's hash, so values equal under equals hash alike.
    return hash + parent.hashCode();
  }

  @Override
  public ConfigNode withParent(ConfigNode parent) {
    return new BooleanConfigValue(value, parent);
  }

  @Override
  public int getType() {
    return 2;
  }
}
