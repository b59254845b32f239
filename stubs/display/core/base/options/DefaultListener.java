/*
 * Plain stand-in for a display library's default listener (not available); nothing calls it.
 */
package display.core.base.options;

public class DefaultListener implements Listener {
}
