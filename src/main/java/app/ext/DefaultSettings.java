/*
 * Final subclass of ExtraBase that adds no members of its own.
 */
package app.ext;

public final class DefaultSettings extends ExtraBase
{
}
