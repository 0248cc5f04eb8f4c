/*
 * Mail recipients that MailSender reads on each send.
 */
package app.util.crash;

/**
 * 配置
 */
public class ReportConfig {

	public static String[] recipients = new String[] { "developer@company.example" };

}
