/*
 * Wires the reference-type screen's navigation bar and two choice buttons into a
 * CASaveReferenceActivity instance. bind stores the navigation bar view in the target's field and
 * attaches debouncing listeners that call onClickByReference or onClickByPersonalInformations. The
 * returned InnerUnbinder keeps both button views so that unbind can later null the field and
 * detach the listeners.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CASaveReferenceActivity$$ViewBinder<T extends CASaveReferenceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.saveReferenceNavigationBar, "field 'saveReferenceNavigationBar'");
    target.saveReferenceNavigationBar = finder.castView(view, R.id.saveReferenceNavigationBar, "field 'saveReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceButton, "method 'onClickByReference'");
    // The button has no target field, so this reference is the only handle for removing its
    // listener.
    unbinder.byReferenceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickByReference();
      }
    });
    view = finder.findRequiredView(source, R.id.saveReferenceByPersonalInformationsButton, "method 'onClickByPersonalInformations'");
    unbinder.byPersonalInformationsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickByPersonalInformations();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CASaveReferenceActivity> implements Unbinder {
    private T target;

    View byReferenceButton;

    View byPersonalInformationsButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.saveReferenceNavigationBar = null;
      byReferenceButton.setOnClickListener(null);
      byPersonalInformationsButton.setOnClickListener(null);
    }
  }
}
