package reflect

/**
 * A function that reports how many parameters it takes.
 */
internal interface ArityFunction<R> : io.Function<R> {

    /**
     * Number of parameters the function accepts.
     */
    val arity: Int

}
