/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection. The
 * field is left null if the lookup throws anything, so callers must check for null before invoking
 * it.
 */
package executor

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object ExecutorReflection {
    @JvmField
    val removeOnCancelPolicy: Method? = try {
        ScheduledThreadPoolExecutor::class.java
            .getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
    } catch (e: Throwable) {
        null
    }
}
