/*
 * Supplies random ints in [from, until) and a Random, both taken from the current thread's
 * ThreadLocalRandom.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import sf.a_2

class ThreadLocalRandomSource : a_2() {

    override fun e(from: Int, until: Int): Int =
            ThreadLocalRandom.current().nextInt(from, until)

    override fun f(): Random = ThreadLocalRandom.current()
}
