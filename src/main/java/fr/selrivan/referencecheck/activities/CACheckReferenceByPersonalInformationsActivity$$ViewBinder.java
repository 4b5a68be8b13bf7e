/*
 * Connects CACheckReferenceByPersonalInformationsActivity to its layout. bind fills the activity's
 * fields in turn: the navigation bar, the two text fields, the spinner, the date and validate
 * buttons, and the loading layout. The date and validate buttons also get debouncing click
 * listeners that call onClickDate and onClickValidate. The returned InnerUnbinder keeps those two
 * button views, so its one allowed unbind can detach both listeners and null every bound field.
 */
package fr.selrivan.referencecheck.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import fr.selrivan.referencecheck.R;
import fr.selrivan.referencecheck.customs.CAButton;
import fr.selrivan.referencecheck.customs.CAEditText;
import fr.selrivan.referencecheck.views.CANavigationBarView;

public class CACheckReferenceByPersonalInformationsActivity$$ViewBinder<T extends CACheckReferenceByPersonalInformationsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsNavigationBar, "field 'checkReferenceByPersonalInformationsNavigationBar'");
    // castView converts the found view to the field's declared type, and fails with the quoted
    // description if the view has another type.
    target.checkReferenceByPersonalInformationsNavigationBar = finder.castView(view, R.id.checkReferenceByPersonalInformationsNavigationBar, "field 'checkReferenceByPersonalInformationsNavigationBar'");
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsInfo1EditText, "field 'checkReferenceByPersonalInformationsInfo1EditText'");
    target.checkReferenceByPersonalInformationsInfo1EditText = finder.castView(view, R.id.checkReferenceByPersonalInformationsInfo1EditText, "field 'checkReferenceByPersonalInformationsInfo1EditText'");
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsInfo2EditText, "field 'checkReferenceByPersonalInformationsInfo2EditText'");
    target.checkReferenceByPersonalInformationsInfo2EditText = finder.castView(view, R.id.checkReferenceByPersonalInformationsInfo2EditText, "field 'checkReferenceByPersonalInformationsInfo2EditText'");
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsSpinner, "field 'checkReferenceByPersonalInformationsSpinner'");
    target.checkReferenceByPersonalInformationsSpinner = finder.castView(view, R.id.checkReferenceByPersonalInformationsSpinner, "field 'checkReferenceByPersonalInformationsSpinner'");
    // The description names both a field and a method, because this one view fills a field and
    // also receives a click listener.
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsDateButton, "field 'checkReferenceByPersonalInformationsDateButton' and method 'onClickDate'");
    target.checkReferenceByPersonalInformationsDateButton = finder.castView(view, R.id.checkReferenceByPersonalInformationsDateButton, "field 'checkReferenceByPersonalInformationsDateButton'");
    // Held by the unbinder so the listener can be removed through the view itself, independent of
    // the activity field that unbind clears.
    innerUnbinder.dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = finder.findRequiredView(source, R.id.checkReferenceByPersonalInformationsValidateButton, "field 'checkReferenceByPersonalInformationsValidateButton' and method 'onClickValidate'");
    target.checkReferenceByPersonalInformationsValidateButton = finder.castView(view, R.id.checkReferenceByPersonalInformationsValidateButton, "field 'checkReferenceByPersonalInformationsValidateButton'");
    innerUnbinder.validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickValidate();
      }
    });
    view = finder.findRequiredView(source, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    // The loading layout is bound like any other field; the activity shows it during a check and
    // hides it when the check ends.
    target.mainLoadingLayout = finder.castView(view, R.id.mainLoadingLayout, "field 'mainLoadingLayout'");
    return innerUnbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CACheckReferenceByPersonalInformationsActivity> implements Unbinder {
    private T target;
    View dateButtonView;
    View validateButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Refuses a second unbind, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step; it receives the target that the final unbind has checked is not null.
     */
    protected void unbind(T target) {
      target.checkReferenceByPersonalInformationsNavigationBar = null;
      target.checkReferenceByPersonalInformationsInfo1EditText = null;
      target.checkReferenceByPersonalInformationsInfo2EditText = null;
      target.checkReferenceByPersonalInformationsSpinner = null;
      // Listeners are removed through the held views, so the order relative to nulling the button
      // fields does not matter.
      dateButtonView.setOnClickListener(null);
      target.checkReferenceByPersonalInformationsDateButton = null;
      validateButtonView.setOnClickListener(null);
      target.checkReferenceByPersonalInformationsValidateButton = null;
      target.mainLoadingLayout = null;
    }
  }
}
