package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.aa;
import kotlin.reflect.jvm.internal.impl.types.as;
import kotlin.reflect.jvm.internal.impl.types.au;

public interface s {
    boolean a(aa subType, aa superType, TypeCheckingProcedure typeCheckingProcedure);

    boolean a(aa subType, au superType);

    /**
     * Parameter order here is superType then subType, the reverse of the other two-type overloads.
     */
    boolean b(aa superType, aa subType, TypeCheckingProcedure typeCheckingProcedure);

    boolean d(as typeConstructor1, as typeConstructor2);

    boolean e(aa subType, aa superType);
}
