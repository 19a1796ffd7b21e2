/*
 * Sets up shared console helpers once, at class load: a scanner on standard input and printers
 * over standard output and error. defaultOutput refers to the same object as consoleOutput. These
 * printers start in the OFF state. The class also turns throwables into stack-trace text.
 */
package com.norletix.debug;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Scanner;

public class DebugUtil {

	public static final Scanner consoleInput;

	public static final String DEFAULT_DEBUG_FILE_PATH = "Debug.log";
	public static final DebugPrinter consoleOutput;
	public static final DebugPrinter errorOutput;
	public static final DebugPrinter defaultOutput;

	static {
		consoleInput = new Scanner(System.in);

		consoleOutput = new DebugPrinter(System.out);
		errorOutput = new DebugPrinter(System.err);
		defaultOutput = consoleOutput;
	}

	/**
	 * Prints the trace into an in-memory writer and returns the captured text. A null throwable
	 * yields "null".
	 */
	public static String getStackTraceString(Throwable e) {
		if (e == null)
			return "null";
		StringWriter stringer = new StringWriter();
		PrintWriter printer = new PrintWriter(stringer);
		e.printStackTrace(printer);
		return stringer.toString();
	}

}
