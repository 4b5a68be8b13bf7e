/*
 * Connects the delete-by-personal-information screen to its layout. bind looks up each required
 * view by id, casts it into the matching field of the activity, and attaches debounced click
 * listeners that call onClickDate and onClickValidate. It returns an InnerUnbinder that keeps its
 * own references to the two clickable views, so unbind can detach their listeners and then clear
 * the activity's fields. bind must run after the layout is set on the source, and unbind may run
 * only once per bind.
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

public class CADeleteReferenceByPersonalInformationsActivity$$ViewBinder<T extends CADeleteReferenceByPersonalInformationsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found. createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the quoted description
    // names the field in that failure. A removed or renamed view id therefore shows up here rather
    // than later as a null field.
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsNavigationBar, "field 'deleteReferenceByPersonalInformationsNavigationBar'");
    target.deleteReferenceByPersonalInformationsNavigationBar = finder.<CANavigationBarView>castView(view, R.id.deleteReferenceByPersonalInformationsNavigationBar, "field 'deleteReferenceByPersonalInformationsNavigationBar'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsInfo1EditText, "field 'deleteReferenceByPersonalInformationsInfo1EditText'");
    target.deleteReferenceByPersonalInformationsInfo1EditText = finder.<CAEditText>castView(view, R.id.deleteReferenceByPersonalInformationsInfo1EditText, "field 'deleteReferenceByPersonalInformationsInfo1EditText'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsInfo2EditText, "field 'deleteReferenceByPersonalInformationsInfo2EditText'");
    target.deleteReferenceByPersonalInformationsInfo2EditText = finder.<CAEditText>castView(view, R.id.deleteReferenceByPersonalInformationsInfo2EditText, "field 'deleteReferenceByPersonalInformationsInfo2EditText'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsEmailEditText, "field 'deleteReferenceByPersonalInformationsEmailEditText'");
    target.deleteReferenceByPersonalInformationsEmailEditText = finder.<CAEditText>castView(view, R.id.deleteReferenceByPersonalInformationsEmailEditText, "field 'deleteReferenceByPersonalInformationsEmailEditText'");
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsSpinner, "field 'deleteReferenceByPersonalInformationsSpinner'");
    target.deleteReferenceByPersonalInformationsSpinner = finder.<Spinner>castView(view, R.id.deleteReferenceByPersonalInformationsSpinner, "field 'deleteReferenceByPersonalInformationsSpinner'");
    // The description names both the field and onClickDate because this one view serves both, so a
    // failure here affects both.
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsDateButton, "field 'deleteReferenceByPersonalInformationsDateButton' and method 'onClickDate'");
    target.deleteReferenceByPersonalInformationsDateButton = finder.<CAButton>castView(view, R.id.deleteReferenceByPersonalInformationsDateButton, "field 'deleteReferenceByPersonalInformationsDateButton'");
    // Stored on the unbinder so unbind can detach the listener through its own reference rather
    // than through the activity's field.
    unbinder.deleteReferenceByPersonalInformationsDateButtonView = view;
    // The debounced listener drops further clicks on any debounced view until the main thread has
    // handled the first one, so a fast double tap calls onClickDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDate();
      }
    });
    // The validate button follows the same steps: the field is set, the view is stored on the
    // unbinder, and a debounced listener calls onClickValidate.
    view = finder.findRequiredView(source, R.id.deleteReferenceByPersonalInformationsValidateButton, "field 'deleteReferenceByPersonalInformationsValidateButton' and method 'onClickValidate'");
    target.deleteReferenceByPersonalInformationsValidateButton = finder.<CAButton>castView(view, R.id.deleteReferenceByPersonalInformationsValidateButton, "field 'deleteReferenceByPersonalInformationsValidateButton'");
    unbinder.deleteReferenceByPersonalInformationsValidateButtonView = view;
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

  protected static class InnerUnbinder<T extends CADeleteReferenceByPersonalInformationsActivity> implements Unbinder {
    private T target;

    View deleteReferenceByPersonalInformationsDateButtonView;

    View deleteReferenceByPersonalInformationsValidateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, because target is set to null only after the
      // first pass has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field that bind set and removes both click listeners. Afterwards the
     * activity holds no views and the buttons hold no callbacks into the activity.
     */
    protected void unbind(T target) {
      target.deleteReferenceByPersonalInformationsNavigationBar = null;
      target.deleteReferenceByPersonalInformationsInfo1EditText = null;
      target.deleteReferenceByPersonalInformationsInfo2EditText = null;
      target.deleteReferenceByPersonalInformationsEmailEditText = null;
      target.deleteReferenceByPersonalInformationsSpinner = null;
      // Listener removal goes through the view stored at bind time, which stays set when the
      // target's fields are nulled.
      deleteReferenceByPersonalInformationsDateButtonView.setOnClickListener(null);
      target.deleteReferenceByPersonalInformationsDateButton = null;
      deleteReferenceByPersonalInformationsValidateButtonView.setOnClickListener(null);
      target.deleteReferenceByPersonalInformationsValidateButton = null;
    }
  }
}
