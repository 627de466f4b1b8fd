/*
 * Checked exception type declaring no fields, constructors or methods.
 */
package com.obtania.util.roottools;

public final class RootToolsException extends Exception {
}
