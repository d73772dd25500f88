/*
 * Runs Main.main end to end: each test starts from a recreated camel_db holding two materials and
 * two packages, calls Main with no argument, direct:start or direct:test, then reads what arrived
 * on the queues test and materialPackage. Properties naming the database and the in-VM broker are
 * set once before any run, and the class keeps one broker connection and session open for all
 * tests, which receive uses to consume what each run sent.
 */
package com.selribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs Main as its README does, against the local database and an embedded broker held open here. */
public class MainTest {
    private static Connection broker;
    private static Session session;

    @BeforeClass
    public static void startBroker() throws Exception {
        System.setProperty("db.url", TestDatabase.URL);
        System.setProperty("broker.url", "vm://localhost?broker.persistent=false&broker.useJmx=false");
        broker = new ActiveMQConnectionFactory(System.getProperty("broker.url")).createConnection();
        // Under JMS, consumers on a connection get no messages until it is started.
        broker.start();
        session = broker.createSession(false, Session.AUTO_ACKNOWLEDGE);
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        broker.close();
    }

    /** Material 1 with packages 10 and 11, material 2 with none. */
    @Before
    public void loadRows() throws Exception {
        // The INSERTs give no column list, so values follow the column order of schema.sql.
        try (java.sql.Connection db = TestDatabase.recreate();
             PreparedStatement material = db.prepareStatement("INSERT INTO material VALUES (?, ?, ?, ?, ?, ?)");
             PreparedStatement pack = db.prepareStatement("INSERT INTO package VALUES (?, ?, ?, ?, ?, ?, ?)")) {
            for (int id = 1; id <= 2; id++) {
                material.setInt(1, id);
                material.setString(2, "number" + id);
                material.setString(3, "A" + id);
                material.setString(4, "name" + id);
                material.setString(5, "description" + id);
                material.setBoolean(6, id == 2);
                material.executeUpdate();
            }
            for (int id = 10; id <= 11; id++) {
                pack.setInt(1, id);
                pack.setString(2, "package" + id);
                pack.setInt(3, 1);
                pack.setString(4, "5901234567893");
                pack.setString(5, "pcs");
                pack.setString(6, "10x10x10");
                pack.setString(7, "box" + id);
                pack.executeUpdate();
            }
        }
    }

    @Test
    public void defaultRunPrintsSampleAndSendsPackageQuery() throws Exception {
        // System.out is restored in finally, so a failing run does not leave it redirected for
        // later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("dolore magna aliqua.LEGO 17272"));
        // The default run sends the package query for material 1 as a text message.
        assertEquals("SELECT * FROM package WHERE material_id = 1", ((TextMessage) receive("test")).getText());
    }

    @Test
    public void exportSendsEachMaterialOnceWithItsOwnPackages() throws Exception {
        Main.main(new String[] {"direct:start"});
        Map<Object, List<Map<String, Object>>> packagesById = new HashMap<>();
        try (MessageConsumer consumer = session.createConsumer(session.createQueue("materialPackage"))) {
            // Waits up to five seconds for the first message, then one second for each next; a
            // timeout returns null and ends the loop.
            for (Message message = consumer.receive(5000); message != null; message = consumer.receive(1000)) {
                // put returns the earlier value for a repeated id, so assertNull fails if a
                // material arrives twice.
                assertNull(packagesById.put(((MapMessage) message).getObject("id"),
                        (List<Map<String, Object>>) ((MapMessage) message).getObject("packages")));
            }
        }
        assertEquals(2, packagesById.size());
        assertEquals(List.of(10, 11), packagesById.get(1).stream().map(p -> p.get("id")).toList());
        // Material 2, though marked deleted, is still exported and carries an empty list, not a
        // missing one.
        assertEquals(List.of(), packagesById.get(2));
    }

    @Test
    public void exportOfEmptyTableEndsWithoutMessages() throws Exception {
        // recreate hands back an open connection; closing it at once leaves empty tables for the
        // run.
        TestDatabase.recreate().close();
        Main.main(new String[] {"direct:start"});
        assertNull(receive("materialPackage"));
    }

    @Test
    public void firstMaterialArrivesOnQueueTestAsXml() throws Exception {
        Main.main(new String[] {"direct:test"});
        BytesMessage message = (BytesMessage) receive("test");
        // getBodyLength is a long, cast to size the buffer; new String decodes with the platform
        // default charset.
        byte[] xml = new byte[(int) message.getBodyLength()];
        message.readBytes(xml);
        String text = new String(xml);
        assertTrue(text, text.contains("<material_number>number1</material_number>"));
        assertTrue(text, text.contains("<material_type>A1</material_type>"));
        assertTrue(text, text.contains("<material_name>name1</material_name>"));
        assertTrue(text, text.contains("<is_deleted>false</is_deleted>"));
    }

    private static Message receive(String queue) throws Exception {
        try (MessageConsumer consumer = session.createConsumer(session.createQueue(queue))) {
            // Returns null after two seconds without a message; the consumer is closed on each
            // call so it cannot take later messages.
            return consumer.receive(2000);
        }
    }
}
