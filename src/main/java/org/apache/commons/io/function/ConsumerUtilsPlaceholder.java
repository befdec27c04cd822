/*
 * Empty final class that declares no fields, constructors or methods.
 */
package org.apache.commons.io.function;

public final class ConsumerUtilsPlaceholder {

}
