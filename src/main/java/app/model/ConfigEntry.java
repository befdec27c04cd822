/*
 * Immutable holder for a title, a summary and an int priority, all set once.
 */
package app.model;

public class ConfigEntry
{
    public final String title;
    public final String summary;
    public final int priority;

    public ConfigEntry(String title, String summary, int priority) {
        this.title = title;
        this.summary = summary;
        this.priority = priority;
    }
}
