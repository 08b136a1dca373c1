/*
 * Checks that the reflected ExecutorReflection.removeOnCancelPolicy sets the remove-on-cancel
 * policy on a real ScheduledThreadPoolExecutor; the !! fails the test if the method was not found.
 */
package app

import executor.ExecutorReflection
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ScheduledThreadPoolExecutor

/** The reflected setRemoveOnCancelPolicy sets the policy of an executor. */
class ExecutorReflectionTest {
    @Test
    fun setsTheRemoveOnCancelPolicy() {
        val executor = ScheduledThreadPoolExecutor(1)
        ExecutorReflection.removeOnCancelPolicy!!.invoke(executor, true)
        assertTrue(executor.removeOnCancelPolicy)
        executor.shutdown()
    }
}
