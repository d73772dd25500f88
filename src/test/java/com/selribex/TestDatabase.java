package com.selribex;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/** Recreates camel_db on the local MariaDB from schema.sql, with the user and password Main uses. */
final class TestDatabase {
    static final String URL = "jdbc:mysql://127.0.0.1:3306/camel_db";

    /** Returns a connection that uses the fresh camel_db. */
    static Connection recreate() throws Exception {
        Connection connection = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/", "root", "<db-password>");
        try (Statement statement = connection.createStatement()) {
            statement.execute("DROP DATABASE IF EXISTS camel_db");
            for (String sql : Files.readString(Path.of("src/main/resources/schema.sql")).split(";")) {
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
        }
        return connection;
    }
}
