package app.location;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a record's field to a column of its table, with the column's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RecordColumn {
    /**
     * Runtime retention lets reflection read name and the bare int type.
     */
    String name();

    int type();
}
