/*
 * Sends one plain-text crash mail over SMTP to the addresses in ReportConfig.recipients,
 * authenticating through PasswordAuthenticator. Any failure, from address parsing to transport, is
 * printed and swallowed, so callers never see an exception.
 */
package app.util.crash;

import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 发送后台日志邮件
 */
public class MailSender {

	public static void sendMail(String content, String title) {
		try {
			String from = "crash-reporter@mail.example";
			final String pass = "YOUR_SMTP_PASSWORD";
			String messagetext = content;
			String[] to = ReportConfig.recipients;

			Properties props = new Properties();

			// Port 587 with STARTTLS required means the connection must upgrade to TLS before
			// credentials are sent.
			props.put("mail.smtp.host", "smtp.qq.com");
			props.put("mail.smtp.port", "587");
			props.put("mail.smtp.auth", "true");
			props.put("mail.smtp.starttls.enable", "true");
			props.put("mail.smtp.starttls.required", "true");

			PasswordAuthenticator author = new PasswordAuthenticator(from, pass);
			// getDefaultInstance keeps the first session created in the process, so later calls
			// reuse its properties and authenticator.
			Session session = Session.getDefaultInstance(props, author);
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(from));
			// With a null or empty recipient list nothing is sent and no error is raised.
			if (to != null && to.length > 0) {
				InternetAddress[] toAddress = new InternetAddress[to.length];
				for (int i = 0; i < to.length; i++) {
					toAddress[i] = new InternetAddress(to[i]);
				}
				message.setRecipients(Message.RecipientType.TO, toAddress);
				message.setSubject(title, "UTF-8");
				message.setSentDate(new Date());
				message.setText(messagetext, "UTF-8");
				Transport.send(message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the stored user name and password to JavaMail whenever the session asks for
	 * credentials.
	 */
	public static class PasswordAuthenticator extends javax.mail.Authenticator {
		private String username = null;
		private String password = null;

		public PasswordAuthenticator(String userName, String pass) {
			this.username = userName;
			this.password = pass;
		}

		@Override
		public PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication(this.username, this.password);
		}
	}
}
