package app.home

import d0.a1_2
import d0.d_2
import d0.f1_2
import d0.k0_2
import d0.m0_2
import d0.m_2
import d0.p0_2
import d0.r0_2
import e0.g1_2
import k2.g_2

/**
 * Entry uses IntValueLambda and exit NegateIntLambda, so the same input gets opposite signs, e.g.
 * 40 gives 40 and -40.
 */
object AnimatedSlideTransition : (m_2) -> Any {
    override fun invoke(scope: m_2): Any {
        // Slide in from the right, slide out to the left
        return d_2.c(
            p0_2(
                f1_2(
                    null,
                    a1_2(k0_2(IntValueLambda), g1_2<g_2>(560)),
                    null
                )
            ),
            r0_2(
                f1_2(
                    null,
                    a1_2(m0_2(NegateIntLambda), g1_2<g_2>(300)),
                    null
                )
            )
        )
    }
}
