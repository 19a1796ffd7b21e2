/*
 * Logs debug messages and writes them to one PrintStream. Output can be standard output, a given
 * stream, or a file. Each print call wraps caller and message in a DebugMessage and always appends
 * it to an in-memory log. It writes the message to the stream only while the state is ON.
 * Throwables are first turned into stack-trace strings.
 */
package com.norletix.debug;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class DebugPrinter {

	public static final PrintStream DEFAULT_OUTPUT = System.out;
	private PrintStream output;
	private List<DebugMessage> messageLog;
	/**
	 * Starts OFF, so messages are logged but nothing is written until toggle(DebugState.ON) is
	 * called.
	 */
	private DebugState state = DebugState.OFF;

	public DebugPrinter() {
		output = DEFAULT_OUTPUT;
		messageLog = new ArrayList<>();
	}

	public DebugPrinter(PrintStream outputStream) {
		output = outputStream;
		messageLog = new ArrayList<>();
	}

	/**
	 * If the file cannot be opened, output falls back to standard output and the failure is
	 * reported through DebugUtil.defaultOutput.
	 */
	public DebugPrinter(File outputFile) {
		try {
			output = new PrintStream(outputFile);
		} catch (IOException e) {
			output = DEFAULT_OUTPUT;
			DebugUtil.defaultOutput.println("Failed to open file " + outputFile.getPath() + "!");
		}
		messageLog = new ArrayList<>();
	}

	public DebugPrinter(String outputFilePath) {
		try {
			output = new PrintStream(new File(outputFilePath));
		} catch (IOException e) {
			output = DEFAULT_OUTPUT;
			DebugUtil.defaultOutput.println("Failed to open file " + outputFilePath + "!");
		}
		messageLog = new ArrayList<>();
	}

	public void toggle(DebugState newState) {
		state = newState;
	}

	/**
	 * Returns the live list, not a copy, so callers see later additions and can modify the log.
	 */
	public List<DebugMessage> getMessageLog() {
		return messageLog;
	}

	/**
	 * Routes through print(Object), so the recorded caller is this printer and the message is the
	 * trace text.
	 */
	public void print(Throwable e) {
		print(DebugUtil.getStackTraceString(e));
	}

	public void println(Throwable e) {
		println(DebugUtil.getStackTraceString(e));
	}

	public void print(Object caller, Object message) {
		// A null caller is replaced by the printer itself, so the entry's caller reads
		// "DebugPrinter".
		if (caller == null)
			caller = this;

		DebugMessage nextMessage = new DebugMessage(caller, message);
		messageLog.add(nextMessage);
		if (state == DebugState.ON)
			output.print(nextMessage);
	}

	public void print(Object message) {
		print(this, message);
	}

	public void println(Object caller, Object message) {
		if (caller == null)
			caller = this;

		DebugMessage nextMessage = new DebugMessage(caller, message);
		messageLog.add(nextMessage);
		if (state == DebugState.ON)
			output.println(nextMessage);
	}

	public void println(Object message) {
		println(this, message);
	}

	/**
	 * Writes a bare line break only when ON and adds no entry to the log.
	 */
	public void println() {
		if (state == DebugState.ON)
			output.println();
	}

}
