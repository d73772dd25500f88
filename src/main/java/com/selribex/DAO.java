/*
 * Turns database rows, given as maps of column name to value, into Material and Package objects
 * and renders a Material as indented XML. Package maps must go through splitPackage before their
 * material is mapped, since mapToMaterial attaches packages by scanning the shared static list at
 * that moment. getId is a Camel bean step that swaps an unmarshalled MaterialType body for a
 * package query.
 */
package com.selribex;

import generated.MaterialType;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.camel.Exchange;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DAO {
    /**
     * Static, so all DAO instances and route calls share and grow the same lists; nothing in this
     * class removes entries.
     */
    static List<Material> materials = new ArrayList<Material>();
    static List<Package> packages = new ArrayList<Package>();

    public String test(LinkedHashMap materialMap) throws Exception {
        Material material = mapToMaterial(materialMap);
        return singleXML(material);
    }

    /**
     * Prints description and name joined without a separator, pauses ten seconds, then sets a
     * query whose material id is always 1, whatever material arrived.
     */
    public void getId(Exchange exchange) throws InterruptedException {
        MaterialType materialType = (MaterialType) exchange.getIn().getBody();
        System.out.println(materialType.getDescription() + materialType.getMaterialName());
        Thread.sleep(10000);
        exchange.getIn().setBody("SELECT * FROM package WHERE material_id = 1");
    }

    /**
     * id and material_id must be Integer and the text columns String, or a ClassCastException is
     * thrown; ean goes through String.valueOf, so a numeric value is kept as its decimal text.
     */
    public void splitPackage(LinkedHashMap packageMap) {
        Package pack = new Package();
        pack.setId((Integer) packageMap.get("id"));
        pack.setNumber((String) packageMap.get("number"));
        pack.setMaterial_id((Integer) packageMap.get("material_id"));
        pack.setEan(String.valueOf(packageMap.get("ean")));
        pack.setUnit_of_measure((String) packageMap.get("unit_of_measure"));
        pack.setDimension((String) packageMap.get("dimension"));
        pack.setDescription((String) packageMap.get("description"));
        packages.add(pack);
    }

    public void splitMaterial(LinkedHashMap materialMap) {
        Material material = mapToMaterial(materialMap);
        materials.add(material);
    }

    /**
     * Writes the document to src/main/resources/test.xml, resolved against the working directory
     * and overwritten on each call, then reads that file back as the returned string.
     */
    public String singleXML(Material material) throws Exception {
        File file = new File("src/main/resources/test.xml");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbf.newDocumentBuilder();
        Document doc = builder.newDocument();

        Element root = doc.createElement("material");

        Element materialNumber = doc.createElement("material_number");
        materialNumber.setTextContent(String.valueOf(material.getNumber()));
        root.appendChild(materialNumber);

        Element materialType = doc.createElement("material_type");
        materialType.setTextContent(String.valueOf(material.getType()));
        root.appendChild(materialType);

        Element materialName = doc.createElement("material_name");
        materialName.setTextContent(String.valueOf(material.getName()));
        root.appendChild(materialName);

        Element description = doc.createElement("description");
        description.setTextContent(material.getDescription());
        root.appendChild(description);

        Element is_deleted = doc.createElement("is_deleted");
        is_deleted.setTextContent(String.valueOf(material.getIs_deleted()));
        root.appendChild(is_deleted);

        // Each package becomes a sibling packages element under material; its id and material_id
        // are not written, and an empty list yields no packages element.
        for (Package p : material.getPackageList()) {
            Element packageElement = doc.createElement("packages");

            Element packageNumber = doc.createElement("package_number");
            packageNumber.setTextContent(String.valueOf(p.getNumber()));
            packageElement.appendChild(packageNumber);

            Element ean = doc.createElement("ean");
            ean.setTextContent(String.valueOf(p.getEan()));
            packageElement.appendChild(ean);

            Element unit = doc.createElement("unit_of_measure");
            unit.setTextContent(String.valueOf(p.getUnit_of_measure()));
            packageElement.appendChild(unit);

            Element dimension = doc.createElement("dimension");
            dimension.setTextContent(String.valueOf(p.getDimension()));
            packageElement.appendChild(dimension);

            Element descriptionPackage = doc.createElement("description");
            descriptionPackage.setTextContent(String.valueOf(p.getDescription()));
            packageElement.appendChild(descriptionPackage);

            root.appendChild(packageElement);
        }

        doc.appendChild(root);

        DOMSource src = new DOMSource(doc);
        Result result = new StreamResult(file);

        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        // Indents nested elements, so the file and the returned text span several lines, each
        // ended by a newline when read back.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");

        transformer.transform(src, result);
        String xml = "";
        Scanner myReader = new Scanner(file);
        while (myReader.hasNextLine()) {
            xml += myReader.nextLine() + "\n";
        }
        myReader.close();
        return xml;
    }

    /**
     * A type that is not a constant name of Material.enumType makes valueOf throw
     * IllegalArgumentException; a null one throws NullPointerException.
     */
    public Material mapToMaterial(LinkedHashMap materialMap) {
        Material material = new Material();
        material.setId((Integer) materialMap.get("id"));
        material.setNumber((String) materialMap.get("number"));
        material.setType(Material.enumType.valueOf((String) materialMap.get("type")));
        material.setName((String) materialMap.get("name"));
        material.setDescription((String) materialMap.get("description"));
        material.setIs_deleted((Boolean) materialMap.get("is_deleted"));
        // Attaches every package collected so far with a matching material_id, in insertion order;
        // e.g. packages for materials 3, 5, 3 give material 3 the first and third. Later additions
        // are not picked up.
        for (int j = 0; j < packages.size(); j++) {
            if (packages.get(j).getMaterial_id() == material.getId()) {
                material.getPackageList().add(packages.get(j));
            }
        }
        return material;
    }


}
