/*
 * Declares five boolean checks relating Kotlin types to types, projections or type constructors;
 * two also receive the TypeCheckingProcedure running the check.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public interface s {
    boolean a(KotlinType subType, KotlinType superType, TypeCheckingProcedure typeCheckingProcedure);

    boolean a(KotlinType subType, TypeProjection superType);

    /**
     * Unlike the first method, this one takes the expected supertype first and the subtype second.
     */
    boolean b(KotlinType superType, KotlinType subType, TypeCheckingProcedure typeCheckingProcedure);

    boolean d(TypeConstructor typeConstructor1, TypeConstructor typeConstructor2);

    boolean e(KotlinType subType, KotlinType superType);
}
