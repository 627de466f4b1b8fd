/*
 * Decides whether InputDialog text is accepted; returning false keeps the dialog open.
 */
package com.obtania.widget;

public interface InputValidator {
    boolean validate(String input);
}
