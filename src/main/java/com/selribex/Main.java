/*
 * Wires a MySQL data source and an ActiveMQ broker into a Camel context, defines routes that query
 * material and package rows, pass them through queues and convert between XML and JAXB objects,
 * then runs the context briefly. main triggers the endpoint named by its first argument,
 * direct:pretty when none is given; the queue-fed routes process whatever messages reach their
 * queues while the context is up. The system properties db.url and broker.url override the
 * database and broker URLs.
 */
package com.selribex;

import com.mysql.cj.jdbc.MysqlDataSource;

import generated.MaterialType;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.camel.CamelContext;
import org.apache.camel.ProducerTemplate;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.component.jms.JmsComponent;
import org.apache.camel.converter.jaxb.JaxbDataFormat;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.support.SimpleRegistry;
import org.apache.log4j.BasicConfigurator;

public class Main {
    public static void main(String[] args) throws Exception {
        MysqlDataSource source = new MysqlDataSource();
        String jacek = System.getProperty("db.url", "jdbc:mysql://10.101.111.19:3306/camel_db");
        source.setURL(jacek);
        source.setUser("root");
        source.setPassword("<db-password>");

        SimpleRegistry registry = new SimpleRegistry();
        // Registered under the name source so that every jdbc:source endpoint below runs its SQL
        // against this database.
        registry.bind("source", MysqlDataSource.class, source);

        CamelContext context = new DefaultCamelContext(registry);

        BasicConfigurator.configure();
        ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(System.getProperty("broker.url", "tcp://10.101.111.19:8088"));
        connectionFactory.setUserName("admin");
        connectionFactory.setPassword("<broker-password>");
        // Endpoints with the activemq scheme use this broker, and received messages are
        // acknowledged automatically.
        context.addComponent("activemq", JmsComponent.jmsComponentAutoAcknowledge(connectionFactory));


        context.addRoutes(new RouteBuilder() {
            public void configure() throws Exception {
                // Used by the materialTest route to marshal its body with JAXB for the generated
                // package.
                JaxbDataFormat XMLDataFormat = new JaxbDataFormat();
                XMLDataFormat.setContextPath("generated");
                JAXBContext jaxbContext = JAXBContext.newInstance(MaterialType.class);
                XMLDataFormat.setContext(jaxbContext);
                // The JDBC endpoint returns a list of row maps; split sends each row as its own
                // message to the material queue.
                from("direct:start")
                        .setBody(constant("SELECT * FROM material"))
                        .to("jdbc:source")
                        .split(body())
                        .to("activemq:queue:material")
                ;
                // Copies the incoming row's id into a header that the :?material_id placeholder
                // reads because useHeadersAsParameters is on; the result is the list of that
                // material's package rows.
                from("direct:getPackages")
                        .setHeader("material_id", simple("${body[id]}"))
                        .setBody(simple("SELECT * FROM package WHERE material_id = :?material_id"))
                        .to("jdbc:source?useHeadersAsParameters=true")
                ;
                // enrich runs direct:getPackages on a copy of each material message, and
                // MyAggregator stores the returned rows in the material map under packages before
                // it is forwarded and logged.
                from("activemq:queue:material")
                        .enrich("direct:getPackages", new MyAggregator())
                        .to("activemq:queue:materialPackage")
                        .to("log:?level=INFO&showBody=true")
                ;
                // Like direct:start, but LIMIT 1 sends at most one row, to a separate queue.
                from("direct:test")
                        .setBody(constant("SELECT * FROM material LIMIT 1"))
                        .to("jdbc:source")
                        .split(body())
                        .to("activemq:queue:materialTest")
                ;

                // A row map is no JAXB object: DAO.test renders the row, which arrives from JMS as a
                // HashMap, as material XML first, and the data format, finding no JAXB object,
                // writes that text on as it is.
                from("activemq:queue:materialTest")
                        .transform().body(Map.class, row -> new LinkedHashMap<>(row))
                        .bean(new DAO(), "test")
                        .marshal(XMLDataFormat)
                        .to("activemq:queue:test")
                ;

                // Parses a fixed sample material with two packages into JAXB objects; DAO.getId
                // then replaces the body with a query string, which is what gets sent on and
                // logged.
                from("direct:pretty")
                        .setBody(constant("<?xml version='1.0'?><material>\n" +
                                "    <material_number>7</material_number>\n" +
                                "    <material_type>A1</material_type>\n" +
                                "    <material_name>LEGO 17272</material_name>\n" +
                                "    <description>Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.</description>\n" +
                                "    <is_deleted>false</is_deleted>\n" +
                                "    <packages>\n" +
                                "        <package_number>11988</package_number>\n" +
                                "        <ean>80975098498590834</ean>\n" +
                                "        <unit_of_measure>pcs</unit_of_measure>\n" +
                                "        <dimension>17x17x17</dimension>\n" +
                                "        <description>Lorem ipsum dolor sit amet, consectetur adipiscing elit</description>\n" +
                                "    </packages>\n" +
                                "    <packages>\n" +
                                "        <package_number>118</package_number>\n" +
                                "        <ean>877854875843774</ean>\n" +
                                "        <unit_of_measure>pcs</unit_of_measure>\n" +
                                "        <dimension>20x20x20</dimension>\n" +
                                "    </packages>\n" +
                                "</material>\n"))
                        .unmarshal().jaxb("generated")
                        .bean(new DAO(), "getId")
                        .to("activemq:queue:test")
                        .to("log:?level=INFO&showBody=true")
                ;
            }
        });
        context.start();
        ProducerTemplate template = context.createProducerTemplate();
        // Sending to a direct endpoint runs the route in this thread, so for direct:pretty the call
        // returns only after getId's ten-second pause; the one-second sleep then leaves the queue
        // consumers running before stop.
        template.sendBody(args.length > 0 ? args[0] : "direct:pretty", null);
        Thread.sleep(1000);
        context.stop();
    }
}
