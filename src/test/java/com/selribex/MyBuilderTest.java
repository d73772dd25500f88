/*
 * Checks MyBuilder three ways: its timer route under Camel's own Main, the SQL script its
 * random-data methods write, and its EAN generator. validEan13 is the shared check that the script
 * and generator tests apply to 13-digit codes, and the script test also loads every line into a
 * recreated schema to count the rows.
 */
package com.selribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class MyBuilderTest {
    /**
     * Weights digits 1, 3, 1, 3 from the left across all 13 including the check digit; e.g.
     * 5901234567893 sums to 130, and 130 % 10 == 0, so it is valid.
     */
    private static boolean validEan13(String ean) {
        int sum = 0;
        for (int i = 0; i < ean.length(); i++) {
            sum += (ean.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return ean.length() == 13 && sum % 10 == 0;
    }

    @Test
    public void timerRouteLogsHelloCamelInCamelMain() throws Exception {
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        Logger.getRootLogger().addAppender(appender);
        try {
            new org.apache.camel.main.Main().run(new String[] {"-r", MyBuilder.class.getName(), "-d", "2"});
        } finally {
            Logger.getRootLogger().removeAppender(appender);
        }
        // split with limit -1 keeps a trailing empty piece, so pieces minus one counts every
        // occurrence, even one at the very end of the log.
        assertTrue(log.toString(), log.toString().split("Hello Camel", -1).length - 1 >= 2);
    }

    @Test
    public void generatedScriptHoldsValidRowsThatLoadIntoSchema() throws Exception {
        Path script = Path.of("/home/user/Documents/XML_Tasks/Camel/sql_script/sql.dml");
        Files.createDirectories(script.getParent());
        MyBuilder builder = new MyBuilder();
        // Materials are generated before packages, which is what the subList(100, 300) below
        // relies on to pick out the package lines.
        builder.doRandomMaterials();
        builder.doRandomPackage();

        List<String> lines = Files.readAllLines(script);
        assertEquals(100, lines.stream().filter(line -> line.startsWith("INSERT INTO material ")).count());
        assertEquals(200, lines.stream().filter(line -> line.startsWith("INSERT INTO package ")).count());
        Pattern ean = Pattern.compile("'(590\\d{10})'");
        for (String line : lines.subList(100, 300)) {
            Matcher matcher = ean.matcher(line);
            assertTrue(line, matcher.find() && validEan13(matcher.group(1)));
        }

        try (Connection db = TestDatabase.recreate(); Statement statement = db.createStatement()) {
            for (String line : lines) {
                // Executing every line into the fresh schema shows the generated rows fit its
                // columns and constraints.
                statement.execute(line);
            }
            ResultSet counts = statement.executeQuery(
                    "SELECT (SELECT COUNT(*) FROM material), (SELECT COUNT(*) FROM package)");
            counts.next();
            assertEquals(100, counts.getInt(1));
            assertEquals(200, counts.getInt(2));
        }
    }

    @Test
    public void eanGeneratorAppendsCheckDigit() {
        MyBuilder builder = new MyBuilder();
        // enough draws to meet the weighted sums that end in 0, whose check digit is 0
        for (int i = 0; i < 1000; i++) {
            String ean = builder.eanGenerator();
            assertTrue(ean, ean.startsWith("590") && validEan13(ean));
        }
    }
}
