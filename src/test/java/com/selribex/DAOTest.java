/*
 * Drives DAO directly with hand-built rows instead of a route and a database. Packages are split
 * first and the material after, and assertions read the static DAO.materials list, so its last
 * entry is the material just split, whatever earlier tests added. dao.test then renders a material
 * as XML for string checks.
 */
package com.selribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;

import org.junit.Test;

/** DAO as a library, fed row maps of the kind camel-jdbc returns. */
public class DAOTest {
    /**
     * Arguments alternate column name and value, e.g. row("id", 71, "number", "package71") gives
     * {id=71, number=package71} in that order; an odd count throws ArrayIndexOutOfBoundsException
     * at i + 1.
     */
    private static LinkedHashMap<String, Object> row(Object... namesAndValues) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    private static LinkedHashMap<String, Object> material(int id, String type) {
        return row("id", id, "number", "number" + id, "type", type, "name", "brick", "description", "red",
                "is_deleted", false);
    }

    // Ids above 127, where Integer objects of equal value are not the same object.
    @Test
    public void materialGetsPackagesSplitBeforeItAndRendersThemAsXml() throws Exception {
        DAO dao = new DAO();
        for (int id = 71; id <= 72; id++) {
            dao.splitPackage(row("id", id, "number", "package" + id, "material_id", 700, "ean", "5901234567893",
                    "unit_of_measure", "pcs", "dimension", "1x2x3", "description", "box"));
        }
        // Package 81 belongs to material 800, so it must not reach material 700's list or its XML.
        dao.splitPackage(row("id", 81, "number", "package81", "material_id", 800, "ean", "5901234567893",
                "unit_of_measure", "pcs", "dimension", "1x2x3", "description", "box"));
        dao.splitMaterial(material(700, "B2"));
        assertEquals(2, DAO.materials.get(DAO.materials.size() - 1).getPackageList().size());

        String xml = dao.test(material(700, "B2"));
        // The newline and four spaces check that the XML is indented, not just that the element is
        // present.
        assertTrue(xml, xml.contains("\n    <material_number>number700</material_number>\n"));
        assertTrue(xml, xml.contains("<material_type>B2</material_type>"));
        assertTrue(xml, xml.contains("<package_number>package71</package_number>"));
        assertTrue(xml, xml.contains("<package_number>package72</package_number>"));
        assertTrue(xml, !xml.contains("package81"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownTypeIsRefused() {
        // C1 is not one of the nine type names.
        new DAO().splitMaterial(material(9, "C1"));
    }
}
