/*
 * JAXB-bound enum for the material_type element of "materialType"; each constant is written and
 * read as its own name.
 */
package generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "materialTypeType")
@XmlEnum
public enum MaterialTypeType {

    A1,
    A2,
    A3,
    B1,
    B2,
    B3,
    Z1,
    Z2,
    Z3

}
