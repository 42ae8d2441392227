/*
 * Pairs a ConfigSource with a new BufferState built with argument 2.
 */
package unnamed;

public final class ConfigHolder {
  public final ConfigSource config;
  public final BufferState buffer;

  public ConfigHolder(ConfigSource config) {
    this.config = config;
    this.buffer = new BufferState(2);
  }
}
