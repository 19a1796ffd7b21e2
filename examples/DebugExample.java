import com.norletix.debug.DebugPrinter;
import com.norletix.debug.DebugState;
import com.norletix.debug.DebugUtil;

/**
 * Echoes one typed line labelled with this class, prints a caught exception to the error output,
 * writes a message into Debug.log and tells how many messages the console log holds.
 */
public class DebugExample {

	public static void main(String[] args) {
		DebugExample caller = new DebugExample();
		DebugUtil.consoleOutput.toggle(DebugState.ON);
		DebugUtil.consoleOutput.println(caller, DebugUtil.consoleInput.nextLine());

		DebugUtil.errorOutput.toggle(DebugState.ON);
		try {
			Integer.parseInt("not a number");
		} catch (NumberFormatException e) {
			DebugUtil.errorOutput.println(caller, e);
		}

		DebugPrinter filePrinter = new DebugPrinter(DebugUtil.DEFAULT_DEBUG_FILE_PATH);
		filePrinter.toggle(DebugState.ON);
		filePrinter.println(caller, "Written to " + DebugUtil.DEFAULT_DEBUG_FILE_PATH);

		DebugUtil.consoleOutput.println(caller,
				"Console log holds " + DebugUtil.consoleOutput.getMessageLog().size() + " messages");
	}

}
