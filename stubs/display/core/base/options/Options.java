/*
 * Plain stand-in for a display library's options (not available); RulesFragment builds one and
 * nothing reads it.
 */
package display.core.base.options;

public class Options {
}
