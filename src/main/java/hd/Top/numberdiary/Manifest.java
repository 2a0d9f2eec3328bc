/*
 * Holds one permission name string as a constant, nested under a permission class.
 */
package hd.Top.numberdiary;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "hd.com.numberdiary.permission.C2D_MESSAGE";
    }
}
