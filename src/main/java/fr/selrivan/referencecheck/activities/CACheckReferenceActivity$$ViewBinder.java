/*
 * Connects CACheckReferenceActivity to its layout. bind looks up the navigation bar and stores it
 * in the activity's field. It also puts click listeners on the two choice buttons, which call
 * onClickByReference and onClickByPersonalInformations. bind returns an InnerUnbinder that keeps
 * both button views, so that unbind can later detach their listeners and clear the field; unbind
 * may run only once.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CACheckReferenceActivity$$ViewBinder<T extends CACheckReferenceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that quotes this description when the id is missing, so
    // a layout without the bar stops bind here.
    view = finder.findRequiredView(source, R.id.checkReferenceNavigationBar, "field 'checkReferenceNavigationBar'");
    target.checkReferenceNavigationBar = finder.castView(view, R.id.checkReferenceNavigationBar, "field 'checkReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceButton, "method 'onClickByReference'");
    // Kept so unbind can remove the listener, since the activity has no field of its own for this
    // button.
    innerUnbinder.byReferenceButtonView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickByReference();
      }
    });
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsButton, "method 'onClickByPersonalInformations'");
    innerUnbinder.byPersonalInformationsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickByPersonalInformations();
      }
    });
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CACheckReferenceActivity> implements Unbinder {
    private T target;
    View byReferenceButtonView;
    View byPersonalInformationsButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call is refused because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkReferenceNavigationBar = null;
      byReferenceButtonView.setOnClickListener(null);
      byPersonalInformationsButtonView.setOnClickListener(null);
    }
  }
}
