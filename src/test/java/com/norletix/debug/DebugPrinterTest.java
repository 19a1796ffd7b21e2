/*
 * Tests DebugPrinter against an in-memory stream: each message is prefixed with the caller's
 * simple class name and a tab, written only while the printer is ON, yet logged either way. A null
 * or absent caller is labelled with the printer's own class name, and a throwable prints as its
 * stack trace. Printers built from a path or File write to that file; one that cannot be opened
 * records a failure message in the default output's log.
 */
package com.norletix.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DebugPrinterTest {

	/**
	 * Expected strings use the platform separator because println ends lines with it.
	 */
	private static final String NL = System.lineSeparator();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	/**
	 * Autoflush lets bytes hold each write at once, with no flush before asserting.
	 */
	private final DebugPrinter printer = new DebugPrinter(new PrintStream(bytes, true));

	@Test
	public void labelsMessagesWithTheCallersClass() {
		printer.toggle(DebugState.ON);
		printer.println(this, "one");
		printer.print("two");
		printer.print(null, "three");
		printer.println(null, "four");
		printer.print(this, (Object) null);
		// print adds no separator, so "two", "three" and "four" share one line.
		assertEquals("DebugPrinterTest:\tone" + NL + "DebugPrinter:\ttwoDebugPrinter:\tthreeDebugPrinter:\tfour" + NL
				+ "DebugPrinterTest:\tnull",
				bytes.toString());
	}

	@Test
	public void printsExceptionsAsTheirStackTrace() {
		IllegalStateException e = new IllegalStateException("boom");
		printer.toggle(DebugState.ON);
		printer.println(e);
		printer.print(this, e);
		printer.print((Throwable) null);
		String trace = DebugUtil.getStackTraceString(e);
		assertTrue(trace.startsWith("java.lang.IllegalStateException: boom" + NL + "\tat com.norletix.debug.DebugPrinterTest."));
		// println ends the trace with a separator and print does not; a null Throwable prints
		// "null".
		assertEquals("DebugPrinter:\t" + trace + NL + "DebugPrinterTest:\t" + trace + "DebugPrinter:\tnull", bytes.toString());
	}

	@Test
	public void writesOnlyWhenOn() {
		printer.println("hidden");
		printer.println();
		// While OFF, even a bare println() writes nothing.
		assertEquals("", bytes.toString());
		printer.toggle(DebugState.ON);
		printer.println();
		printer.println("shown");
		printer.toggle(DebugState.OFF);
		printer.print("hidden");
		assertEquals(NL + "DebugPrinter:\tshown" + NL, bytes.toString());
	}

	@Test
	public void logsEveryMessageWhateverTheState() {
		printer.println(this, "off");
		printer.toggle(DebugState.ON);
		printer.println();
		printer.print("on");
		List<DebugMessage> log = printer.getMessageLog();
		// Only "off" and "on" are logged; the bare println() adds no entry.
		assertEquals(2, log.size());
		assertEquals("DebugPrinterTest", log.get(0).getCaller());
		assertEquals("off", log.get(0).getMessage());
		assertEquals("DebugPrinter:\ton", log.get(1).toString());
	}

	@Test
	public void writesToFilesAndReportsOnesThatCannotBeOpened() throws Exception {
		File byPath = new File(folder.getRoot(), "path.log");
		File byFile = new File(folder.getRoot(), "file.log");
		DebugPrinter pathPrinter = new DebugPrinter(byPath.getPath());
		DebugPrinter filePrinter = new DebugPrinter(byFile);
		pathPrinter.toggle(DebugState.ON);
		filePrinter.toggle(DebugState.ON);
		pathPrinter.println(this, "by path");
		filePrinter.println(this, "by file");
		assertEquals("DebugPrinterTest:\tby path" + NL, Files.readString(byPath.toPath()));
		assertEquals("DebugPrinterTest:\tby file" + NL, Files.readString(byFile.toPath()));

		File missing = new File(folder.getRoot(), "missing/debug.log");
		// The failure lands in consoleOutput's log, so its newest entry is checked after each
		// failing constructor.
		assertSame(DebugUtil.consoleOutput, DebugUtil.defaultOutput);
		List<DebugMessage> log = DebugUtil.defaultOutput.getMessageLog();
		new DebugPrinter(missing.getPath());
		assertEquals("Failed to open file " + missing.getPath() + "!", log.get(log.size() - 1).getMessage());
		new DebugPrinter(new File(missing, "by-file.log"));
		assertEquals("Failed to open file " + missing.getPath() + "/by-file.log!", log.get(log.size() - 1).getMessage());
	}

}
