/*
 * Runs StaticSetup.run once when the class is initialized and declares no members.
 */
package unnamed;

public final class NativeLibraryLoader implements InitHook {

    static {StaticSetup.run();}
}
