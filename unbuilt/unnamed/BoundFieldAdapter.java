/*
 * Field adapter that creates instances through a holder and returns values without copying. It
 * writes each parsed JSON value straight into a reflected field.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class BoundFieldAdapter extends FieldAdapterBase {

    public final TypeAdapterHolder fieldType;

    public BoundFieldAdapter(TypeAdapterHolder fieldType, ParsedResult parsedResult) {
        super(parsedResult);
        this.fieldType = fieldType;
    }

    @Override
    public final Object createInstance() {
        return fieldType.create();
    }

    @Override
    public final Object copyValue(Object obj) {
        return obj;
    }

    @Override
    public final void writeField(Object obj, JsonReader reader, BoundFieldInfo fieldInfo) throws IllegalAccessException, MalformedURLException, UnknownHostException, DecodeException {
        Field field = fieldInfo.field;
        Object fieldValue = fieldInfo.typeAdapter.read(reader);
        // A null is skipped only when skipNull is set; otherwise null is written as well. A static
        // final field throws FieldWriteException instead of being set.
        if (fieldValue != null || !fieldInfo.skipNull) {
            if (!fieldInfo.isStaticFinal) {
                field.set(obj, fieldValue);
                return;
            }
            throw new FieldWriteException("Cannot set value of 'static final' ".concat(FieldNames.describe(field, false)));
        }
    }
}
