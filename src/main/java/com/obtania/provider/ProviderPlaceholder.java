/*
 * Declares an empty final class with no fields or methods.
 */
package com.obtania.provider;

public final class ProviderPlaceholder {
}
