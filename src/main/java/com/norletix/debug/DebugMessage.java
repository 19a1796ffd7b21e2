/*
 * Wraps one logged entry: the caller's simple class name plus the message text, fixed at
 * construction and rendered as "caller:<tab>message" by toString.
 */
package com.norletix.debug;

public class DebugMessage {
	private final String caller;
	private final String message;

	public DebugMessage(Object callerObject, Object messageObject) {
		caller = callerObject.getClass().getSimpleName();
		// A Throwable is stored as its full stack trace. Any other value goes through
		// String.valueOf, so a null message becomes "null". A null caller throws here.
		if (messageObject instanceof Throwable) {
			message = DebugUtil.getStackTraceString((Throwable) messageObject);
		}
		else {
			message = String.valueOf(messageObject);
		}
	}

	public String getCaller() {
		return caller;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return getDebugString(caller, message);
	}

	public static String getDebugString(String callerStr, String messageStr) {
		return callerStr + ":\t" + messageStr;
	}

}
