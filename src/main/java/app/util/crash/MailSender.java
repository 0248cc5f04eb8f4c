package app.util.crash;

import i.b.h_2;
import i.b.k_2;
import i.b.n_2;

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

			props.put("mail.smtp.host", "smtp.qq.com");
			props.put("mail.smtp.port", "587");
			props.put("mail.smtp.auth", "true");
			props.put("mail.smtp.starttls.enable", "true");
			props.put("mail.smtp.starttls.required", "true");

			PasswordAuthenticator author = new PasswordAuthenticator(from, pass);
			k_2 session = k_2.f(props, author);
			MimeMessage message = new MimeMessage(session);
			message.F(new InternetAddress(from));
			if (to != null && to.length > 0) {
				InternetAddress[] toAddress = new InternetAddress[to.length];
				for (int i = 0; i < to.length; i++) {
					toAddress[i] = new InternetAddress(to[i]);
				}
				message.G(Message.RecipientType.TO, toAddress);
				message.I(title, "UTF-8");
				message.H(new Date());
				message.J(messagetext, "UTF-8");
				n_2.n(message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class PasswordAuthenticator extends i.b.a {
		private String username = null;
		private String password = null;

		public PasswordAuthenticator(String userName, String pass) {
			this.username = userName;
			this.password = pass;
		}

		@Override
		public h_2 a() {
			return new h_2(this.username, this.password);
		}
	}
}
