/*
 * Holds the integer resource id for one view id, set statically.
 */
package androidx.lifecycle.runtime;

public final class R$id
{
    public static final int view_tree_lifecycle_owner;
    
    static {
        view_tree_lifecycle_owner = 2131366728;
    }
}
