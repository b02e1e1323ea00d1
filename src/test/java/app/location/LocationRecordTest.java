/*
 * Reads LocationRecord's annotations by reflection. It checks the table name, each annotated
 * field's column name and type, and that the location field has no column.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class LocationRecordTest {
    @Test
    public void annotationsGiveTheTableAndEachMappedColumnWithItsType() throws Exception {
        assertEquals("c", LocationRecord.class.getAnnotation(RecordTable.class).name());
        // A TreeMap orders the columns by name, because getDeclaredFields returns fields in no
        // particular order; this keeps the toString comparison stable.
        Map<String, String> columns = new TreeMap<>();
        for (Field field : LocationRecord.class.getDeclaredFields()) {
            RecordColumn column = field.getAnnotation(RecordColumn.class);
            if (column != null) {
                columns.put(column.name(), field.getName() + ":" + column.type());
            }
        }
        assertEquals("{a2=label:6, a3=timestamp:5, a4=summary:6}", columns.toString());
        assertNull(LocationRecord.class.getDeclaredField("location").getAnnotation(RecordColumn.class));
    }
}
