/*
 * Checks by reflection the R$drawable class of each module in MODULES. Every declared field must
 * be a public static final int whose high half is 0x7F08, and values must rise strictly when the
 * fields are sorted by name. A name found in several modules must carry one value, and the merged
 * names must also rise together. Both tests load classes through fieldsByName, so a module without
 * that class fails with ClassNotFoundException.
 */
package com.privinia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.FieldSource;

class DrawableTablesTest {
    static final String[] MODULES = {
        "client.webcore", "core.banner", "core.lego", "core.mallplugin", "core.utilebar",
        "core.webcore", "core.zzalert", "core.zzpage", "core.zzrouter", "core.zzuifeature.library",
        "mediacore"
    };

    /**
     * getDeclaredFields returns fields in no set order, so sorting by name is what makes the rise
     * checks in both tests meaningful.
     */
    static Field[] fieldsByName(String module) throws ClassNotFoundException {
        Field[] fields =
                Class.forName("com.privinia." + module + ".R$drawable").getDeclaredFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        return fields;
    }

    /** The 0x7F08 prefix rules out 0; a strict rise in name order rules out duplicates. */
    @ParameterizedTest
    @FieldSource("MODULES")
    void eachTableHoldsDrawableIdsRisingWithNameOrder(String module) throws Exception {
        Field[] fields = fieldsByName(module);
        assertTrue(fields.length > 0, module);
        int previous = 0;
        for (Field field : fields) {
            String where = module + "." + field.getName();
            int modifiers = field.getModifiers();
            assertTrue(Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                    && Modifier.isFinal(modifiers) && field.getType() == int.class,
                    where + " is not a public static final int");
            // Passing null as the instance works because the line above has just checked that the
            // field is static.
            int id = field.getInt(null);
            // The unsigned shift keeps the top 16 bits without sign extension, so 0x7F080003 gives
            // 0x7F08.
            assertEquals(0x7F08, id >>> 16, where + " is not a drawable id");
            assertTrue(id > previous, where + " does not rise above the name before it");
            previous = id;
        }
    }

    /** One shared numbering: a name has one value everywhere, and all names rise together. */
    @Test
    void everySharedNameHasOneValueInAllTables() throws Exception {
        Map<String, Field> firstSeen = new TreeMap<>();
        for (String module : MODULES) {
            for (Field field : fieldsByName(module)) {
                // putIfAbsent keeps the first module's field for each name, and later modules are
                // compared against it. The TreeMap then yields the names in sorted order for the
                // second loop.
                Field earlier = firstSeen.putIfAbsent(field.getName(), field);
                if (earlier != null) {
                    assertEquals(earlier.getInt(null), field.getInt(null), field.getName()
                            + " differs between " + earlier.getDeclaringClass().getName() + " and "
                            + field.getDeclaringClass().getName());
                }
            }
        }
        // Starting at 0 lets the first id pass, since every checked id is positive: 0x7F is below
        // 0x80, so the sign bit is clear.
        int previous = 0;
        for (Field field : firstSeen.values()) {
            int id = field.getInt(null);
            assertTrue(id > previous, field.getName() + " in "
                    + field.getDeclaringClass().getName() + " is out of the shared name order");
            previous = id;
        }
    }
}
