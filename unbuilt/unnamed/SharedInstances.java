/*
 * Holds two static shared instances, each built with argument 2 when the class is initialized.
 */
package unnamed;

public final class SharedInstances {

    public static final SharedPrimary primaryInstance = new SharedPrimary(2);
    public static final SharedSecondary secondaryInstance = new SharedSecondary(2);

}
