/*
 * Plain stand-in for a display library's options builder (not available); the values are not read.
 */
package display.core.base.options;

public class OptionsBuilder {

    public OptionsBuilder setFlags(int flags) {
        return this;
    }

    public OptionsBuilder setPrimary(boolean primary) {
        return this;
    }

    public OptionsBuilder setSecondary(boolean secondary) {
        return this;
    }

    public Options build() {
        return new Options();
    }
}
