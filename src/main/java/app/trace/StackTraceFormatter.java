/*
 * Formatter specialised to stack trace arrays; it adds no members.
 */
package app.trace;

import optionsDialog.Formatter;

public interface StackTraceFormatter extends Formatter<StackTraceElement[]> {


}
