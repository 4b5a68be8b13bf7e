/*
 * Wires the check-by-reference screen's views into the activity's fields and hooks the validate
 * button to onClickValidate, returning an unbinder that later clears them. bind looks up each view
 * by its resource id in the source, casts it into the matching target field, and records the
 * validate button so its click listener can be detached. The unbinder holds the target until
 * unbind is called once; a second call throws.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CACheckReferenceByReferenceActivity$$ViewBinder<T extends CACheckReferenceByReferenceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceNavigationBar, "field 'checkReferenceByReferenceNavigationBar'");
    target.checkReferenceByReferenceNavigationBar = finder.castView(view, R.id.checkReferenceByReferenceNavigationBar, "field 'checkReferenceByReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceEditText, "field 'checkReferenceByReferenceEditText'");
    target.checkReferenceByReferenceEditText = finder.castView(view, R.id.checkReferenceByReferenceEditText, "field 'checkReferenceByReferenceEditText'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceSpinner, "field 'checkReferenceByReferenceSpinner'");
    target.checkReferenceByReferenceSpinner = finder.castView(view, R.id.checkReferenceByReferenceSpinner, "field 'checkReferenceByReferenceSpinner'");
    view = finder.findRequiredView(source, R.id.checkReferenceByReferenceValidateButton, "field 'checkReferenceByReferenceValidateButton' and method 'onClickValidate'");
    target.checkReferenceByReferenceValidateButton = finder.castView(view, R.id.checkReferenceByReferenceValidateButton, "field 'checkReferenceByReferenceValidateButton'");
    // Kept in the unbinder so unbind can remove the listener from the view itself, since the
    // target field is nulled there too.
    unbinder.validateButtonView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // starts a single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CACheckReferenceByReferenceActivity> implements Unbinder {
    private T target;

    View validateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared; the target is nulled only after
      // unbind(target) has run on it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkReferenceByReferenceNavigationBar = null;
      target.checkReferenceByReferenceEditText = null;
      target.checkReferenceByReferenceSpinner = null;
      // Removing the listener drops the anonymous listener's captured reference to the target.
      validateButtonView.setOnClickListener(null);
      target.checkReferenceByReferenceValidateButton = null;
      target.mainLoadingLayout = null;
    }
  }
}
