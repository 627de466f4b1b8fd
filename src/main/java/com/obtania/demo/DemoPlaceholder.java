/*
 * Declares an empty final class with no fields or methods.
 */
package com.obtania.demo;

public final class DemoPlaceholder {
}
