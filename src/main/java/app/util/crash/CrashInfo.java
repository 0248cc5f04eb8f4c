/*
 * Holds the pieces of one crash report as filled in by CrashHandler: stack trace, package and
 * version names, exception text, device name and header log. It has only setters, so its values
 * are written but never read back.
 */
package app.util.crash;

/**
 * 崩溃信息模型
 */
public class CrashInfo {

	private String stackTrace;

	private String packageName;

	private String exceptionMessage;

	private String versionName;

	private String log;

	private String device;


	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}


	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
