/*
 * Helpers shared by the Robolectric tests. waitUntil polls for UI updates that arrive later.
 * resetSingletons clears static instances and is called in setUp, before any activity is built.
 */
package com.garrerix.simreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrerix.simreader.fragment.FragmentA;
import com.garrerix.simreader.fragment.FragmentB;
import com.garrerix.simreader.fragment.FragmentC;
import com.karumi.dexter.Dexter;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

final class TestSupport {
    private TestSupport() {}

    /**
     * The app's worker threads post to main-looper handlers: runs those posts until the condition
     * holds, or fails after two seconds.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline; each round sleeps 10 ms for the worker threads, then runs what they
        // posted, for about 200 rounds at most.
        long deadline = System.currentTimeMillis() + 2000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met on the last round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The fragments and Dexter are static singletons, which outlive one test's application.
     */
    static void resetSingletons() {
        // Fields are named as strings, so renaming "instance" in any of these classes breaks this
        // at run time.
        ReflectionHelpers.setStaticField(FragmentA.class, "instance", null);
        ReflectionHelpers.setStaticField(FragmentB.class, "instance", null);
        ReflectionHelpers.setStaticField(FragmentC.class, "instance", null);
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
    }
}
