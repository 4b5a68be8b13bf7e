/*
 * Connects the delete-by-reference screen to its layout. bind finds each required view by id,
 * casts it into the activity's field, and attaches a debounced click listener that calls
 * onClickValidate. The returned InnerUnbinder keeps the validate button's view so unbind can
 * detach that listener and then clear the fields. It allows one unbind per bind.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CADeleteReferenceByReferenceActivity$$ViewBinder<T extends CADeleteReferenceByReferenceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so the validate button's view can be stored on it as soon as it
    // is found. Subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the current layout, and the failure names
    // the field given in the quoted description.
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceNavigationBar, "field 'deleteReferenceByReferenceNavigationBar'");
    target.deleteReferenceByReferenceNavigationBar = finder.<CANavigationBarView>castView(view, R.id.deleteReferenceByReferenceNavigationBar, "field 'deleteReferenceByReferenceNavigationBar'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceEditText, "field 'deleteReferenceByReferenceEditText'");
    target.deleteReferenceByReferenceEditText = finder.<CAEditText>castView(view, R.id.deleteReferenceByReferenceEditText, "field 'deleteReferenceByReferenceEditText'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceEmailEditText, "field 'deleteReferenceByReferenceEmailEditText'");
    target.deleteReferenceByReferenceEmailEditText = finder.<CAEditText>castView(view, R.id.deleteReferenceByReferenceEmailEditText, "field 'deleteReferenceByReferenceEmailEditText'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceSpinner, "field 'deleteReferenceByReferenceSpinner'");
    target.deleteReferenceByReferenceSpinner = finder.<Spinner>castView(view, R.id.deleteReferenceByReferenceSpinner, "field 'deleteReferenceByReferenceSpinner'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByReferenceValidateButton, "field 'deleteReferenceByReferenceValidateButton' and method 'onClickValidate'");
    target.deleteReferenceByReferenceValidateButton = finder.<CAButton>castView(view, R.id.deleteReferenceByReferenceValidateButton, "field 'deleteReferenceByReferenceValidateButton'");
    // Kept so unbind can remove the listener through this reference instead of the activity's
    // field.
    unbinder.deleteReferenceByReferenceValidateButtonView = view;
    // The debounced listener drops further clicks until the main thread has handled the first one,
    // so a double tap runs onClickValidate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickValidate();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CADeleteReferenceByReferenceActivity> implements Unbinder {
    private T target;

    View deleteReferenceByReferenceValidateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is nulled only after the first pass completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound field and removes the click listener through the stored view. Afterwards
     * neither the activity nor the button keeps a reference to the other.
     */
    protected void unbind(T target) {
      target.deleteReferenceByReferenceNavigationBar = null;
      target.deleteReferenceByReferenceEditText = null;
      target.deleteReferenceByReferenceEmailEditText = null;
      target.deleteReferenceByReferenceSpinner = null;
      deleteReferenceByReferenceValidateButtonView.setOnClickListener(null);
      target.deleteReferenceByReferenceValidateButton = null;
    }
  }
}
