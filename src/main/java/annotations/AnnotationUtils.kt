/*
 * Builds two fixed values by mapping entries of a0_2 through b_2.m, and checks a class by handing
 * a ClassAnnotationScanner to its b method. The answer is whatever the scanner recorded in a
 * shared flag.
 */
package annotations

import bh.b_2
import dg.z0_2
import kotlin.jvm.internal.Ref
import lg.a0_2
import lg.z_2
import ug.r_2

object AnnotationUtils {

    val annotationClasses: Set<b_2> = listOf(
            a0_2.a,
            a0_2.k,
            a0_2.l,
            a0_2.d,
            a0_2.f,
            a0_2.i
    ).mapTo(LinkedHashSet()) { b_2.m(it) }

    val repeatableAnnotation: b_2 = b_2.m(
            a0_2.j
    )

    fun hasRepeatableAnnotation(klass: r_2): Boolean {

        // The flag starts false and only the scanner sets it, so the result is false unless b
        // calls back with a matching classId.
        val found = Ref.BooleanRef()
        klass.b(ClassAnnotationScanner(found), null)
        return found.element
    }

    private class ClassAnnotationScanner(
        private val found: Ref.BooleanRef
    ) : r_2.c_2 {
        override fun a() {}

        override fun b(
            classId: b_2,
            source: z0_2
        ): r_2.a_2? {
            // This compares against z_2.a.a(), not against repeatableAnnotation. Returning null
            // supplies no nested visitor for any classId.
            if (classId == z_2.a.a()) {
                found.element = true
            }
            return null
        }
    }
}
