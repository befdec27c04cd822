/*
 * Renders a stack trace as an indented tree, one element per line, using box-drawing branch
 * characters.
 */
package app.trace;

import projectComparator.Lines;

public class TreeStackTraceFormatter implements StackTraceFormatter {

    @Override
    public String format(StackTraceElement[] stackTrace) {
        final StringBuilder sb = new StringBuilder(256);
        // A null or empty trace returns null rather than an empty string.
        if (stackTrace == null || stackTrace.length == 0) {
            return null;
        } else if (stackTrace.length == 1) {
            // A lone element gets a plain horizontal-line marker and no separator.
            return "\t\u2500 " + stackTrace[0].toString();
        } else {
            final int linesArrayLen = stackTrace.length;
            for (int i = 0; i < linesArrayLen; i++) {
                // Every element but the last gets a branch marker and Lines.separator. The last
                // gets a corner marker and no trailing separator. Example: three elements give
                // branch, branch, corner.
                if (i != linesArrayLen - 1) {
                    sb.append("\t\u251C ");
                    sb.append(stackTrace[i].toString());
                    sb.append(Lines.separator);
                } else {
                    sb.append("\t\u2514 ");
                    sb.append(stackTrace[i].toString());
                }
            }
            return sb.toString();
        }
    }
}
