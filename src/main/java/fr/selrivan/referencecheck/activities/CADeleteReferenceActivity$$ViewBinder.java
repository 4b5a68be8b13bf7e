/*
 * Connects CADeleteReferenceActivity's navigation bar field and its two choice buttons, which call
 * onClickByReference and onClickByPersonalInformations. Only the navigation bar is stored in a
 * field; the two buttons are kept only in the unbinder so their listeners can be removed later.
 * unbind clears the field and both listeners, and it may be called once.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CADeleteReferenceActivity$$ViewBinder<T extends CADeleteReferenceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.deleteReferenceNavigationBar, "field 'deleteReferenceNavigationBar'");
    target.deleteReferenceNavigationBar = finder.castView(view, R.id.deleteReferenceNavigationBar, "field 'deleteReferenceNavigationBar'");
    // This button has no field on the activity, so the description names only the method; a
    // missing id still makes the bind fail.
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceButton, "method 'onClickByReference'");
    unbinder.byReferenceButtonView = view;
    // Debounced so a rapid double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickByReference();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsButton, "method 'onClickByPersonalInformations'");
    unbinder.byPersonalInformationsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickByPersonalInformations();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CADeleteReferenceActivity> implements Unbinder {
    private T target;

    View byReferenceButtonView;

    View byPersonalInformationsButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.deleteReferenceNavigationBar = null;
      byReferenceButtonView.setOnClickListener(null);
      byPersonalInformationsButtonView.setOnClickListener(null);
    }
  }
}
