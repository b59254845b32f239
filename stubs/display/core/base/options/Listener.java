/*
 * Plain stand-in for a display library's listener (not available); nothing calls it.
 */
package display.core.base.options;

public interface Listener {
}
