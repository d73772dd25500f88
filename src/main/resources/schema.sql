CREATE DATABASE IF NOT EXISTS camel_db;
USE camel_db;

CREATE TABLE IF NOT EXISTS material (
    id INT PRIMARY KEY,
    number VARCHAR(255),
    type VARCHAR(255),
    name VARCHAR(255),
    description VARCHAR(255),
    is_deleted BOOLEAN
);

CREATE TABLE IF NOT EXISTS package (
    id INT PRIMARY KEY,
    number VARCHAR(255),
    material_id INT,
    ean VARCHAR(255),
    unit_of_measure VARCHAR(255),
    dimension VARCHAR(255),
    description VARCHAR(255)
);
