/*
 * Defines a timer route that logs a greeting every 400 ms and writes SQL insert scripts with
 * random material and package rows into one file. doRandomMaterials overwrites the file and
 * doRandomPackage appends to it, so they must run in that order for the script to hold both. Every
 * package row refers to a material id from 1 to 100, the ids the material generator writes.
 */
package com.selribex;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

import org.apache.camel.builder.RouteBuilder;

public class MyBuilder extends RouteBuilder {
    @Override
    public void configure() throws Exception {
        from("timer:foo?fixedRate=true&period=400")
                .log("Hello Camel");
    }

    public enum enumType {
        A1, A2, A3, B1, B2, B3, Z1, Z2, Z3
    }

    public void doRandomMaterials() throws IOException {
        File fileName = new File("/home/user/Documents/XML_Tasks/Camel/sql_script/sql.dml");
        BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
        Random random = new Random();
        // Ids run 1 to 100; nextInt(1000, 10_000) yields a four-digit suffix from 1000 to 9999.
        for (int i = 1; i<=100; i++) {
            String number = "number" + random.nextInt(1000, 10_000);
            String name = "name" + random.nextInt(1000, 10_000);
            String description = "description" + random.nextInt(1000, 10_000);
            String is_deleted = "";
            // Even draws, negative or positive, give true and odd ones false; the value is written
            // unquoted as a SQL boolean literal.
            if ((random.nextInt()%2) == 0){
                is_deleted = "true";
            }
            else is_deleted = "false";

            enumType[] types = enumType.values();
            String type = types[random.nextInt(types.length)].toString();
            writer.write("INSERT INTO material VALUES(" + i + ", '" + number + "', '" + type + "', '" + name + "', '" + description + "', " + is_deleted + ");\n");
        }
        writer.close();
    }

    public void doRandomPackage() throws IOException {
        File fileName = new File("/home/user/Documents/XML_Tasks/Camel/sql_script/sql.dml");
        BufferedWriter writer = new BufferedWriter(new FileWriter(fileName, true));
        Random random = new Random();
        // one package per material first, then packages for random materials
        for (int i = 1; i<=100; i++) {
            String number = "number" + random.nextInt(1000, 10_000);
            Integer material_id = i;
            String ean = eanGenerator();
            String unit_of_measure = "unit" + random.nextInt(1000, 10_000);
            // Each side is drawn from 5 to 34 because the upper bound is exclusive, e.g. 12x5x34.
            String dimension = random.nextInt(5, 35) + "x" + random.nextInt(5, 35) + "x" + random.nextInt(5, 35);
            String description = "description" + random.nextInt(1000, 10_000);
            writer.write("INSERT INTO package VALUES(" + i + ", '" + number + "', '" + material_id + "', '" + ean + "', '" + unit_of_measure + "', '" + dimension + "', '" + description + "');\n");
        }
        for (int i = 101; i<=200; i++) {
            String number = "number" + random.nextInt(1000, 10_000);
            // Ids 101 to 200 each go to a material drawn from 1 to 100, so a material may get
            // several packages.
            Integer material_id = random.nextInt(1, 101);
            String ean = eanGenerator();
            String unit_of_measure = "unit" + random.nextInt(1000, 10_000);
            String dimension = random.nextInt(5, 35) + "x" + random.nextInt(5, 35) + "x" + random.nextInt(5, 35);
            String description = "description" + random.nextInt(1000, 10_000);
            writer.write("INSERT INTO package VALUES(" + i + ", '" + number + "', '" + material_id + "', '" + ean + "', '" + unit_of_measure + "', '" + dimension + "', '" + description + "');\n");
        }
        writer.close();
    }

    // 12 digits starting with "590" plus an EAN-13 check digit
    public String eanGenerator() {
        String result = "590";
        Random random = new Random();
        // Pads the prefix with random digits until twelve are present.
        while (result.length() < 12) {
            result += random.nextInt(10);
        }
        int sum = 0;
        for (int i = 0; i < result.length(); i++) {
            // Digits at odd positions weigh 3 and even ones 1; subtracting 48 turns an ASCII digit
            // into its value.
            if (i % 2 == 1) {
                sum += (result.charAt(i) - 48) * 3;
            } else sum += result.charAt(i) - 48;
        }
        // Leaves sum mod 10, and the check digit makes the weighted total a multiple of 10: for
        // 590123456789 the sum is 127, remainder 7, check digit 3, result 5901234567893.
        sum -= (sum / 10) * 10;
        if (sum != 0) {
            sum = 10 - sum;
        }
        result += sum;
        return result;
    }
}
