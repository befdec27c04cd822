/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.home;

public final class HomeHelper {
}
