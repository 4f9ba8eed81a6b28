package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Listens to when a Snackbar has its animation stopped and notifies the BaseTransientBottomBar. */
public class SnackbarDismissListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar snackbar;
  public final int dismissEvent;

  public SnackbarDismissListener(BaseTransientBottomBar snackbar, int dismissEvent) {
    this.snackbar = snackbar;
    this.dismissEvent = dismissEvent;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // onAnimationEnd also runs after a cancelled animation, so the stored event is passed on in
    // both cases.
    snackbar.d(dismissEvent);
  }
}
