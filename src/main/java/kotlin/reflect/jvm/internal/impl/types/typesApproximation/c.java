/*
 * Builds two lookup tables indexed by Variance ordinal, each giving the case number a switch
 * statement jumps to; any constant left unset reads as 0.
 */
package kotlin.reflect.jvm.internal.impl.types.typesApproximation;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class c {
    public static final int[] $EnumSwitchMapping$0 = new int[Variance.values().length];
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        $EnumSwitchMapping$0[Variance.INVARIANT.ordinal()] = 1;
        $EnumSwitchMapping$0[Variance.IN_VARIANCE.ordinal()] = 2;
        $EnumSwitchMapping$0[Variance.OUT_VARIANCE.ordinal()] = 3;
        // This table leaves out INVARIANT, so that constant reads 0 and falls to the default case.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = new int[Variance.values().length];
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.IN_VARIANCE.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.OUT_VARIANCE.ordinal()] = 2;
    }
}
