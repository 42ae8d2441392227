/*
 * Describes a JSON array to the serialization layer as a list-kind, non-nullable, non-inline type
 * with one element slot. Name, kind, count and nullability are fixed answers, while element index
 * and element descriptor lookups go to a ListSerialDescriptor built around ow0.a's descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptorType {

    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    public final ListSerialDescriptor elementDescriptor;

    /**
     * Construction fails with NullPointerException if ow0.a yields no descriptor.
     */
    public JsonArrayDescriptor() {
        this.elementDescriptor = new ListSerialDescriptor(Objects.requireNonNull(ow0.a.getDescriptor()), 1);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    /**
     * The getClass call rejects a null name with NullPointerException before delegating.
     */
    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.elementDescriptor.getElementIndex(name);
    }

    @Override
    public final ComparisonUtils getKind() {
        return ListKind.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return 1;
    }

    /**
     * Elements are named by position, so index 0 is named "0".
     */
    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotations() {
        return ba0.a;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    /**
     * The delegate's result is discarded, but any exception it throws still propagates; ba0.a is
     * returned in its place.
     */
    @Override
    public final List getElementAnnotations(int index) {
        this.elementDescriptor.getElementAnnotations(index);
        return ba0.a;
    }

    @Override
    public final SerialDescriptorType getElementDescriptor(int index) {
        return this.elementDescriptor.getElementDescriptor(index);
    }

    /**
     * Same pattern as above: the delegate is called, its result dropped, and false returned.
     */
    @Override
    public final boolean isElementOptional(int index) {
        this.elementDescriptor.isElementOptional(index);
        return false;
    }
}
