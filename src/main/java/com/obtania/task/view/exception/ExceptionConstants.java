/*
 * Final class with no members, so it supplies no constants or behavior.
 */
package com.obtania.task.view.exception;

public final class ExceptionConstants {
}
