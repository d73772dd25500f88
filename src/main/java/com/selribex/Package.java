/*
 * One package row as DAO maps it. material_id is held as an int, so DAO.mapToMaterial's ==
 * compares id values.
 */
package com.selribex;

public class Package {
    private Integer id;
    private String number;
    /**
     * Being a primitive, it reads 0 until set, so a package whose material_id was never set looks
     * like one for material 0.
     */
    private int material_id;
    /**
     * Held as text, so the 13 digits of a code such as 5901234567893 keep any leading zero.
     */
    private String ean;
    private String unit_of_measure;
    private String dimension;
    private String description;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getMaterial_id() {
        return material_id;
    }

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException on unboxing
     * instead of storing null.
     */
    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getUnit_of_measure() {
        return unit_of_measure;
    }

    public void setUnit_of_measure(String unit_of_measure) {
        this.unit_of_measure = unit_of_measure;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
