package unnamed;

/**
 * Abstract, so it cannot be instantiated; it only holds a static logger.
 */
public abstract class VerificationUtils {

   /**
    * Created once, when the class is first initialized.
    */
   public static final Logger logger = new Logger("PhoneskyVerificationUtils", (byte) 26);
}
