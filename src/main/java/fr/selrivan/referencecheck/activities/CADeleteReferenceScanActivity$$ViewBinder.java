/*
 * Binds the scan activity's navigation bar field and puts a click listener on the next button that
 * calls onClickNext. The button itself is stored in no activity field. The returned InnerUnbinder
 * keeps the button so that unbind can null the navigation bar field and detach the listener, and
 * it can do this only once.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CADeleteReferenceScanActivity$$ViewBinder<T extends CADeleteReferenceScanActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.deleteReferenceScanNavigationBar, "field 'deleteReferenceScanNavigationBar'");
    target.deleteReferenceScanNavigationBar = finder.castView(view, R.id.deleteReferenceScanNavigationBar, "field 'deleteReferenceScanNavigationBar'");
    // Only a listener is bound for this id, which is why the description names a method and no
    // castView follows.
    view = finder.findRequiredView(source, R.id.deleteReferenceNextButton, "method 'onClickNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CADeleteReferenceScanActivity> implements Unbinder {
    private T target;

    /**
     * Held only so that unbind can remove the listener, since the activity has no field for this
     * button.
     */
    View nextButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.deleteReferenceScanNavigationBar = null;

      nextButtonView.setOnClickListener(null);
    }
  }
}
