/*
 * Robolectric tests that drive SignInHubActivity and a d built from n clients, including stubs
 * whose a(av) returns true or false, checking that the activity finishes with its result and how
 * long d.s() blocks.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.internal.av;
import com.google.android.gms.common.api.n;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInLoaderTest {

	/** A client that takes the listener and never answers. */
	static class Silent extends n {
		@Override
		public boolean a(av listener) {
			return true;
		}
	}

	/** A client that turns the listener down. */
	static class Declining extends n {
		@Override
		public boolean a(av listener) {
			return false;
		}
	}

	@Test
	public void activityClosesWithItsResultOnceTheClientsHaveAnswered() throws Exception {
		n client = new n();
		assertTrue(n.a().contains(client));
		SignInHubActivity activity = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
		// Idles the main looper up to 50 times, 100 ms apart, so the activity gets about five
		// seconds to finish before the assertion.
		for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		// The result code set on finishing must equal the activity's p field.
		assertEquals(activity.p, shadowOf(activity).getResultCode());
	}

	@Test
	public void waitCountsOnlyAcceptingClientsAndEndsAfterFiveSeconds() {
		d answered = new d(RuntimeEnvironment.getApplication(),
				new HashSet<>(Arrays.asList(new n(), new Declining())));
		long start = System.nanoTime();
		answered.s();
		// With only a plain n and a Declining client, s() must return within one second.
		assertTrue(System.nanoTime() - start < 1_000_000_000L);

		d waiting = new d(RuntimeEnvironment.getApplication(),
				new HashSet<>(Arrays.asList(new n(), new Silent())));
		start = System.nanoTime();
		waiting.s();
		// With a Silent client in place of the Declining one, s() must stay blocked for at least
		// 4.9 seconds.
		assertTrue(System.nanoTime() - start >= 4_900_000_000L);
	}
}
