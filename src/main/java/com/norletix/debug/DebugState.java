/*
 * Switch read by DebugPrinter; only ON lets messages reach the output stream.
 */
package com.norletix.debug;

public enum DebugState {

	ON, OFF;
}
