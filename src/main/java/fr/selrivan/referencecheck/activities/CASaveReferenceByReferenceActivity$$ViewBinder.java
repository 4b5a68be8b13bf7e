/*
 * Connects the views of CASaveReferenceByReferenceActivity's layout to its fields and routes the
 * validate button's click to onClickValidate. It returns an unbinder that undoes both. bind looks
 * each view up by id in source, casts it to the field's type and stores it on target. The unbinder
 * keeps the button view so it can detach the listener later. unbind may be called once per bind,
 * and afterwards the target's view fields are null.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;

public class CASaveReferenceByReferenceActivity$$ViewBinder<T extends CASaveReferenceByReferenceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the validate button view can be stored on it during the
    // lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with a message naming the field when the id is absent from source,
    // so a layout missing any of these six ids stops binding here.
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceNavigationBar, "field 'saveReferenceByReferenceNavigationBar'");
    target.saveReferenceByReferenceNavigationBar = finder.castView(view, R.id.saveReferenceByReferenceNavigationBar, "field 'saveReferenceByReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceEditText, "field 'saveReferenceByReferenceEditText'");
    target.saveReferenceByReferenceEditText = finder.castView(view, R.id.saveReferenceByReferenceEditText, "field 'saveReferenceByReferenceEditText'");
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceEmailEditText, "field 'saveReferenceByReferenceEmailEditText'");
    target.saveReferenceByReferenceEmailEditText = finder.castView(view, R.id.saveReferenceByReferenceEmailEditText, "field 'saveReferenceByReferenceEmailEditText'");
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceSpinner, "field 'saveReferenceByReferenceSpinner'");
    target.saveReferenceByReferenceSpinner = finder.castView(view, R.id.saveReferenceByReferenceSpinner, "field 'saveReferenceByReferenceSpinner'");
    view = finder.findRequiredView(source, R.id.saveReferenceByReferenceValidateButton, "field 'saveReferenceByReferenceValidateButton' and method 'onClickValidate'");
    target.saveReferenceByReferenceValidateButton = finder.castView(view, R.id.saveReferenceByReferenceValidateButton, "field 'saveReferenceByReferenceValidateButton'");
    // Kept so unbind can still reach the button to clear its listener, independent of the target's
    // field.
    unbinder.validateButtonView = view;
    // DebouncingOnClickListener ignores taps that follow one it has just handled, so a fast double
    // tap calls onClickValidate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidate();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    // Only reached when all six lookups and casts succeeded.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CASaveReferenceByReferenceActivity> implements Unbinder {
    private T target;

    View validateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.saveReferenceByReferenceNavigationBar = null;
      target.saveReferenceByReferenceEditText = null;
      target.saveReferenceByReferenceEmailEditText = null;
      target.saveReferenceByReferenceSpinner = null;
      // The listener captured target in bind, so it is removed here; otherwise the button would
      // keep the activity reachable.
      validateButtonView.setOnClickListener(null);
      target.saveReferenceByReferenceValidateButton = null;
      target.mainLoadingLayout = null;
    }
  }
}
