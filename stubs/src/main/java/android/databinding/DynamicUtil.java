package android.databinding;

/**
 * Stand-in for the data-binding runtime's DynamicUtil, which the served library 1.3.1 does not
 * have. Only the unboxing helper the bindings call: a null Boolean reads as false.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
