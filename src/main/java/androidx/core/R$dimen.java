/*
 * Holds two int constants, set once when the class initializes.
 */
package androidx.core;

public final class R$dimen {

    public static final int dimenIdFirst;
    public static final int dimenIdSecond;

    static {
        // Assigned here, so other classes read them rather than inlining them.
        dimenIdFirst = 2131165296;
        dimenIdSecond = 2131165297;
    }
}
