/*
 * Registry JAXB uses to create MaterialType and Package, and to wrap a MaterialType as the root
 * element "material" in the empty namespace.
 */
package generated;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Material_QNAME = new QName("", "material");

    public ObjectFactory() {
    }

    public MaterialType createMaterialType() {
        return new MaterialType();
    }

    public Package createPackage() {
        return new Package();
    }

    @XmlElementDecl(namespace = "", name = "material")
    public JAXBElement<MaterialType> createMaterial(MaterialType value) {
        // MaterialType has no XmlRootElement, so marshalling it needs this wrapper to name the
        // element. A null scope marks "material" as a global element.
        return new JAXBElement<>(_Material_QNAME, MaterialType.class, null, value);
    }

}
