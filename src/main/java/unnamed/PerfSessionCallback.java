package unnamed;

import com.google.firebase.perf.internal.PerfSession;

/**
 * Has a single method, so it can be supplied as a lambda.
 */
public interface PerfSessionCallback {
  /** Receives a performance session. */
  void onSession(PerfSession perfSession);
}
