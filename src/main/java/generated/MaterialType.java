/*
 * JAXB-bound data class for the "materialType" XML type: one material record with its identifiers,
 * a type enum, a name, a description, a deletion flag and a list of Package entries. JAXB reads
 * and writes the fields directly, in propOrder sequence, under their snake_case element names. The
 * packages list is created on first access and handed out live, since there is no setter for it.
 */
package generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names, and fixes the order of the written elements, so
 * it must match the fields exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "materialType", propOrder = {
    "id",
    "materialNumber",
    "materialType",
    "materialName",
    "description",
    "isDeleted",
    "packages"
})
public class MaterialType {

    protected int id;
    @XmlElement(name = "material_number")
    protected int materialNumber;
    // The schema declares this element as a plain string, while Java holds it as the
    // MaterialTypeType enum.
    @XmlElement(name = "material_type", required = true)
    @XmlSchemaType(name = "string")
    protected MaterialTypeType materialType;
    @XmlElement(name = "material_name", required = true)
    protected String materialName;
    @XmlElement(required = true)
    protected String description;
    // A primitive boolean, so a missing element leaves it false.
    @XmlElement(name = "is_deleted")
    protected boolean isDeleted;
    @XmlElement(required = true)
    protected List<Package> packages;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getMaterialNumber() {
        return materialNumber;
    }

    public void setMaterialNumber(int value) {
        this.materialNumber = value;
    }

    public MaterialTypeType getMaterialType() {
        return materialType;
    }

    public void setMaterialType(MaterialTypeType value) {
        this.materialType = value;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String value) {
        this.materialName = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // The "isIs" name comes from the bean "is" prefix placed before the field name isDeleted.
    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean value) {
        this.isDeleted = value;
    }

    // Returns the same mutable list each time, so callers add or remove packages through it. A
    // null field becomes an empty list here, never null.
    public List<Package> getPackages() {
        if (packages == null) {
            packages = new ArrayList<>();
        }
        return this.packages;
    }

}
