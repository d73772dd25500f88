/*
 * JAXB-bound data class for the "package" XML type, one packaging entry as held in MaterialType's
 * packages list. Its fields map directly to snake_case elements in propOrder sequence, and the
 * plain accessors do no validation.
 */
package generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Changing propOrder changes the order of elements in written XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "package", propOrder = {
    "id",
    "materialId",
    "packageNumber",
    "ean",
    "unitOfMeasure",
    "dimension",
    "description"
})
public class Package {

    protected int id;
    // Holds a plain int, and nothing in this class checks it against any material's id.
    @XmlElement(name = "material_id")
    protected int materialId;
    @XmlElement(name = "package_number")
    protected int packageNumber;
    // required = true marks the element mandatory in the schema, but the setter still accepts
    // null.
    @XmlElement(required = true)
    protected String ean;
    @XmlElement(name = "unit_of_measure", required = true)
    protected String unitOfMeasure;
    @XmlElement(required = true)
    protected String dimension;
    // Without an XmlElement annotation, this element is optional and takes its name from the
    // field.
    protected String description;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int value) {
        this.materialId = value;
    }

    public int getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(int value) {
        this.packageNumber = value;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String value) {
        this.ean = value;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String value) {
        this.unitOfMeasure = value;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String value) {
        this.dimension = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
