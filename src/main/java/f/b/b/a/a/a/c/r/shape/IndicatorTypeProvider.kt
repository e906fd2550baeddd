package f.b.b.a.a.a.c.r.shape

/**
 * Lets an implementer report a single integer indicator type.
 */
interface IndicatorTypeProvider {
    val customIndicatorType: Int
}
