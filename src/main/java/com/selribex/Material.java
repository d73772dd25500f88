/*
 * One material row as DAO maps it, with the packages that DAO.mapToMaterial attaches to it.
 */
package com.selribex;

import java.util.ArrayList;
import java.util.List;

public class Material {
    /**
     * Constant names are the same as those of MaterialTypeType, one for one, so a type can pass
     * between the two by name; a name outside these nine, such as C1, has no constant.
     */
    public enum enumType {
        A1, A2, A3, B1, B2, B3, Z1, Z2, Z3
    }

    private Integer id;
    private String number;
    private enumType type;
    private String name;
    private String description;
    /**
     * Boxed, so it stays null until setIs_deleted is called; MainTest loads material 1 as false
     * and material 2 as true.
     */
    private Boolean is_deleted;
    /**
     * Created empty with each Material and never replaced, as there is no setter; packages only
     * accumulate in it.
     */
    private final List<Package> packageList = new ArrayList<Package>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public enumType getType() {
        return type;
    }

    public void setType(enumType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(Boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    // The live list: DAO adds packages to it directly.
    public List<Package> getPackageList() {
        return packageList;
    }
}
