/*
 * Tests the crash-mail path through Outbox, a JavaMail Transport that the providers file routes
 * SMTP to in this JVM. Outbox records each connect as host:port:user:hasPassword and keeps each
 * message in static lists that setUp clears. The first test installs CrashHandler, puts the
 * previous default handler straight back, calls the private handleException reflectively and waits
 * for one mail. The second swaps ReportConfig.recipients for an empty array to check that no mail
 * goes out then.
 */
package app.util.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.URLName;
import javax.mail.internet.MimeMessage;

/** A crash becomes a mail to the developers (sent to an outbox in this JVM, see javamail.providers). */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** The SMTP transport under test: keeps each message instead of contacting a host. */
    public static class Outbox extends Transport {
        /**
         * These lists are static because JavaMail builds the transport itself through this
         * constructor, so the test can only reach what it sent through class state. They are
         * copy-on-write because the test polls them with StubBackend.await while they may be
         * written elsewhere.
         */
        static final List<MimeMessage> SENT = new CopyOnWriteArrayList<>();
        static final List<String> HOSTS = new CopyOnWriteArrayList<>();

        public Outbox(Session session, URLName url) {
            super(session, url);
        }

        @Override
        protected boolean protocolConnect(String host, int port, String user, String password) {
            // Only whether a password came is recorded, not its value, and returning true lets the
            // send go on.
            HOSTS.add(host + ":" + port + ":" + user + ":" + (password != null));
            return true;
        }

        @Override
        public void sendMessage(Message message, Address[] addresses) {
            SENT.add((MimeMessage) message);
        }
    }

    @Before
    public void setUp() {
        Outbox.SENT.clear();
        Outbox.HOSTS.clear();
    }

    @Test
    public void crashIsMailedWithTheAppAndTheStackTrace() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CrashHandler handler = CrashHandler.getInstance();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        handler.init(app);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() == handler);
        // The previous handler is restored at once so later uncaught exceptions in this JVM reach
        // it instead of CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(before);

        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        // The method is called directly instead of throwing on a thread, and the cause chain
        // checks that the body carries the nested exception too.
        handle.invoke(handler, new IllegalStateException("列表为空", new ArithmeticException("/ by zero")));

        // The mail may arrive after handleException returns, so the test polls until exactly one
        // message is in the outbox.
        assertTrue(StubBackend.await(() -> Outbox.SENT.size() == 1));
        MimeMessage mail = Outbox.SENT.get(0);
        assertTrue(mail.getSubject().startsWith("【重要】 - LMS崩溃记录["));
        assertTrue(mail.getSubject().endsWith("] 列表为空"));
        assertEquals(ReportConfig.recipients[0], mail.getRecipients(Message.RecipientType.TO)[0].toString());
        String body = (String) mail.getContent();
        assertTrue(body.contains("应用包名:" + app.getPackageName()));
        assertTrue(body.contains("java.lang.IllegalStateException: 列表为空"));
        assertTrue(body.contains("java.lang.ArithmeticException: / by zero"));
        assertTrue(Outbox.HOSTS.get(0).startsWith("smtp.qq.com:"));
    }

    @Test
    public void noRecipientsNoMail() throws Exception {
        String[] recipients = ReportConfig.recipients;
        ReportConfig.recipients = new String[0];
        try {
            MailSender.sendMail("body", "title");
        } finally {
            ReportConfig.recipients = recipients;
        }
        MailSender.sendMail("body2", "title2");
        // A single mail, titled title2, shows that the call with no recipients sent nothing.
        assertEquals(1, Outbox.SENT.size());
        assertEquals("title2", Outbox.SENT.get(0).getSubject());
    }
}
