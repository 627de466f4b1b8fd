/*
 * Receives the text entered in an InputDialog once it is confirmed and accepted.
 */
package com.obtania.widget;

public interface InputCallback {
    void onInput(String input);
}
