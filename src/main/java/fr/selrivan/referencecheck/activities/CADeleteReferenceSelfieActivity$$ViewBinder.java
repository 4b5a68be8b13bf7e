/*
 * Connects CADeleteReferenceSelfieActivity's views once its layout is set. bind looks each view up
 * by id, stores the navigation bar and the loader in the activity's fields, and gives the next
 * button a debounced listener that calls onClickNext. The InnerUnbinder it returns keeps the
 * target and the button view, so unbind can clear the fields and remove the listener. unbind may
 * run only once per bind.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

/**
 * Binds the navigation bar and the loader, and wires the next button. The button has no field, so
 * its view is kept in the unbinder for unbind.
 */
public class CADeleteReferenceSelfieActivity$$ViewBinder<T extends CADeleteReferenceSelfieActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.deleteReferenceSelfieNavigationBar, "field 'deleteReferenceSelfieNavigationBar'");
    target.deleteReferenceSelfieNavigationBar = finder.castView(view, R.id.deleteReferenceSelfieNavigationBar, "field 'deleteReferenceSelfieNavigationBar'");
    // findRequiredView throws when the id is missing from the layout, so removing or renaming the
    // button there makes bind fail.
    view = finder.findRequiredView(source, R.id.deleteReferenceSelfieNextButton, "method 'onClickNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CADeleteReferenceSelfieActivity> implements Unbinder {
    private T target;

    View nextButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.deleteReferenceSelfieNavigationBar = null;
      // The anonymous listener holds target, so removing it drops the button's reference to the
      // activity.
      nextButtonView.setOnClickListener(null);
      target.mainLoadingLayout = null;
    }
  }
}
