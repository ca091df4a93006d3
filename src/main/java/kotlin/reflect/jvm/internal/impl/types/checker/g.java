/*
 * Declares a contract of two boolean checks on pairs of values, a shared default instance, and a
 * nested pairwise predicate.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.reflect.jvm.internal.impl.types.aa;
import kotlin.reflect.jvm.internal.impl.types.as;

public interface g {

    g eJq = l.eJx;

    boolean c(aa subType, aa superType);

    boolean d(aa type1, aa type2);

    interface a {
        boolean a(as typeConstructor1, as typeConstructor2);
    }

}
